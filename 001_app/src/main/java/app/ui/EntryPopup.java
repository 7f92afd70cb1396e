package app.ui;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JPanel;

import app.trainer.MainWindow;
import rus.data.Entry;
import rus.data.EntryFormatter;

/**
 * The Class EntryPopup. Utility class for popup dialogs.
 */
public final class EntryPopup {

	/** The margin X. */
	protected int marginX;

	/** The margin Y. */
	protected int marginY;

	/**
	 * Creates a new entry popup window on position (x, y).
	 *
	 * @param e the entry to display in the popup
	 * @param x the x
	 * @param y the y
	 * @return the popup dialog
	 */
	public final JDialog createPopup(Entry e, int x, int y) {
		return createPopup(e, x, y, true, Color.YELLOW);
	}

	/**
	 * Creates a new entry popup window on position (x, y).
	 *
	 * @param e the entry to display in the popup
	 * @param x the x
	 * @param y the y
	 * @param leftAdjust whether to adjust rightmost position left to avoid cropping.
	 * @param color the background color of the window
	 * @return the popup dialog
	 */
	public final JDialog createPopup(Entry e, int x, int y, boolean leftAdjust,
		Color color) {
		return createPopup(e, x, y, leftAdjust, color, 2);
	}

	/**
	 * <code>createPopup</code> creates a new popup window on position
	 * (x, y).
	 *
	 * @param e The entry to display in the popup.
	 * @param x The left position of the popup.
	 * @param y The top position of the popup.
	 * @param adjustLeft true if left position should be adjusted in order
	 * not to have part of the popup cropped.
	 * @param bgCol The background colour of the popup.
	 * @param border The border value; not used for the layout.
	 * @return The popup to display.
	 */
	public final JDialog createPopup(Entry e, int x, int y, boolean adjustLeft,
		Color bgCol, int border) {
		final JDialog popup = new JDialog(MainWindow.getFrame(), false);
		popup.setUndecorated(true);
		popup.setResizable(false);

		final JEditorPane popupPane = new CloseableEditorPane(this,
				"text/html", EntryFormatter.renderEntryHtml(e), adjustLeft);
		popupPane.setHighlighter(null);
		popupPane.setEditable(false);
		popupPane.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

		popupPane.setBackground(bgCol);
		popupPane.setOpaque(true);

		popupPane.addMouseListener(new DialogCloseMouseAdapter(this, popupPane, popup));
		popupPane.addMouseMotionListener(new DialogDragListener(this, popup));

		PanelBuilder builder = DialogUtils.createPanelBuilder("min(175dlu;pref)",
				"pref:grow", false);
		builder.add(popupPane, new CellConstraints().xy(1, 1));

		// Set popup border and add panel
		JPanel contentPane = new JPanel();
		contentPane.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		contentPane.setLayout(new BorderLayout());
		contentPane.add(builder.getPanel(), BorderLayout.CENTER);

		popup.setLayout(new BorderLayout());
		popup.add(contentPane, BorderLayout.CENTER);
		// Invalidating and packing twice lets the HTML pane settle at its wrapped height. A single
		// pass can size the popup from the unwrapped preferred width.
		popupPane.invalidate();
		popup.pack();
		popupPane.invalidate();
		popup.pack();
		// The popup never takes focus away from the window underneath it.
		popup.setFocusableWindowState(false);

		// Check if popup would be outside of usable screen area and adjust accordingly
		int xIndent = (adjustLeft ? (x - popup.getWidth() + 3 + 7) : (x - popup.getWidth()));

		if (xIndent < MainWindow.screenInsets.left) {
			xIndent = MainWindow.screenInsets.left;
		}

		int yIndent = ((adjustLeft) ? (y - 10) : y);

		// If the bottom would pass the usable screen height, the popup is moved up by exactly the
		// overflow. Example: yIndent = 700, height = 150 and a limit of 800 gives 650. The top
		// edge is not clamped.
		popup.setLocation(xIndent,
			((yIndent + popup.getHeight()) >
				(MainWindow.screenBounds.height - MainWindow.screenInsets.bottom))
			? (yIndent -
				((yIndent + popup.getHeight()) -
					(MainWindow.screenBounds.height -
						MainWindow.screenInsets.bottom))) : yIndent);

		// Display popup
		popup.setVisible(true);

		return popup;
	}
}
