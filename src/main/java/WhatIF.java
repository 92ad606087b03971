/*
 * Runs a card game applet. init loads localized text from the WhatRes bundle and reads the cgiurl
 * and cgitarg parameters. It then builds the screen: score canvases, a summary panel with five
 * card panels, and a message label with three buttons, before loading the suit images through a
 * MediaTracker. The start button shuffles the shared Cards object, and card panels call back into
 * selectCard, actionKey and changeFocus, while cardIndex tracks the focused panel. When a
 * selection returns 0 the game ends, and with a registration URL and a high score the registration
 * frame collects a name that registScore sends as a query string.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ResourceBundle;

/**
 *  Class WhatIF
 *
 *	複数のパネルを利用してマルチレイアウトしています。
 */

public class WhatIF extends Applet {
/**
 * Sent as the version field of the score query built in registScore.
 */
public final String NOWVERSION = "2.2";
public final String HOME_URL = "http://home.example/cardgame/";
public final String COPYRIGHT = "Copyright(C) 1997-2002 T.Kimura";

  RcCanvas      rcCanvas;                    //残りカードパネル
  ScCanvas      scCanvas;                    //得点パネル

  SumPanel      sumPanel;                    //選択カード一覧パネル
  PlPanel[]     cardPanel;                   //カードパネル
  /**
   * Position 0 to 4 of the card panel that last accepted focus; actionKey steps from it modulo 5.
   */
  int           cardIndex = 0;               //フォーカスのあるカード

  Label         msgLabel;                    //メッセージラベル
  Cards         cards;
  public Button startBtn, helpBtn, aboutBtn; //ボタン類
  public Image  marksImg;
  Font          fnt;

  MediaTracker  tracker;

  RegFrame      regFrame;                    //スコア登録用フレーム

//パラメータ
  String        sCgiUrl;
  String        sCgiTarg;
  
//メッセージリソース
  public String 
    FONT_NAME,
    START_MSG,
    SHUF_MSG,
    SEL_MSG,
    ERR_LOAD,
    MSG_LOAD,
    REG_MSG,
    NAME_LBL;
  
/*
 * アプレット初期化
 */
  public void init() {

//各種メッセージ読み込み
    ResourceBundle textRes = ResourceBundle.getBundle("WhatRes");
    
    // getString throws MissingResourceException for an absent key, so every key read here and
    // below must exist in the bundle that getBundle resolves.
    FONT_NAME  = textRes.getString("FONT_NAME");
    START_MSG  = textRes.getString("START_MSG");
    SHUF_MSG   = textRes.getString("SHUF_MSG");
    SEL_MSG    = textRes.getString("SEL_MSG");
    ERR_LOAD   = textRes.getString("ERR_LOAD");
    MSG_LOAD   = textRes.getString("MSG_LOAD");
    REG_MSG    = textRes.getString("REG_MSG");
    NAME_LBL   = textRes.getString("NAME_LBL");

//パラメータの取得
    sCgiUrl = getParameter("cgiurl");
    // An absent cgiurl becomes the empty string, and selectCard treats an empty URL as no
    // registration, so the score frame is never shown.
    if(sCgiUrl == null)  sCgiUrl ="";
    sCgiTarg = getParameter("cgitarg");
    // Window name passed to showDocument when the score page opens; without the parameter a new
    // window is used.
    if(sCgiTarg == null) sCgiTarg = "_blank";

//アプレット背景色を緑色に
    this.setBackground(new Color(0, 128, 0));

//アプレットレイアウト
    setLayout(new BorderLayout());


//スコアパネルの表示
  Panel     pnl = new Panel();
  
  rcCanvas = new RcCanvas(this);                    //残りカードパネル
  scCanvas = new ScCanvas(this);                    //得点パネル
  pnl.add(rcCanvas);
  pnl.add(scCanvas);
  
//カードパネルの表示
    Panel     pnlCards = new Panel();

    sumPanel = new SumPanel(this);
    // Exactly five card panels; the loops here and the modulo 5 arithmetic in actionKey and
    // changeFocus depend on this count.
    cardPanel = new PlPanel[5];
    pnlCards.add(sumPanel);
    for (int i = 0; i < 5; ++i) {
      cardPanel[i] = new PlPanel(this, i);
      pnlCards.add(cardPanel[i]);
      }

    // One font, named by the localized FONT_NAME, is shared by the message label and all three
    // buttons.
    fnt = new Font(FONT_NAME, Font.PLAIN, 14);
//ボタン類の表示
    Panel     pnl0 = new Panel();
    Panel     pnl2 = new Panel();
    Panel     pnl1 = new Panel();

    pnl2.setLayout(new BorderLayout());
    
    msgLabel = new Label();
    msgLabel.setBackground(new Color(0, 128, 0));
    msgLabel.setForeground(Color.white);
    msgLabel.setFont(fnt);
    // Must come after msgLabel is created, since Message writes straight to it.
    Message(START_MSG);

    startBtn = new Button();
    startBtn.setFont(fnt);
    startBtn.setLabel(textRes.getString("NEW_LBL"));
    startBtn.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        actionBtn();
      }
    });

    helpBtn = new Button();
    helpBtn.setFont(fnt);
    helpBtn.setLabel(textRes.getString("HELP_LBL"));
    helpBtn.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        dispManual();
      }
    });
    
    aboutBtn = new Button();
    aboutBtn.setFont(fnt);
    aboutBtn.setLabel(textRes.getString("ABOUT_LBL"));
    aboutBtn.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        dispAbout();
      }
    });

    pnl0.add(startBtn);
    pnl0.add(helpBtn);
    pnl0.add(aboutBtn);
	pnl1.add(msgLabel);

    pnl2.add("West", pnl1);
    pnl2.add("East", pnl0);
    
