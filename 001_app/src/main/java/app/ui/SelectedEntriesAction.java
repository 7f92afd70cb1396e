/*
 * Action bound to a word list table and its SelectionPage. When fired it reads the table's
 * selected entries, updates WordStore's default criteria, then asks the page to save, update its
 * warnings and refresh its popup, in that order.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.AbstractAction;

import rus.data.WordStore;

/**
 * Adds the selected entries to the exclusion list of the default search criteria.
 * 
 */
final class SelectedEntriesAction extends AbstractAction
{
	private static final long	serialVersionUID	= -3988553939005619161L;

	private WordListTable							entryTable					= null;
	private SelectionPage								owner								= null;

	SelectedEntriesAction( String name, WordListTable entryTable, SelectionPage owner )
	{
		super( name );
		this.entryTable = entryTable;
		this.owner = owner;
	}

	@Override
	public final void actionPerformed( ActionEvent e )
	{
		Vector entries = this.entryTable.getSelectedEntries();
		WordStore.getDefaultCriteria().addEntriesExclude( entries );
		// The criteria are changed first, so saveEntry and updateWarnings run against the updated
		// exclusions.
		this.owner.saveEntry();
		this.owner.updateWarnings( 1 );
		this.owner.refreshPopup();
	}
}
