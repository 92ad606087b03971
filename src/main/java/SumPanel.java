import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;

/**
 * Panel for the previous playing card
 */
class SumPanel extends Panel {

	/**
	 * Canvas for the playing card
	 */
	CdCanvas cardCanvas;
	/**
	 * "hit" label
	 */
	Label cardLabel;
	
	public WhatIF parent;
		 
	public SumPanel(WhatIF parent) {
		this.parent = parent;
		
		setLayout(new BorderLayout());
		// The canvas shows the last selected card, not an open slot.
		cardCanvas = new CdCanvas(this);
		add("Center", cardCanvas);
		
		cardLabel = new Label();
		cardLabel.setBackground(new Color(0, 128, 0));
		cardLabel.setForeground(Color.white);
		cardLabel.setFont(new Font(parent.FONT_NAME, Font.BOLD, 14));
		add("South", cardLabel);
	}

	/**
	 * returns an image of card mark of No
	 */
	public Image getMark() {
		// Before any selection the card number is -1, and -1 / 100 is 0. CdCanvas returns for -1
		// before it draws any mark.
		return parent.getCards().getMark(getCardNo() / 100);
	}

	/**
	 * returns the No of the selected card
	 */
	public int getCardNo() {
		return parent.getCards().getSelectCard();
	}

	/**
	 * display canvas and matched cards
	 */
	public void paint(Graphics g) {
		cardCanvas.repaint();
		
		int n = parent.getCards().getSelectNum();
		String str;
		// The count label stays blank until the first card is selected.
		if ( n > 0)
			str = "    " + n;
		else
			str = "            ";
		cardLabel.setText(str);
	}
}
