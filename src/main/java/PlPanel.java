import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Panel for each playing card
 */
class PlPanel extends Panel {

	/**
	 * Slot 0-4 in the open cards of Cards.
	 */
	int index;
	/**
	 * Canvas for the playing card
	 */
	CdCanvas cardCanvas;
	/**
	 * "Select" Button 
	 */
	Button cardButton;
	public WhatIF parent;
		
	public PlPanel(WhatIF parent, int i) {
		this.parent = parent;
		
		setLayout(new BorderLayout());
		index = i;

		cardCanvas = new CdCanvas(this);
		add("Center", cardCanvas);
		
		cardButton = new Button();
		cardButton.setFont(new Font(parent.FONT_NAME, Font.PLAIN, 14));
		cardButton.setLabel("SELECT");
		cardButton.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					actionBtn();
				}
			}
		);
		// Key presses on the button go to WhatIF for handling.
		cardButton.addKeyListener(
			new KeyListener() {
				public void keyTyped(KeyEvent e){}
				public void keyPressed(KeyEvent e){
					actionKey(e);
				}
				public void keyReleased(KeyEvent e){}
			}
		);
		add("South", cardButton);
		
		// Stays disabled until setSelButton() finds the card selectable.
		cardButton.setEnabled(false);
	}

	/**
	 * action method called when any key is pressed
	 */
	public void actionKey(KeyEvent ke){
		parent.actionKey(ke);
	}

	/**
	 * action method called when "Select" button is pressed
	 */
	public void actionBtn(){
		// The card is taken in Cards before WhatIF gets the index and moves focus.
		selCard();
		parent.setIndex(index);
		parent.changeFocus();
	}

	/**
	 * returns an image of card mark of No
	 */
	public Image getMark(int no) {
		return parent.getCards().getMark(no);
	}

	/**
	 * called when a card is selected
	 */
	void selCard() {
		parent.selectCard(index);
	}

	public int getCardNo() {
		return parent.getCards().getOpenCard(index);
	}

	/**
	 * Enabled only while the card shares suit or rank with the last selected card.
	 */
	public void setSelButton() {
		cardButton.setEnabled(parent.getCards().isSelect(index));
	}
	
	/**
	 * Returns false and leaves focus where it was when the card cannot be selected.
	 */
	public boolean focusButton() {
		if (parent.getCards().isSelect(index)){
			cardButton.requestFocus();
			return true;
		}
		return false;
	}
	
	/**
	 * display canvas
	 */
	public void paint(Graphics g) {
		// Only the card canvas needs redrawing; the button paints itself.
		cardCanvas.repaint();
	}
}
