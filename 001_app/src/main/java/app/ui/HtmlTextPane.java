package app.ui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Document;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

import app.trainer.AppSettings;
import app.trainer.MainWindow;
import app.trainer.Starter;
import rus.data.EntryFormatter;
import rus.data.Group;
import rus.data.WordStore;

/**
 * Anzeige/Darstellung einer HTML-Seite, Drucken, evt. weitere HTML-Bearbeitungsfunktionen
 */
public final class HtmlTextPane extends JTextPane {

	private static final long serialVersionUID = -1642454471627747670L;
	/**
	 * Shared text area whose content copy() puts on the clipboard in place of the selection.
	 */
	public static final JTextArea copyNotice = new JTextArea("Bitte beachten Sie: Ein Export in die Zwischenablage ist nicht gestattet.");

	private String overlayText = null;
	private JScrollPane scrollPane = null;

	/**
	 * Setzt einen Text, der über dem Inhalt des Textpane zusätzlich eingeblendet wird
	 *
	 * @param theOverlayText Text, der eingeblendet werden soll (<tt>null</tt>, um das Overlay wieder
	 *		zu löschen)
	 */
	public final void setOverlayText(final String theOverlayText) {
		this.overlayText = theOverlayText;
	}

	public final void setScrollPane(final JScrollPane theScrollPane) {
		this.scrollPane = theScrollPane;
	}

	@Override
	public final void setText(String t) {
		// Setting new text always clears the overlay.
		this.overlayText = null;
		if (t != null) {
			// Accent tags are converted before the text is wrapped in HTML. Blank input, after
			// conversion, gets an empty but valid HTML document.
			t = EntryFormatter.convertAccentTags(t, true);
		}
		if (t == null || t.trim().equals("")) {
			super.setText("<HTML><HEAD> <!-- LEER! --> </HEAD><BODY> </BODY></HTML>");
		} else {
			// t is treated as body content. A complete HTML document passed in would end up nested
			// inside the BODY tag.
			super.setText("<HTML><BODY>" + t + "</BODY></HTML>");
		}
	}

	public final void applyBaseUrl() {
		if (!(this.getDocument() instanceof HTMLDocument)) {
			return;
		}
		// Relative links and images then resolve against the temporary directory. If that fails,
		// the base is left unchanged.
		try {
			((HTMLDocument) this.getDocument()).setBase(new File(Starter.tempDir).toURI().toURL());
		} catch (final MalformedURLException mue) {
			// basis konnte nicht gesetzt werden
		} catch (final Exception e) {
			// Fehler...
		}
	}

	/**
	 * Erstellt für das HTMLEditorKit des Pane CSS-Regeln für die übergebene Fontfamily und Schriftgröße
	 *
	 * @param f Font, dessen family und size für die CSS-Regeln verwendet werden.
	 */
	public final void applyFont(final Font f) {
		if (!(this.getEditorKit() instanceof HTMLEditorKit)) {
			return;
		}
		// Replaces the whole editor kit with a new stylesheet. Rules from an earlier applyFont or
		// applyStyleSheet call are lost.
		final StyleSheet myStyleSheet = new StyleSheet();
		myStyleSheet.addRule("body { font-family: " + f.getName() + "; font-size: " + f.getSize()
			+ "pt; margin: 15px;\t}"
			// p, li, a-Elemente
			+ "a, p, li { font-family: "
			+ f.getName()
			+ "; font-size: "
			+ f.getSize()
			+ "pt;}"
			// li-Elemente
			+ "li { margin-top:5px; margin-bottom:5px; padding-left: 5px; } "
			// Links in Blau und unterstrichen
			+ "a { text-decoration: underline; color:#0000ff } "
			+ "a:hover { color:#0000ff; text-decoration: underline; } "
			+ "a:active { color:#0000ff; text-decoration: underline; } "
			// Einrückung für <ul>
			+ "ul { margin-left:30pt; }");

		// Instanz von HTMLEditorKit mit obigem StyleSheet erzeugen
		final HTMLEditorKit myHTMLEditorKit = new ExtendedHtmlEditorKit();
		myHTMLEditorKit.setStyleSheet(myStyleSheet);

		// myHTMLEditorKit auf den TextPane übertragen
		this.setEditorKit(myHTMLEditorKit);
	}

