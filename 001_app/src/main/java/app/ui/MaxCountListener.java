package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MaxCountListener implements ActionListener {
    private SelectionPage form;

    MaxCountListener(SelectionPage page) {
        this.form = page;
    }

    public final void actionPerformed(ActionEvent event) {
        // No save while the filling flag is set, so filling the form by code does not store
        // anything.
        if (!this.form.filling) {
            this.form.saveEntry();
        }

    }
}
