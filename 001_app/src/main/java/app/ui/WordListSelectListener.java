/*
 * Ignores the event's items and only refreshes the page's action states.
 */
package app.ui;

final class WordListSelectListener implements SelectionListener {
    private SelectionPage form;

    WordListSelectListener(SelectionPage page) {
        this.form = page;
    }

    public final void onItemsChanged(ItemsEvent event) {
        this.form.updateActions();
    }
}