	/**
	 * Überträgt die angegebenen Styleregeln auf das EditorKit des Pane (wenn es ein HTMLEditorKit
	 * ist)
	 *
	 * @param theStyleSheetPath Pfad der anzuwendenden CSS-Datei, z.B. <code>"/rus/resources/format.css"</code>
	 * @param useSettingSize Gibt an, ob die Schriftgröße aus den Einstellungen übernommen werden soll
	 */
	public final void applyStyleSheet(final String theStyleSheetPath, final boolean useSettingSize) {
		if (!(this.getEditorKit() instanceof HTMLEditorKit)) {
			return;
		}

		// standard stylesheet
		final StyleSheet myStyleSheet = new StyleSheet();
		// The path is resolved as a class-path resource relative to Starter.
		myStyleSheet.importStyleSheet(Starter.class.getResource(theStyleSheetPath));

		// Index der Schriftgrößen; ohne Einstellung bzw. bei unbekanntem Wert die größere Variante
		int sz = 1;
		if (useSettingSize) {
			final int setting = AppSettings.getPrintExplanationsFontSize();
			if (setting == 0) {
				sz = 0;
			} else if (setting == 1) {
				sz = 1;
			}
		}
		// verschiedene Schriftarten nach Möglichkeit verwenden
		myStyleSheet.addRule("body { font-family: Serif, Tahoma, Sans-Serif; }");
		myStyleSheet.addRule("LI.menu { font-family: Serif, Tahoma, Sans-Serif; }");
		myStyleSheet.addRule("LI.menunolink { font-family: Serif, Tahoma, Sans-Serif; }");
		myStyleSheet.addRule("LI.untermenu { font-family: Serif, Tahoma, Sans-Serif; }");
		myStyleSheet.addRule("#title-menu { font-family: Serif, Tahoma, Sans-Serif; }");
		myStyleSheet.addRule("#left { font-family: Serif, Tahoma, Sans-Serif; }");
		// individuelle Elemente und IDs für die Schriftgröße anpassen
		myStyleSheet.addRule("body { font-size: " + bodySizes[sz] + "; }");
		myStyleSheet.addRule("div { font-size: " + bodySizes[sz] + "; }");
		myStyleSheet.addRule("td { font-size: " + bodySizes[sz] + "; }");
		myStyleSheet.addRule("p { font-size: " + bodySizes[sz] + "; }");
		myStyleSheet.addRule("li { font-size: " + bodySizes[sz] + "; }");
		myStyleSheet.addRule("p.start { font-size: " + smallSizes[sz] + "; }");
		myStyleSheet.addRule("li.start { font-size: " + smallSizes[sz] + "; }");
		myStyleSheet.addRule("p.index { font-size: " + bodySizes[sz] + "; }");
		myStyleSheet.addRule("H1 { font-size: " + bodySizes[sz] + "; }");
		myStyleSheet.addRule("H4 { font-size: " + bodySizes[sz] + "; }");
		myStyleSheet.addRule("H2 { font-size: " + headingSizes[sz] + "; }");
		myStyleSheet.addRule("H3 { font-size: " + bodySizes[sz] + "; }");
		myStyleSheet.addRule("LI.menu { font-size: " + bodySizes[sz] + "; }");
		myStyleSheet.addRule("LI.menunolink { font-size: " + menuSizes[sz] + "; }");
		myStyleSheet.addRule("LI.untermenu { font-size: " + smallSizes[sz] + "; }");
		myStyleSheet.addRule("CODE { font-size: " + headingSizes[sz] + "; }");
		myStyleSheet.addRule("PRE { font-size: " + headingSizes[sz] + "; }");
		myStyleSheet.addRule("#title-menu { font-size: " + bodySizes[sz] + "; }");
		myStyleSheet.addRule("#left { font-size: " + sideSizes[sz] + "; }");
		myStyleSheet.addRule("div.boxmenu { font-size: " + bodySizes[sz] + "; }");
		myStyleSheet.addRule("div.boxtext { font-size: " + bodySizes[sz] + "; }");
		myStyleSheet.addRule("ul { font-size: " + bodySizes[sz] + "; }");
		myStyleSheet.addRule("div.hinweis { font-size: " + hintSizes[sz] + "; }");
		myStyleSheet.addRule("a.button { font-size: " + smallSizes[sz] + "; }");

		// Instanz von HTMLEditorKit mit obigem StyleSheet erzeugen
		final HTMLEditorKit myHTMLEditorKit = new ExtendedHtmlEditorKit();
		myHTMLEditorKit.setStyleSheet(myStyleSheet);

		// myHTMLEditorKit auf den TextPane übertragen
		this.setEditorKit(myHTMLEditorKit);
	}

