/*
 * Keeps a DictionaryEditorPage in step with a selection: only a single selected entry is shown,
 * while no selection, a null list or several entries clear the view with a null entry. The page's
 * actions are updated after every change.
 */
package app.ui;

import java.util.Vector;

import rus.data.Entry;

/*
 * Shows the selected entry and updates the actions.
 */
final class SelectionChangeHandler implements SelectionListener
{
	private DictionaryEditorPage	view	= null;

	SelectionChangeHandler( DictionaryEditorPage view )
	{
		this.view = view;
	}

	@Override
	public final void onItemsChanged( ItemsEvent event )
	{
		Vector entries;
		if ( ( ( entries = event.getItems() ) == null ) || ( entries.size() == 0 ) )
		{
			this.view.showEntry( (Entry) null );
		} else
		{
			if ( entries.size() > 1 )
				this.view.showEntry( (Entry) null ); // several selected
			else
				this.view.showEntry( (Entry) entries.get( 0 ) ); // single selection
		}
		this.view.updateActions();
	}
}
