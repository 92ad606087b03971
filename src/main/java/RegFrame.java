/*
 * A fixed-size window centred on screen that asks for a name when a game beats the current high
 * score. isHighScore must run first to capture bonus and hit. OK then stores the name and calls
 * the parent's registScore, while Cancel skips that step. Both re-enable and focus the start
 * button before hiding.
 */
import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * subwindow dialog to register highScore
 */
 
class RegFrame extends Frame {
		WhatIF parent;
	
	/**
	 * The threshold a total must beat; it is raised to each new record, so a tie does not count.
	 */
	int highScore = 10;
	int bonus, hit;
	Button okBtn, closeBtn;
	java.awt.Label lbl1;
	boolean isOK;
	TextField txtName;
	
	String uname;

	public RegFrame(WhatIF parent) {
		super("High Score!!");
		this.parent = parent;

		bonus = hit = 0;
		setLayout(new BorderLayout());
		// Font ----------------------------------------------------------
		setFont(new Font(parent.FONT_NAME, Font.PLAIN, 16));

		// msg-label ----------------------------------------------------------
		lbl1 = new java.awt.Label(parent.REG_MSG);
		
		// window -------------------------------------------------------------
		Dimension d = getToolkit().getScreenSize();
		setLocation((d.width - 520) /2, (d.height - 140) /2);
		setSize(520, 140);
		setResizable( false);
		setBackground(new Color(238, 238, 255));
		
		// buttons panel ------------------------------------------------------
		Panel p1 = new Panel();
		okBtn = new Button("OK");
		okBtn.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent e){
					actionOK();
				}
			}			
		);
		closeBtn = new Button("Cancel");
		closeBtn.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent e){
					actionClose();
				}
			}			
		);
		p1.add(okBtn);
		p1.add(closeBtn);

		// Edit Panel -----------------------------------------------------		
		Panel p2 = new Panel();
		java.awt.Label lbl2 = new java.awt.Label(parent.NAME_LBL); 
		txtName = new TextField(20);
		txtName.addTextListener(
			new TextListener() {
				public void textValueChanged(TextEvent te){
					actionEdit();
				}
			}
		);
		p2.add(lbl2);
		p2.add(txtName);
				
		// dialog -------------------------------------------------------------
		add("North", lbl1);
		add("Center", p2);
		add("South", p1);
		
		// Needed so that processKeyEvent receives key events on this frame.
		enableEvents(AWTEvent.KEY_EVENT_MASK);
	}
	
	/**
	 * action called when Button("OK") is pressed <br>
	 * register score, hide subwindow and make start-button enable
	 */
	public void actionOK() {
		// Stored first, so getName returns the entered text by the time registScore is called.
		uname = txtName.getText();
		parent.startBtn.setEnabled(true);
		parent.startBtn.requestFocus();
		parent.registScore();
		hide();
	}
	
	/**
	 * action called when Button("CANCEL") is pressed <br>
	 * hide subwindow and make start-button enable
	 */
	public void actionClose() {
		parent.startBtn.setEnabled(true);
		parent.startBtn.requestFocus();
		hide();
	}
	
	/**
	 * set Button("OK") state
	 */
	public void actionEdit() {
		// An empty name keeps OK disabled; any text enables it.
		if ( txtName.getText().length() == 0)
			okBtn.setEnabled(false);
		else
			okBtn.setEnabled(true);
	}
		
	/**
	 * set focus when '->','<-' etc. is pressed
	 */
	protected void processKeyEvent(KeyEvent ke){
		// Both arrow keys and the 4 and 6 keys only toggle focus between OK and Cancel, with isOK
		// tracking which one has it.
		switch (ke.getKeyCode()) {
			case KeyEvent.VK_RIGHT:
			case KeyEvent.VK_6:
			case KeyEvent.VK_LEFT:
			case KeyEvent.VK_4:
				if ( isOK) {
					closeBtn.requestFocus();
					isOK = false;
				}
				else {
					okBtn.requestFocus();
					isOK = true;
				}
				break;
		}
	}
	
	/**
	 * Overide 'show'
	 */
	public void show() {
		super.show();
		
		// Each time the window appears, OK gets focus, matching isOK = true for the toggle.
		okBtn.requestFocus();
		isOK = true;		
	}

	public boolean isHighScore() {
		bonus = parent.getCards().getBonus();
		hit = parent.getCards().getSelectNum();
			
		// Example: a bonus of 7 and 12 selections give 19, which beats 10 and becomes the new
		// threshold.
		if ( bonus + hit > highScore) {
			highScore = bonus + hit;
			return true;
		}
		return false;
	}

	public int getBonus() {
		return bonus;
	}
	
	public int getScore() {
		return hit;
	}
	
	public String getName() { return uname;}
}