	/**
	 * Each array holds the size for index 0 and index 1. menuSizes and sideSizes use em and are
	 * the same for both.
	 */
	private static final String[] bodySizes = { "12pt", "14pt" };
	private static final String[] smallSizes = { "11pt", "13pt" };
	private static final String[] headingSizes = { "14pt", "16pt" };
	private static final String[] menuSizes = { "1.06em", "1.06em" };
	private static final String[] sideSizes = { "0.9em", "0.9em" };
	private static final String[] hintSizes = { "10pt", "12pt" };

	private Color watermarkColor = null;

	private Image watermarkImage = null;

	public HtmlTextPane() {
		this(false, true);
	}

	public final void setWatermark(final Image theImg, final Color theColor) {
		watermarkImage = theImg;
		watermarkColor = theColor;
	}

	/**
	 * Setzt das Anzeigeverhalten zu Beginn
	 *
	 * @param highlight Texthervorhebungen (Markieren) sind erlaubt
	 * @param opaque Der Pane nimmt die Hintergrundfarbe an
	 */
	public HtmlTextPane(final boolean highlight, final boolean opaque) {
		super();
		this.setContentType("text/html");
		if (!highlight) {
			// With highlight off, no highlighter is set, so no selection is painted. The
			// DefaultHighlighter created here is not used.
			this.setHighlighter(null);
			new DefaultHighlighter();
		}
		this.addHyperlinkListener(new HyperlinkHandler(this));
		if (!opaque) {
			this.setOpaque(false);
		}
	}

	/**
	 * Unterbindet das Kopieren des Inhalts: statt der Auswahl wird der Hinweistext in die
	 * Zwischenablage kopiert
	 */
	@Override
	public final void copy() {
		// Copying never exports the selected content; the fixed notice text goes to the clipboard
		// instead.
		copyNotice.selectAll();
		copyNotice.copy();
	}

	/**
	 * Zeichnet die Komponente. Wenn das Overlay gesetzt ist, wird dieses über den Inhalt gezeichnet.
	 *
	 * @param g Grafikkontext zum Zeichnen
	 */
	@Override
	public final void paintComponent(final Graphics g) {
		// The watermark colour fills the whole area before the normal painting. The image is
		// aligned to the top right and only drawn when a colour is also set.
		if (this.watermarkColor != null) {
			final Color oldColor = g.getColor();
			g.setColor(this.watermarkColor);
			g.fillRect(0, 0, getWidth(), getHeight());
			if (this.watermarkImage != null) {
				// Ends up right-aligned only if the image is already loaded. Otherwise
				// getWidth(null) returns -1.
				g.drawImage(this.watermarkImage, getWidth() - this.watermarkImage.getWidth(null), 0, null);
			}
			g.setColor(oldColor);
		}

		super.paintComponent(g);

		// The overlay needs the scroll pane, because it stays at the bottom left of the visible
		// region rather than of the document.
		if (this.overlayText != null && this.scrollPane != null) {
			drawShadowText((Graphics2D) g, this.overlayText, getAbsoluteLowerLeftCorner(), 10, 10);
		}

	}

	private Point getAbsoluteLowerLeftCorner() {
		final Rectangle visibleRect = this.scrollPane.getViewport().getViewRect();
		// fester Abstand von 5 Pixeln zum linken und unteren Rand
		int x = visibleRect.x + 5;
		int y = visibleRect.y + visibleRect.height - 5;
		return new Point(x, y);
	}

