package app.ui;

import javax.swing.JEditorPane;

/**
 * Editor pane whose copy action copies the whole shared text pane.
 */
final class SelectAllEditorPane extends JEditorPane {
    private static final long serialVersionUID = -7039697754647370873L;

    SelectAllEditorPane(PuzzleContext context, PuzzleDialog owner) {
    }

    @Override
    public final void copy() {
        // Copies the whole shared notice pane, whatever is selected in this pane.
        HtmlTextPane.copyNotice.selectAll();
        HtmlTextPane.copyNotice.copy();
    }
}
