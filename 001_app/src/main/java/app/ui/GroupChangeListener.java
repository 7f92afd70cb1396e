/*
 * On each selection change, saves the owner page's entry unless its filling flag is set, then
 * shows the selected count, or alle when the event has no item list.
 */
package app.ui;

final class GroupChangeListener implements EntrySelectionListener {	
	private SelectionPage owner;
	
	GroupChangeListener(SelectionPage owner) {
		this.owner = owner;
	}
	
	public final void onSelectionChanged(ItemsEvent2 e) {
		if(!owner.filling)
			owner.saveEntry();
		owner.statusLabel.setText("Ausgew\u00e4hlte Eintr\u00e4ge: " + ((e.getItems() == null) ? "alle" : e.getItems().size() + ""));
	}
}
