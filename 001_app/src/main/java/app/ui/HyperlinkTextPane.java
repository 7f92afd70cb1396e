/*
 * Read-only, transparent HTML pane that turns $title|target$ markers into anchors and reports link
 * activation through a LinkActivationListener built with this pane and the given CommandListener.
 * The text is wrapped in a span that uses the family and size of a default JLabel font.
 */
package app.ui;

import javax.swing.BorderFactory;
import javax.swing.JEditorPane;
import javax.swing.JLabel;

public final class HyperlinkTextPane extends JEditorPane {

	private static final long serialVersionUID = -3125462047947315940L;

	private static final JLabel measureLabel = new JLabel("");
	private final boolean bulleted;

	public HyperlinkTextPane(CommandListener owner, String markup, boolean bulleted, boolean needBorder) {

		super("text/html", buildHtml(markup, bulleted));

		this.bulleted = bulleted;

		setEditable(false);
		setOpaque(false);
		// A null highlighter turns off selection highlighting in the pane.
		setHighlighter(null);

		if (needBorder)
			setBorder(BorderFactory.createEmptyBorder(0, 0, 1, 1));

		addHyperlinkListener(new LinkActivationListener(this, owner));
	}

	public HyperlinkTextPane(CommandListener owner, String markup) {
		this(owner, markup, false, false);
	}

	public final void setMarkup(String markup) {
		setText(buildHtml(markup, bulleted));
	}

	private static final String buildHtml(String markup, boolean bulleted) {
		return "<HTML><span style=\"font-family:'" + measureLabel.getFont().getFamily() + "';"
				+ "font-size:" + measureLabel.getFont().getSize() + ";margin:0px"
				+ "\">" + (bulleted ? "\u25cf " : "") + linkify(markup) + "</span></HTML>";
	}

	// Wandelt $Text|Ziel$ in HTML-Links um
	private static final String linkify(String markup) {
		StringBuffer helpText;
		String linkText;

		helpText = new StringBuffer(markup);

		// Each pass rewrites the first $...$ pair, so "als $Liste|RUS:printList$" becomes als <a
		// href="RUS:printList">Liste</a>, and the loop ends once no $ remains. Every $ needs a
		// partner and the text between them must contain |, or substring throws.
		while (helpText.indexOf("$") != -1) {

			int start, end;
			start = helpText.indexOf("$");
			end = helpText.indexOf("$", start + 1);

			linkText = helpText.substring(start + 1, end);
			String title = linkText.substring(0, linkText.indexOf('|'));
			String url = linkText.substring(linkText.indexOf('|') + 1);

			helpText.replace(start, end + 1, "<a href=\"" + url + "\">" + title + "</a>");
		}

		return helpText.toString();
	}
}
