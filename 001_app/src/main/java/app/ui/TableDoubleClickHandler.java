/*
 * Mouse handler for the dictionary editor's word list table: a left-button double-click on a row
 * fires the page's edit entry action when that action is enabled, and presses are consumed while
 * the page's group tree is enabled.
 */
package app.ui;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class TableDoubleClickHandler extends MouseAdapter
{
	private WordListTable				table	= null;
	private DictionaryEditorPage	panel	= null;

	TableDoubleClickHandler( DictionaryEditorPage panel, WordListTable table )
	{
		this.panel = panel;
		this.table = table;
	}

	public final void mouseClicked( MouseEvent e )
	{
		if ( !this.table.isEnabled() )
			return;
		Point point = new Point( e.getX(), e.getY() );
		// rowAtPoint returns -1 when the click lies below the last row or outside the table, so
		// such clicks never start an edit.
		if ( this.table.getTable().rowAtPoint( point ) == -1 )
			return;
		// The click count must be exactly 2, so a triple click does nothing.
		if ( ( e.getClickCount() == 2 ) && ( ( e.getModifiers() & InputEvent.BUTTON1_MASK ) != 0 ) )
		{
			if ( this.panel.editEntryAction.isEnabled() )
				this.panel.editEntryAction.actionPerformed( new ActionEvent( this.table,
						ActionEvent.ACTION_PERFORMED, null ) );
		}
	}

	public final void mouseReleased( MouseEvent e )
	{
	}

	public final void mousePressed( MouseEvent e )
	{
		if ( this.panel.groupTree.isEnabled() )
			e.consume();
	}
}
