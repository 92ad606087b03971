/*
 * Paints the game title and a 4-by-13 grid of every rank in each suit, coloured from the shared
 * Cards state, with crossing lines on the last selected card.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

/**
 * Canvas of the card-foot including card-list
 */
class RcCanvas extends Canvas {

	/**
	 * reference to WhatIF
	 */
	WhatIF parent;
	/**
	 * Game name Font
	 */
	private Font fnt;

	/**
	 * title Font
	 */
	private Font ttlfnt;
	/**
	 * constructor of the canvas <br>
	 * initialize Font
	 */
	public RcCanvas(WhatIF parent){
		this.parent = parent;
		setSize(300,120);
		fnt = new Font(parent.FONT_NAME, Font.BOLD, 16);
		ttlfnt = new Font(parent.FONT_NAME, Font.PLAIN, 12);
	}

	/**
	 * draw card-list
	 */
	public void paint(Graphics g){
		g.setColor(Color.white);
		g.setFont(fnt);
		g.drawString("WhatIF ver " + parent.NOWVERSION, 10, 18);
		
		g.setFont(ttlfnt);
		g.fillRoundRect(3, 25, 288, 94, 10, 10);
		g.setColor(Color.black);
		g.drawRoundRect(3, 25, 288, 94, 10, 10);
		g.drawImage(parent.marksImg, 12, 32, this);

		String cardNo;
		boolean[][] cardFlag = parent.getCards().getUsedCardFlag();
		for ( int i=0; i<4; i++) {
			for (int j=1; j<=13; j++) {
				switch (j){
					case 1:
						cardNo = " A";
						break;
					case 10:
						cardNo = "10";
						break;
					case 11:
						cardNo = " J";
						break;
					case 12:
						cardNo = " Q";
						break;
					case 13:
						cardNo = " K";
						break;
					default:
						cardNo = " " + j;
				}
				// Unselected cards take their suit colour, or blue if open and selectable, or
				// magenta if open but not selectable; selected cards are drawn white on the white
				// box.
				if (cardFlag[i][j-1]) {
					if ( i == 0 || i == 3)
						g.setColor(Color.black);
					else
						g.setColor(Color.red);
					for ( int ii=0; ii<5; ii++) {
						if ( i * 100 + j == parent.getCards().getOpenCard(ii)) {
							if ( parent.getCards().isSelect(ii))
								g.setColor(Color.blue);
							else
								g.setColor(Color.magenta);
							break;
						}
					}
				}
				else
					g.setColor(Color.white);	
				g.setFont(fnt);
				// The row for suit i sits at baseline (i+1)*22+23, and the column for rank j at x
				// = j*20+8.
				g.drawString(cardNo, j * 20 + 8, (i+1) *22+23);
			}
		}
		int scNo = parent.getCards().getSelectCard();
		// selectCard is -1 before any selection, so no lines are drawn. For code 205 the vertical
		// line is at 5*20+16 = 116 and the horizontal one at 2*22+40 = 84.
		if (scNo > 0) {
			int sc_x;
			if (scNo % 100 == 10)
				sc_x = scNo % 100 * 20 +15;
			else
				sc_x = scNo % 100 * 20 +16;
			int sc_y = scNo / 100 * 22 + 40;
			g.setColor(Color.pink);
			g.drawLine(30, sc_y, 285, sc_y);
			g.drawLine(sc_x, 30, sc_x, 115);
		}
	}
}
