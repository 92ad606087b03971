/*
 * Paints the scoring table: hand names with their point weights, each hand's tally from pCount,
 * the bonus, and a total of selections plus bonus.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

/**
 * Canvas of the ScorePanel
 */
class ScCanvas extends Canvas {

	/**
	 * reference to WhatIF
	 */
	 WhatIF parent;
	/**
	 * score panel Font
	 */
	private Font fnt;

	/**
	 * constructor of the canvas <br>
	 * initialize Font
	 */
	public ScCanvas(WhatIF parent){
		this.parent = parent;
		setSize(180, 120);
		fnt = new Font(parent.FONT_NAME, Font.BOLD, 12);
	}

	/**
	 * draw ScorePanel
	 */
	public void paint(Graphics g){
		int[] pCount = parent.getCards().getPCount();
		int bonus = parent.getCards().getBonus();
		// For example, 12 selections and a bonus of 7 show a total of 19 p.
		int total = parent.getCards().getSelectNum() + bonus;
		
		g.setColor(Color.white);
		
		g.drawString("Royal Straight Flush", 4, 13);
		g.drawString("Four Card", 4, 28);
		g.drawString("Full House", 4, 43);
		g.drawString("Flush", 4, 58);
		g.drawString("Straight", 4, 73);
		g.drawString("Three Card", 4, 88);
		g.drawLine(0, 92, 174, 92);
		g.drawString("Bonus", 4, 105);
		g.drawString("Total", 4, 119);
		
		g.drawString("10p  x", 120, 13);
		g.drawString("7p  x", 126, 28);
		g.drawString("5p  x", 126, 43);
		g.drawString("3p  x", 126, 58);
		g.drawString("2p  x", 126, 73);
		g.drawString("1p  x", 126, 88);
		
		// Tally row i is drawn at y = i*15+13, lining up with the labels at 13, 28, ... 88; zero
		// tallies are left blank.
		for ( int i=0; i<6; i++) {
			if (pCount[i] > 0) {
				g.drawString(" " + pCount[i], 156, i*15 +13);
			}
		}
		g.drawString(" " + bonus + " p", 140, 105);
		g.drawString(" " + total + " p", 140, 119);
		
	}
}
