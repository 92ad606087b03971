import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for the web browser that hosted the applet. It does only the host's part: it hands the
 * applet its parameters and document base, loads images, and prints each showDocument request on
 * standard output instead of opening a browser window.
 */
public class AppletViewer extends Frame implements AppletStub, AppletContext {

	Applet applet;
	Map<String, String> params;
	URL docBase;

	public AppletViewer(Applet applet, Map<String, String> params) throws MalformedURLException {
		super("WhatIF");
		this.applet = applet;
		this.params = params;
		// The folder that holds WhatIF.class, as the page beside the applet's files was.
		docBase = new URL(WhatIF.class.getResource("WhatIF.class"), ".");

		applet.setStub(this);
		add("Center", applet);
		addWindowListener(
			new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					close();
					System.exit(0);
				}
			}
		);
		// init comes before the window shows: WhatIF.paint reads the MediaTracker that init makes.
		applet.init();
		pack();
		setVisible(true);
		applet.start();
	}

	/**
	 * Each argument name=value is one applet parameter, as a param of the applet tag was.
	 */
	public static void main(String[] args) throws MalformedURLException {
		Map<String, String> params = new HashMap<String, String>();
		for (String arg : args) {
			int eq = arg.indexOf('=');
			if (eq > 0)
				params.put(arg.substring(0, eq), arg.substring(eq + 1));
		}
		new AppletViewer(new WhatIF(), params);
	}

	/**
	 * Stops and destroys the applet, then disposes the window.
	 */
	public void close() {
		applet.stop();
		applet.destroy();
		dispose();
	}

	// AppletStub ---------------------------------------------------------
	public boolean isActive() { return true; }
	public URL getDocumentBase() { return docBase; }
	public URL getCodeBase() { return docBase; }
	public String getParameter(String name) { return params.get(name); }
	public AppletContext getAppletContext() { return this; }
	public void appletResize(int width, int height) {}

	// AppletContext ------------------------------------------------------
	public Image getImage(URL url) {
		return Toolkit.getDefaultToolkit().getImage(url);
	}

	public void showDocument(URL url) {
		showDocument(url, "_self");
	}

	public void showDocument(URL url, String target) {
		System.out.println("showDocument " + target + " " + url);
	}

	public AudioClip getAudioClip(URL url) { return null; }
	public Applet getApplet(String name) { return null; }
	public Enumeration<Applet> getApplets() { return Collections.enumeration(Collections.singletonList(applet)); }
	public void showStatus(String status) {}
	public void setStream(String key, InputStream stream) {}
	public InputStream getStream(String key) { return null; }
	public Iterator<String> getStreamKeys() { return Collections.<String>emptyIterator(); }
}