//パネルの張り付け
    add("North", pnl);

    add("Center", pnlCards);
    add("South", pnl2);

//スコア登録用フレームの生成
	regFrame = new RegFrame(this);
//イメージの読み込み（スペード・ハート・ダイヤ・クローバー）
    tracker = new MediaTracker(this);
	cards = new Cards();
	
    cards.marks[0] = getImage(getDocumentBase(),"spade.gif");
    tracker.addImage(cards.marks[0],0);

    cards.marks[1] = getImage(getDocumentBase(),"heart.gif");
    tracker.addImage(cards.marks[1],0);

    cards.marks[2] = getImage(getDocumentBase(),"dia.gif");
    tracker.addImage(cards.marks[2],0);

    cards.marks[3] = getImage(getDocumentBase(),"crober.gif");
    tracker.addImage(cards.marks[3],0);

    marksImg = getImage(getDocumentBase(),"marks.gif");
    tracker.addImage(marksImg, 0);

    try {
      // Blocks init until every ID 0 image has loaded or failed; if the wait is interrupted, init
      // returns without moving focus to the start button.
      tracker.waitForID(0);
      } catch (InterruptedException e) {
		return;
      }
    startBtn.requestFocus();
    }

/*
 * アプレット終了
 */
  public void destroy() {
    // Releases the single registration frame made in init.
    regFrame.dispose();
    }

/*
 * スタートボタン押下
 */
    public void actionBtn() {
    //カードのシャッフル
	  Message(SHUF_MSG);
      // After the shuffle, each of the five panels updates its select button before the applet
      // repaints.
      cards.shuffle();
      for (int i = 0; i < 5; ++i)
        cardPanel[i].setSelButton();
      
      repaint();
      Message(SEL_MSG);
      // Starts keyboard focus on the first card; if that panel refuses focus, cardIndex keeps its
      // previous value.
      focusButton(0);
    }
    
/*
 * 指定位置のボタンにフォーカス
 * 　return 成功したときは true
 */
    public boolean focusButton(int i) {
      // cardIndex changes only when the panel accepts focus, so a refused card leaves the
      // remembered position as it was.
      boolean ans = cardPanel[i].focusButton();
      
      if (ans == true)
        setIndex(i);
      return (ans);
      }

/*
 * フォーカスのあるカード位置を登録
 */
    public void setIndex(int i) {
      cardIndex = i;
      }

/*
 * カードボタンのキーアクション
 */
    public void actionKey(KeyEvent e) {
            
      switch(e.getKeyCode()) {
      case KeyEvent.VK_4:
      case KeyEvent.VK_LEFT:
        // Tries positions to the left with wrap-around, ending at the current card: from cardIndex
        // 0 the order is 4, 3, 2, 1, 0.
        for (int i = 4; i >= 0; --i) {
          if (focusButton((cardIndex + i) % 5) == true)
            return;
          }
        break;

      case KeyEvent.VK_6:
      case KeyEvent.VK_RIGHT:
        // Tries positions to the right with wrap-around, the current card last: from cardIndex 3
        // the order is 4, 0, 1, 2, 3.
        for (int i = 1; i <= 5; ++i)
          if (focusButton((cardIndex + i) % 5) == true)
            return;
        break;

      case KeyEvent.VK_2:
      case KeyEvent.VK_DOWN:
	    // Down or 2 moves focus from the cards to the start button; any other key is ignored.
	    startBtn.requestFocus();
        break;
      }
      return;
    }

