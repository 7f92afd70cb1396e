/*
 * Shows the first item of the changed list in the label panel, or null when the list is empty,
 * then refreshes the page's actions.
 */
package app.ui;

import rus.data.Entry;

final class SelectionChangeListener implements SelectionListener {
    private SelectionPage form;

    SelectionChangeListener(SelectionPage page) {
        this.form = page;
    }

    public final void onItemsChanged(ItemsEvent event) {
        this.form.selectionLabelPanel.showEntry(event.getItems().size() == 0 ? null : (Entry) event.getItems().get(0));
        this.form.updateActions();
    }
}
