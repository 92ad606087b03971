/*
 * Paints one card for either a PlPanel slot or the SumPanel's last selected card. Only one of
 * pParent and sParent is set, depending on which constructor is used, and cardNo and cardMark ask
 * that owner for the current code and suit image.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Canvas of a single playCard
 */
class CdCanvas extends Canvas {

	/**
	 * card point Font
	 */
	private Font fnt;
	SumPanel sParent;
	PlPanel pParent;
	
	public CdCanvas(PlPanel parent){
		pParent = parent;
		sParent = null;
		setSize(70,115);
		fnt = new Font(parent.parent.FONT_NAME, Font.BOLD, 32);
	}

	public CdCanvas(SumPanel parent){
		pParent = null;
		sParent = parent;
		setSize(90,115);
		fnt = new Font(parent.parent.FONT_NAME, Font.BOLD, 32);
	}

	public void paint(Graphics g){
		// -1 draws an empty green slot and -2 draws a card back; any other code is painted as a
		// face.
		if ( cardNo() == -1) {
			g.setColor(new Color(0, 128, 0));
			g.fillRoundRect(0, 5, 70, 100, 10, 10);
			return;
		}
		if ( cardNo() == -2) {
			g.setColor(Color.cyan);
			g.fillRoundRect(0, 5, 70, 100, 10, 10);
			
			g.setColor(Color.blue);
			g.fillRoundRect(5, 10, 60, 90, 10, 10);
			return;
		}
		else {
			g.setColor(Color.white);
			g.fillRoundRect(0,5, 70, 100, 10, 10);
		}

		g.drawImage(cardMark(), 10, 15, this);

		String point;
		switch ( cardNo() % 100) {
			case 1:
				point = " A";
				break;
			case 11:
				point = " J";
				break;
			case 12:
				point = " Q";
				break;
			case 13:
				point = " K";
				break;
			case 10:
				point = "10";
				break;
			default:
				point = " " + cardNo() % 100;
		}

		// Suits 0 and 3 are drawn black, and suits 1 and 2 red; for example, code 212 shows a red
		// " Q".
		switch ( cardNo() / 100) {
			case 0:
			case 3:
				g.setColor(Color.black);
				break;
			case 1:
			case 2:
				g.setColor(Color.red);
				break;
		}
		g.setFont(fnt);
		g.drawString(point, 20, 85);
	}

	/** Card No of the Canvas */
	int cardNo() { 
		if (pParent != null)
			return pParent.getCardNo(); 
		else
			return sParent.getCardNo(); 
	}
	/** Image of the Card Mark */
	Image cardMark() { 
		if (pParent != null)
			return pParent.getMark(cardNo() / 100); 
		else
			return sParent.getMark(); 
	}
}
