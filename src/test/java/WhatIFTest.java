/*
 * Drives each job of the game through its own controls, with WhatIF hosted by AppletViewer as the
 * program runs it. The open helper builds the viewer, and with it the applet. The press and key
 * helpers hand events straight to a component, so the game has reacted before the next line runs.
 * Anything the game asks the host to show is printed by AppletViewer, so each test captures
 * standard output and compares what was printed. The deal helper starts a game and then overwrites
 * its cards, so that scores and matches are known in advance.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Each job of the game, with WhatIF hosted by AppletViewer as the program runs it.
 */
public class WhatIFTest {
	AppletViewer viewer;
	WhatIF game;
	PrintStream stdout;
	/**
	 * Collects what AppletViewer prints for each showDocument request.
	 */
	ByteArrayOutputStream printed = new ByteArrayOutputStream();

	/**
	 * Loads MouseEvent before any window opens: its loading takes the toolkit lock, which the X
	 * event thread holds while it waits for that class when the pointer crosses a new window.
	 */
	@BeforeClass
	public static void loadMouseEvent() {
		MouseEvent.getMouseModifiersText(0);
	}

	@Before
	public void captureOutput() {
		stdout = System.out;
		// Auto-flush makes a println visible in printed as soon as it returns.
		System.setOut(new PrintStream(printed, true));
	}

	@After
	public void closeWindows() {
		System.setOut(stdout);
		if (viewer != null)
			viewer.close();
		// Windows that the viewer doesn't own, such as the registration and about frames, are
		// disposed here too, so none leaks into the next test.
		for (Frame f : Frame.getFrames())
			f.dispose();
	}

	void open(String... args) throws Exception {
		// The arguments come in name, value pairs; an odd count would overrun the array.
		Map<String, String> params = new HashMap<String, String>();
		for (int i = 0; i < args.length; i += 2)
			params.put(args[i], args[i + 1]);
		game = new WhatIF();
		viewer = new AppletViewer(game, params);
	}

	static void press(Button b) {
		// dispatchEvent runs the listeners on this thread, unlike a queued event.
		b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
	}