/* フォーカス変更
 *　　カード選択後のフォーカス変更
 */
    public void changeFocus() {
        // Unlike the arrow keys this starts at the current card itself, so focus stays put if that
        // card still accepts it, otherwise it moves to the next one on the right.
        for (int i = 0; i < 5; ++i)
          if (focusButton((cardIndex + i) % 5) == true)
            return;
        }
        
/*
 * アプレットの描画
 */
  public void paint(Graphics g) {
    // Until every ID 0 image has loaded, paint only draws a status string and leaves the child
    // panels alone.
    if (tracker.isErrorID(0)) {//イメージのロードエラー
      g.drawString(ERR_LOAD, 50,20);
      return;
      }
    if (! tracker.checkID(0)) {//イメージのロード中
      Dimension d = getSize();
      // The 30 pixel shift places the loading text roughly around the middle of the applet's
      // width.
      g.drawString(MSG_LOAD, d.width / 2 - 30, 20);
      return;
      }

//スコアパネルの再表示
    rcCanvas.repaint();
    scCanvas.repaint();

    // Child components paint themselves, so the applet only asks each panel and canvas to repaint.
    sumPanel.repaint();
    scCanvas.repaint();
    cardPanel[0].repaint();
    cardPanel[1].repaint();
    cardPanel[2].repaint();
    cardPanel[3].repaint();
    cardPanel[4].repaint();
    }

/*
 * Cardsインスタンス 返値
 */
  public Cards getCards() {
    return (cards);
    }
    
 /*
  * カードの選択処理
  */
  public void selectCard(int i) {
    // Cards records the choice and returns a result; 0 means the game is over.
    int  result = cards.selectCard(i);

    sumPanel.repaint();
    cardPanel[i].repaint();
//選択済み（ボタン無効）にする
    for (int j = 0; j < 5; ++j)
      cardPanel[j].setSelButton(); 
    // Remaining-card and score canvases refresh after every pick, not only at game end.
    rcCanvas.repaint();
    scCanvas.repaint();

//  ゲーム終了（選択結果が 0）
    if (result == 0) {
      Message("Game Over...");
      // Registration needs both a cgiurl parameter and a high score reported by regFrame; the
      // start button is disabled when the frame opens.
      if(sCgiUrl.length() > 0 && regFrame.isHighScore()) {  //今日のハイスコアにつき登録用フレーム表示
        startBtn.setEnabled(false);
        regFrame.show();
        regFrame.actionEdit();
        }
      else
        startBtn.requestFocus();
    }
  }
  
 /*
  * ステータス・メッセージの表示
  */
  void Message(String s) {
    // Used for every status line, including the fixed game over text.
    msgLabel.setText(s);
    }

 /*
  * スコア登録
  */
  public void registScore() {
  	URL	url = null;

    String encStr;

    try {
      // Score and bonus come from regFrame, for example card=12&bonus=3&version=2.2&name=...,
      // appended to sCgiUrl after a question mark.
      encStr = "card=" + regFrame.getScore() +
               "&bonus=" + regFrame.getBonus() +
               "&version=" + NOWVERSION +
               "&name=" + URLEncoder.encode(regFrame.getName());
      
      // Only the name goes through URLEncoder.encode; the separators must stay as they are.
      url = new URL(sCgiUrl + "?" + encStr);
      // Opens the result in the window named by cgitarg; a malformed URL is only printed to the
      // console and no page opens.
      getAppletContext().showDocument(url, sCgiTarg);
    } catch (MalformedURLException e) {
      System.out.println(e.getMessage());
      }
    }

 /*
  * マニュアル表示
  */
  public void dispManual() {
  	URL	url = null;
  	URL docBase = getDocumentBase();

    try {
      // manual.html is resolved against the page hosting the applet and shown in a window named
      // manual.
      url = new URL(docBase, "manual.html");
    } catch (MalformedURLException e) {
      System.out.println(e.getMessage());
      }

    getAppletContext().showDocument(url, "manual");
    }

 /*
  * バージョン情報表示
  */
  public void dispAbout() {
    // A new version frame is created on each click.
    VerFrame	verFrame = new VerFrame(this);
    verFrame.show();
    }

 /*
  * ホーム画面の表示
  */
  public void dispHome() {
	URL url = null;
	URL homeUrl = null;

    try {
      homeUrl = new URL(HOME_URL);
      // index.html is resolved against HOME_URL and opened in a new window; a malformed URL is
      // only printed to the console.
      url = new URL(homeUrl, "index.html");
    } catch (MalformedURLException e) {
      System.out.println(e.getMessage());
      }

    getAppletContext().showDocument(url, "_blank");
    }
}
