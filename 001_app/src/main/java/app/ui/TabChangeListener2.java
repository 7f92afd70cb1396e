/*
 * Each time the tab selection changes, passes the newly selected tab index to the page's
 * updateWarnings.
 */
package app.ui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class TabChangeListener2 implements ChangeListener {
    private SelectionPage form;

    TabChangeListener2(SelectionPage page) {
        this.form = page;
    }

    public final void stateChanged(ChangeEvent event) {
        this.form.updateWarnings(this.form.tabs.getSelectedIndex());
    }
}
