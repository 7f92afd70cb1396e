/*
 * Base for pages shown in the main window. Each page sits in a SimpleInternalFrame, builds its
 * view on the first enter and can switch between a main and an alternate panel. Changes flagged by
 * markDirty reach commit on the next enter or an explicit flushChanges. The MainWindow print
 * actions follow the page's WordListTable and stay off when no print service exists, and an
 * overlay glass pane can be put on the main frame and toggled.
 */
package app.ui;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.uif_lite.panel.SimpleInternalFrame;

import java.awt.Graphics2D;
import java.awt.print.PrinterJob;

import javax.swing.JButton;
import javax.swing.JComponent;

import app.trainer.MainWindow;

public abstract class BasePage implements ViewController {
	/**
	 * Queried once when the class loads, so print services added later are not noticed.
	 */
	private static final boolean printAvailable = (PrinterJob.lookupPrintServices().length > 0);
	private String title;
	/**
	 * initialized is set once getView has run; pending is set by markDirty and cleared by
	 * flushChanges.
	 */
	private boolean initialized, pending;
	private JComponent contentPanel, alternatePanel;
	private SimpleInternalFrame frame;
	private OverlayComponent glass;
	protected JButton defaultButton;
	protected final CellConstraints cellConstraints = new CellConstraints();
	public boolean filling;
	public final MainWindow app;
	
	public BasePage(MainWindow app, String title) {
		this.app = app;
		initialized = false;
		pending = false;
		filling = false;
		this.title = null;
		defaultButton = null;
		this.title = title;
		frame = new SimpleInternalFrame(this.title);
	}
	
	protected final void setAlternateContent(JComponent panel) {
		alternatePanel = panel;
	}
	
	/** 0 shows contentPanel, any other value alternatePanel */
	protected final void showPanel(int num) {
		// A nonzero num needs a panel from setAlternateContent first.
		frame.setContent(num == 0 ? contentPanel : alternatePanel);
		frame.validate();
		if(num == 0)
			contentPanel.repaint();
		else
			alternatePanel.repaint();
	}

	public final SimpleInternalFrame getFrame() {
		return frame;
	}
		
	public boolean enter() {
		// The view is built only once; later calls just flush pending changes and refresh the
		// actions.
		if(!initialized) {
			contentPanel = getView();
			showPanel(0);
			initialized = true;
		}
		
		if(pending)
			flushChanges();
		updateActions();
		return true;
	}
	
	public final JButton getDefaultButton() {
		return defaultButton;
	}
	
	protected final void installDefaultButton(JButton button) {
		defaultButton = button;
		frame.getRootPane().setDefaultButton(button);
	} 
	
	public final void openDetails() {
		// A page without data does nothing; otherwise its table goes to TablePrinter.
		if(getData() == null) return;
		TablePrinter.printTable(getData(), true);	
	}
	
	public final void openOptions() {
		if(getData() == null) return;
		new CardPrinter(getData(), true);	
	}
	
	public abstract void reset();

	/**
	 * Called before another page is shown; false keeps this page.
	 */
	public boolean canLeave() {
		return true;
	}

	/**
	 * True once the view has been built.
	 */
	@Override
	public boolean isActive() {
		return initialized;
	}

	@Override
	public void refresh() {
	}

	/**
	 * Prints the page ("Drucken..."); pages that print override it.
	 */
	public void print() {
	}
	
	public void updateActions() {
		if(!checkPrintAvailable())
			return;		
		
		// Edit printing is always off here; list and card printing need at least one row.
		MainWindow.printEditAction.setEnabled(false);
		MainWindow.printListAction.setEnabled(getData() != null && getData().getRowCount() > 0);
		MainWindow.printCardAction.setEnabled(getData() != null && getData().getRowCount() > 0);
	}
	
	protected static boolean checkPrintAvailable() {
		if(!printAvailable) {
			MainWindow.printEditAction.setEnabled(false);
			MainWindow.printListAction.setEnabled(false);
			MainWindow.printCardAction.setEnabled(false);
			return false;
		}
		return true;		
	}
	
	public abstract WordListTable getData();
		
	public final void markDirty() {
		pending = true;
	}
	
	public final void flushChanges() {
		commit();
		pending = false;
	}
	
	protected void commit() {
	}
	
	protected final void showGlassPane() {
		// The overlay is created on first use and reused; until then setGlassVisible returns
		// without effect.
		if(glass == null) {
			glass = new OverlayComponent(this, MainWindow.getFrame());
		}
		MainWindow.getFrame().setGlassPane(glass);
	}
	
	protected final void setGlassVisible(boolean show) {
		if(glass == null) return;
		
		// The main frame is shared by all pages, so the overlay is reinstalled if another glass
		// pane replaced it.
		if(glass != MainWindow.getFrame().getGlassPane())
			MainWindow.getFrame().setGlassPane(glass);
		glass.setVisible(show);
	}

	protected void paintExtras(Graphics2D g, int width, int height, int column, int row) {}
}
