/*
 * Checks the card rules on Cards directly, with no applet host. The score helper sets openCardNo
 * by hand and runs checkPoint, and the other tests set fields such as pCount, shuffledCardNo,
 * currentNum and selectNum before calling the method under test. The last test builds a RegFrame
 * around a bare WhatIF that holds only a Cards.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/**
 * The rules the jobs rest on: scoring, bonus, taking a card and the high score.
 */
public class CardsTest {

	/** Scores one hand of five open cards and returns the pCount it leaves. */
	static int[] score(int... hand) {
		Cards c = new Cards();
		c.openCardNo = hand;
		c.checkPoint();
		return c.getPCount();
	}

	@Test
	public void checkPointCountsEachHand() {
		// Each hand marks one of six pCount slots: 0 for one suit in sequence, 1 for four of a
		// rank, 2 for three plus a pair, 3 for one suit, 4 for a sequence in mixed suits, 5 for
		// three of a rank.
		assertArrayEquals(new int[] {1, 0, 0, 0, 0, 0}, score(13, 9, 11, 10, 12));
		assertArrayEquals(new int[] {1, 0, 0, 0, 0, 0}, score(110, 101, 113, 111, 112));
		assertArrayEquals(new int[] {0, 1, 0, 0, 0, 0}, score(7, 107, 2, 207, 307));
		assertArrayEquals(new int[] {0, 0, 1, 0, 0, 0}, score(7, 107, 2, 207, 302));
		assertArrayEquals(new int[] {0, 0, 0, 1, 0, 0}, score(202, 209, 204, 213, 207));
		assertArrayEquals(new int[] {0, 0, 0, 0, 1, 0}, score(5, 109, 207, 306, 8));
		assertArrayEquals(new int[] {0, 0, 0, 0, 1, 0}, score(1, 110, 213, 311, 12));
		assertArrayEquals(new int[] {0, 0, 0, 0, 1, 0}, score(305, 1, 203, 104, 2));
		assertArrayEquals(new int[] {0, 0, 0, 0, 0, 1}, score(9, 109, 2, 209, 312));
		// Two pairs, or a hand holding -1, mark nothing.
		assertArrayEquals(new int[6], score(9, 109, 2, 202, 312));
		assertArrayEquals(new int[6], score(-1, 2, 4, 9, 11));
	}

	@Test
	public void bonusWeighsEachHand() {
		Cards c = new Cards();
		c.pCount = new int[] {1, 2, 3, 4, 5, 6};
		// The bonus weights the six counts by 10, 7, 5, 3, 2 and 1, giving 67 here.
		assertEquals(10 + 14 + 15 + 12 + 10 + 6, c.getBonus());
	}

	@Test
	public void shuffleDealsTheWholeDeck() {
		Cards c = new Cards();
		c.shuffle();
		int[] deck = c.shuffledCardNo.clone();
		Arrays.sort(deck);
		for (int i = 0; i < 52; ++i)
			assertEquals(i / 13 * 100 + i % 13 + 1, deck[i]);
		assertArrayEquals(Arrays.copyOf(c.shuffledCardNo, 5), c.openCardNo);
	}

	@Test
	public void selectCardRefillsAndCountsMatches() {
		Cards c = new Cards();
		c.shuffle();
		c.openCardNo = new int[] {1, 102, 201, 305, 13};
		c.shuffledCardNo[5] = 101;
		// Taking card 1 refills slot 0 from shuffledCardNo[5] and returns 3, one for each open
		// card (101, 201 and 13) that can be taken next.
		assertEquals(3, c.selectCard(0));
		assertEquals(101, c.getOpenCard(0));
		assertEquals(1, c.getSelectCard());
		assertEquals(1, c.getSelectNum());

		// With currentNum at 52 the deck is spent, so slot 2 becomes -1 and can't be taken,
		// leaving only 101 to select.
		c.currentNum = 52;
		assertEquals(1, c.selectCard(2));
		assertEquals(-1, c.getOpenCard(2));
		assertFalse(c.isSelect(2));
		assertTrue(c.isSelect(0));
	}

	@Test
	public void highScoreMustBeStrictlyAboveTheBest() {
		WhatIF game = new WhatIF();
		game.cards = new Cards();
		RegFrame reg = new RegFrame(game);
		game.cards.selectNum = 10;
		// A fresh RegFrame rejects 10 and accepts 11, which then becomes the best to beat.
		assertFalse(reg.isHighScore());
		game.cards.selectNum = 11;
		assertTrue(reg.isHighScore());
		assertEquals(11, reg.getScore());
		assertFalse(reg.isHighScore());
		reg.dispose();
	}
}
