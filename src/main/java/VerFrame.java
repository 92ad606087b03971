/*
 * Shows an about window with the version from WhatIF and two centred text labels, at a fixed 265
 * by 150 in the middle of the screen. OK disposes the window, and a click on the third label calls
 * the parent's dispHome.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * subwindow dialog to show version
 */
class VerFrame extends Frame {
	final String OK_BTN = "OK";
	
	WhatIF parent;
	
	Button okBtn;
	java.awt.Label lbl1, lbl2, lbl3;

	public VerFrame(WhatIF parent) {
		super("About WhatIF");
		this.parent = parent;

		// dialog -------------------------------------------------------------
		setLayout(new BorderLayout());

		// labels --------------------------------------------------------------
		lbl1 = new java.awt.Label("WhatIF ver " + parent.NOWVERSION);
		lbl1.setFont(new Font(parent.FONT_NAME, Font.BOLD, 18));
		lbl2 = new Label("Copyright(C) 1997-2002 J.Doe");
		lbl2.setFont(new Font(parent.FONT_NAME, Font.PLAIN, 14));
		lbl2.setAlignment(Label.CENTER);
		lbl3 = new Label("http://whatif.example/");
		lbl3.setForeground(Color.blue);
		lbl3.setAlignment(Label.CENTER);
		
		// The second and third labels are stacked in p2 so that both fit in the frame's centre
		// region.
		Panel p2 = new Panel();
		p2.setLayout(new BorderLayout());
		p2.add("North", lbl2);
		p2.add("Center", lbl3);

		// window -------------------------------------------------------------
		Dimension d = getToolkit().getScreenSize();
		// Centres the window by leaving half of the spare screen width and height on each side.
		setLocation((d.width - 265) /2, (d.height - 150) /2);
		setSize(265, 150);
		setResizable( false);
		setBackground(new Color(238, 238, 255));
		
		// button ------------------------------------------------------------
		okBtn = new Button(OK_BTN);
		okBtn.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent e){
					// dispose releases the frame's native resources rather than only hiding it.
					dispose();
				}
			}			
		);
		Panel p3 = new Panel();
		p3.add(okBtn);
		
		// Only mouseClicked acts; the other listener methods are empty.
		lbl3.addMouseListener(
			new MouseListener() {
				public void mouseClicked(MouseEvent e) {
					parent.dispHome();
				}
				public void mouseEntered(MouseEvent e) {}
				public void mouseExited(MouseEvent e) {}
				public void mousePressed(MouseEvent e) {}
				public void mouseReleased(MouseEvent e) {}
			}
		);

		add("North", lbl1);
		add("Center", p2);
		add("South", p3);
	}
}
