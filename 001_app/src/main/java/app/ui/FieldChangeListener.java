package app.ui;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Saves on every document change, including attribute changes, so each keystroke causes a save,
 * except while the page fills the fields from the criteria (filling).
 */
final class FieldChangeListener implements DocumentListener {
    private SelectionPage form;

    FieldChangeListener(SelectionPage page) {
        this.form = page;
    }

    public final void insertUpdate(DocumentEvent event) {
        if (!this.form.filling) this.form.saveEntry();
    }

    public final void removeUpdate(DocumentEvent event) {
        if (!this.form.filling) this.form.saveEntry();
    }

    public final void changedUpdate(DocumentEvent event) {
        if (!this.form.filling) this.form.saveEntry();
    }
}
