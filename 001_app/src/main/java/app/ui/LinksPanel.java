/*
 * Help page that shows an HTML links document from the classpath in a read-only, vertically
 * scrolling pane, and prints that same page URL. getView has to run before print, because print
 * reads the page of the pane built there. The print action is enabled only while this page is
 * active. The page holds no word table, so getData returns null.
 */
package app.ui;

import com.jgoodies.forms.builder.PanelBuilder;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.UIManager;

import app.trainer.MainWindow;
import app.trainer.Starter;

/**
 * Seite mit nützlichen Links.
 */
public final class LinksPanel extends BasePage {

	private JScrollPane scrollPane;
	private HtmlTextPane linksView;

	public LinksPanel(MainWindow frame) {
		super(frame, "Nützliche Links");
	}

	/**
	 * Liefert die Bedienoberfläche.
	 */
	@Override
	public final JComponent getView() {

		// Anzeigekomponente
		linksView = new HtmlTextPane(true, true);
		linksView.setEditable(false);
		linksView.applyFont(UIManager.getFont("Label.font"));
		linksView.applyBaseUrl();
		linksView.setHighlighter(null);

		try {
			// The file name comes from a Messages key; if loading fails the exception is ignored
			// and the pane stays empty.
			linksView.setPage(Starter.class.getResource("/rus/resources/" + Messages.get("Page.Help.Links.File")));
		} catch (Exception e) {}

		linksView.setBorder(BorderFactory.createEmptyBorder());

		scrollPane = new JScrollPane(linksView, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		// Simple scroll mode repaints the whole visible content on every scroll instead of copying
		// pixels.
		scrollPane.getViewport().setScrollMode(JViewport.SIMPLE_SCROLL_MODE);
		scrollPane.setBorder(BorderFactory.createRaisedBevelBorder());

		PanelBuilder builder;
		builder = DialogUtils.createPanelBuilder("fill:0:grow", "fill:0:grow", true);
		builder.add(scrollPane, cellConstraints.xy(1, 1));

		return builder.getPanel();
	}

	@Override
	public final boolean enter() {
		return super.enter();
	}

	@Override
	public final boolean canLeave() {
		return true;
	}

	@Override
	public final void reset() {
	}

	/**
	 * Druckt die angezeigte Linkseite.
	 */
	@Override
	public final void print() {
		HtmlTextPane.printHtml(null, linksView.getPage(), "Nützliche Links");
	}

	@Override
	public final void updateActions() {

		if (!isActive())
			return;

		super.updateActions();
		MainWindow.printEditAction.setEnabled(true);
	}

	@Override
	public final WordListTable getData() {
		return null;
	}

	@Override
	protected final void commit() {
	}
}