	private static void drawShadowText(final Graphics2D g, final String s, final Point p, final int xOffset, final int yOffset) {
		if (s != null) {
			final Color oldColor = g.getColor();
			g.setColor(new Color(128, 128, 128, 190));
			final Rectangle bounds = g.getFontMetrics().getStringBounds(s, g).getBounds();
			// A semi-transparent grey box with a margin of xOffset/yOffset around the text bounds.
			// For example, text 80×14 at offset 10 gives a 100×34 box.
			g.fillRect(p.x - xOffset, p.y - bounds.height, bounds.width + 2 * xOffset, bounds.height + 2 * yOffset);
			g.setColor(oldColor);

			// Schatten in Schwarz, darüber der Text in Weiß
			g.setColor(Color.BLACK);
			g.drawString(s, p.x + 1, p.y + 1);
			g.setColor(Color.WHITE);
			g.drawString(s, p.x, p.y);
			g.setColor(oldColor);
		}
	}

	/**
	 * Formatiert eine HTML-Ausgabe aus den Begriffserklärungen der übergebenen Gruppe und druckt sie
	 *
	 * @param g Gruppe, die ausgedruckt werden soll
	 */
	public static void showHelp(final Group g) {
		// Field 9 of the group is printed as a bold heading above the description.
		printHtml("<div class=\"boxtext\" style=\"margin-top: 0px; margin-bottom:0px;\"><p "
			+ "style=\"font-size: 16px; font-weight:bold; \">"
			+ WordStore.getGroupField(g, 9)
			+ "</p></div>" + WordStore.getGroupDescription(g), null,
		"Erklaerungen und Dialoge");
	}

	/**
	 * Druckt den übergebenen HTML-Code oder, falls dieser <code>null</code> ist, die angegebene URL.
	 * Druckfehler werden nur auf der Konsole ausgegeben.
	 * <p>
	 * Beim Laden einer URL wird nach dem Laden noch 500 ms gewartet, bevor paginiert wird.
	 * </p>
	 *
	 * @param htmlCode Wenn nicht-<code>null</code>, wird dieser Code gedruckt
	 * @param theUrl Zu druckende URL
	 * @param jobtitle Name, der dem Druckauftrag gegeben werden sollte
	 */
	public static void printHtml(final String htmlCode, final URL theUrl, final String jobtitle) {
		if (!SwingCompat.isJava16()) {
			// TextPane Printing nur in Java 1.6
			return;
		}

		final HtmlTextPane htmlPane = new HtmlTextPane();
		htmlPane.applyStyleSheet("/rus/resources/format.css", true);
		htmlPane.applyBaseUrl();
		if (htmlCode != null) {
			htmlPane.setText(htmlCode);
		} else if (theUrl != null) {
			try {
				// Synchron laden: gedruckt wird auf dem Event-Thread, den setPage zum Laden bräuchte
				final Document doc = htmlPane.getEditorKit().createDefaultDocument();
				doc.putProperty(Document.StreamDescriptionProperty, theUrl);
				htmlPane.read(theUrl.openStream(), doc);
				try {
					// Zeit lassen, bis die Seite dargestellt ist
					Thread.sleep(500);
				} catch (final InterruptedException e) {
					// sagt nichts...
				}
			} catch (final IOException ioe) {
				ioe.printStackTrace();
			}
		} else {
			return;
		}
		// ----- Seitenanzahl ermitteln -----
		Printable myPrintable = SwingCompat.getPrintable(htmlPane, new MessageFormat("Seite {0} von X - " + FooterLabels.banner));
		if (myPrintable == null) {
			return; // only Java 1.6 supports this
		}
		int pageIndex = 0;
		Graphics g = new BufferedImage(100, 100, BufferedImage.TYPE_INT_ARGB).createGraphics();
		try {
			while (myPrintable.print(g, MainWindow.getPageFormat(), pageIndex) != Printable.NO_SUCH_PAGE) {
				++pageIndex;
			}
		} catch (final Exception pex) {
			pex.printStackTrace();
		}

		// Second printable with the real total, for example "Seite {0} von 3". MessageFormat fills
		// in {0} for each page.
		myPrintable = SwingCompat.getPrintable(htmlPane, new MessageFormat("Seite {0} von " + pageIndex + " - " + FooterLabels.banner));

		if (myPrintable == null) {
			return;
		}

		final PrinterJob job = MainWindow.getPrinterJob();
		job.setPrintable(myPrintable, MainWindow.getPageFormat());

		try {
			job.setJobName(Starter.title + " - " + jobtitle);
			job.print();
		} catch (final PrinterException pe) {
			pe.printStackTrace();
		}
	}

}