	void key(int card, int keyCode) {
		Button b = game.cardPanel[card].cardButton;
		b.dispatchEvent(new KeyEvent(b, KeyEvent.KEY_PRESSED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
	}

	/** Start Game, then lays out the open cards and the next card of the deck. */
	void deal(int next, int... open) {
		// Start comes first, because it deals a fresh hand that would replace the cards set here.
		press(game.startBtn);
		Cards c = game.getCards();
		c.openCardNo = open;
		// Slot 5 is the card drawn when a card is taken, as the first five went to the open row.
		c.shuffledCardNo[5] = next;
		// Clearing pCount keeps any hand scored by the real deal out of the bonus.
		Arrays.fill(c.pCount, 0);
	}

	/** After taking 102, the spade 9 to K score a straight flush and nothing matches: 1 + 10. */
	void playElevenPoints() {
		deal(9, 102, 10, 11, 12, 13);
		press(game.cardPanel[0].cardButton);
	}

	boolean[] enabledButtons() {
		boolean[] on = new boolean[5];
		for (int i = 0; i < 5; ++i)
			on[i] = game.cardPanel[i].cardButton.isEnabled();
		return on;
	}

	@Test
	public void startBuildsTheBoard() throws Exception {
		open();
		assertEquals("Please Click Start Button.", game.msgLabel.getText());
		// Image 0 of the tracker must be loaded without error before the board is judged.
		assertTrue(game.tracker.checkID(0));
		assertFalse(game.tracker.isErrorID(0));
		assertTrue(game.startBtn.isEnabled());
		// No card can be chosen until a game starts.
		assertTrue(Arrays.equals(new boolean[5], enabledButtons()));
	}

	@Test
	public void helpShowsTheManual() throws Exception {
		open();
		press(game.helpBtn);
		// The manual is resolved against the document base, the folder that holds WhatIF.class.
		URL manual = new URL(viewer.getDocumentBase(), "manual.html");
		assertEquals("showDocument manual " + manual, printed.toString().trim());
		try (InputStream in = manual.openStream()) {
			assertTrue(new String(in.readAllBytes(), "UTF-8").contains("Start Game"));
		}
	}

	@Test
	public void startGameDealsFiveCards() throws Exception {
		open();
		press(game.startBtn);
		int[] open = new int[5];
		for (int i = 0; i < 5; ++i) {
			open[i] = game.cardPanel[i].getCardNo();
			// Each card is a suit of 0 to 3 in the hundreds and a rank of 1 to 13 below.
			assertTrue(open[i] / 100 <= 3 && open[i] % 100 >= 1 && open[i] % 100 <= 13);
		}
		assertEquals(5, Arrays.stream(open).distinct().count());
		assertTrue(Arrays.equals(new boolean[] {true, true, true, true, true}, enabledButtons()));
		assertEquals("Please Select Card.", game.msgLabel.getText());
	}

	@Test
	public void selectTakesTheCardAndEnablesMatches() throws Exception {
		open();
		deal(110, 1, 102, 201, 305, 13);
		press(game.cardPanel[0].cardButton);
		assertEquals(1, game.sumPanel.cardCanvas.cardNo());
		// The label of the taken card may be set later than the click returns, so this waits up to
		// 50 times 100 ms.
		for (int i = 0; i < 50 && !game.sumPanel.cardLabel.getText().trim().equals("1"); ++i)
			Thread.sleep(100);
		assertEquals("1", game.sumPanel.cardLabel.getText().trim());
		assertEquals(110, game.cardPanel[0].getCardNo());
		// After card 1 is taken, only 201 and 13 stay open to choose; 102, 305 and the new 110 do
		// not.
		assertTrue(Arrays.equals(new boolean[] {false, false, true, false, true}, enabledButtons()));
		assertFalse(game.getCards().getUsedCardFlag()[0][0]);
	}

	@Test
	public void gameOverWithoutRegistration() throws Exception {
		open();
		playElevenPoints();
		assertEquals("Game Over...", game.msgLabel.getText());
		assertFalse(game.regFrame.isVisible());
		assertTrue(game.startBtn.isEnabled());
		press(game.startBtn);
		assertEquals("Please Select Card.", game.msgLabel.getText());
		// A new game resets the count of taken cards.
		assertEquals(0, game.getCards().getSelectNum());
	}

	@Test
	public void highScoreRegistration() throws Exception {
		open("cgiurl", "http://localhost:8000/cgi-bin/regist.cgi", "cgitarg", "score");
		playElevenPoints();
		RegFrame reg = game.regFrame;
		assertFalse(game.startBtn.isEnabled());
		assertTrue(reg.isVisible());
		assertFalse(reg.okBtn.isEnabled());
		reg.txtName.setText("Taro Yamada");
		// An empty task run with invokeAndWait lets the queued text event reach okBtn's listener
		// first.
		EventQueue.invokeAndWait(() -> {});
		assertTrue(reg.okBtn.isEnabled());
		press(reg.okBtn);
		// Eleven points are sent as card=1 and bonus=10, with the space in the name encoded as a
		// plus sign.
		assertEquals("showDocument score http://localhost:8000/cgi-bin/regist.cgi?"
				+ "card=1&bonus=10&version=2.2&name=Taro+Yamada", printed.toString().trim());
		assertTrue(game.startBtn.isEnabled());
		assertFalse(reg.isVisible());

		// A second 11 is not above the stored 11, so registration is not offered.
		playElevenPoints();
		assertFalse(reg.isVisible());
		assertTrue(game.startBtn.isEnabled());

		deal(9, 102, 10, 11, 12, 13);
		// One extra three of a kind lifts the score to 12, above the best.
		game.getCards().pCount[5] = 1;
		press(game.cardPanel[0].cardButton);
		assertTrue(reg.isVisible());
		printed.reset();
		press(reg.closeBtn);
		assertFalse(reg.isVisible());
		assertTrue(game.startBtn.isEnabled());
		// Closing the form sends nothing to the host.
		assertEquals("", printed.toString());
	}

	@Test
	public void arrowKeysSkipCardsThatCannotBeSelected() throws Exception {
		open();
		press(game.startBtn);
		// Only cards 0, 2 and 4 are open to choose, so movement must jump over 1 and 3.
		game.getCards().openCardFlag = new boolean[] {true, false, true, false, true};
		assertEquals(0, game.cardIndex);
		key(0, KeyEvent.VK_RIGHT);
		assertEquals(2, game.cardIndex);
		// The 6 key moves right like the arrow key, and moving right from 4 wraps to 0.
		key(2, KeyEvent.VK_6);
		assertEquals(4, game.cardIndex);
		key(4, KeyEvent.VK_RIGHT);
		assertEquals(0, game.cardIndex);
		key(0, KeyEvent.VK_LEFT);
		assertEquals(4, game.cardIndex);
		// The 4 key moves left, matching the left arrow.
		key(4, KeyEvent.VK_4);
		assertEquals(2, game.cardIndex);
	}

	@Test
	public void aboutShowsVersionAndHomeLink() throws Exception {
		open();
		press(game.aboutBtn);
		VerFrame about = null;
		for (Frame f : Frame.getFrames())
			if (f.isVisible() && f.getTitle().equals("About WhatIF"))
				about = (VerFrame) f;
		// A click on the third label of the about frame asks the host to open the home page in a
		// new window.
		about.lbl3.dispatchEvent(new MouseEvent(about.lbl3, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
		assertEquals("showDocument _blank http://home.example/cardgame/index.html", printed.toString().trim());
		press(about.okBtn);
		assertFalse(about.isDisplayable());
	}

	@Test
	public void japaneseText() throws Exception {
		Locale before = Locale.getDefault();
		// The locale is read while the applet is built, so it is restored once open returns; the
		// finally block also restores it if open throws.
		Locale.setDefault(Locale.JAPANESE);
		try {
			open();
		} finally {
			Locale.setDefault(before);
		}
		assertEquals("ゲーム開始", game.startBtn.getLabel());
		assertEquals("ゲームを開始してください", game.msgLabel.getText());
	}
}
