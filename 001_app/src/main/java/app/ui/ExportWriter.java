/*
 * Exports dictionary entries or selected group subtrees to a file in several formats. The public
 * entry points ask for a target file, and exportFromDialog first asks for groups in a
 * GroupTreePanel. They then show the main window's glass pane and start a task object picked by
 * the fileFormat code. The package-level write methods build the output: writeTable makes a
 * separator-delimited table, and writeGroups and exportArray make text of "$arrayWords=array("
 * blocks with HTML markup from escapeHtml. exportDataFile, exportDataFileWithOptions and
 * exportFile write data files through DictionaryFiles. The text formats are built fully in a
 * StringBuffer and written at once by writeToFile, and every write method reports success as a
 * boolean.
 */
package app.ui;

import java.awt.BorderLayout;
import java.awt.FileDialog;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Vector;

import javax.swing.JPanel;

import app.trainer.AppSettings;
import app.trainer.MainWindow;
import app.trainer.StatusBar;
import rus.data.Data;
import rus.data.Entry;
import rus.data.EntryFormatter;
import rus.data.Group;
import rus.data.SearchFilter;
import rus.data.WordStore;

/**
 * Contains functions for writing dictionary data in various formats.
 */
public final class ExportWriter
{
	/**
	 * Platform line ending, used for every line of the table and array outputs.
	 */
	private static String		lineSeparator	= System.getProperty( "line.separator" );
	/**
	 * Options of the group selection dialog in exportFromDialog; only the option at index 0 lets
	 * the export go on.
	 */
	private static String[]	exportFormats	= new String[] { DialogUtils.okayLabel, DialogUtils.cancelLabel };

	/* ------------ exported functions --------------- */

	public static void exportWithDialog( Vector entries )
	{
		FileDialog fileDialog = new FileDialog( MainWindow.getFrame(), Messages.translate( "Dialog.Dictionary.IO.Export" ),
				FileDialog.SAVE );
		fileDialog.setVisible( true );
		// getFile returns null when the dialog is cancelled; an empty entry list also skips the
		// export, so no task starts and the glass pane stays hidden.
		if ( ( fileDialog.getFile() != null ) && ( entries.size() != 0 ) )
		{
			File file = new File( fileDialog.getDirectory() + fileDialog.getFile() );
			MainWindow.setGlassPaneVisible( true );

			FileOpenTask task = new FileOpenTask( file, entries );
			task.start();
		}
	}

	public static void exportFromDialog( final int fileFormat, boolean export_all )
	{
		GroupTreePanel tree = new GroupTreePanel( 280 );
		tree.refreshWhenShown();
		/* Show a message box */
		JPanel textPnl = new JPanel();
		textPnl.setLayout( new BorderLayout() );
		textPnl.add( tree.getScrollPane(), BorderLayout.CENTER );
		int sel = DialogUtils.showOptionDialog( textPnl, Messages.translate( "Dialog.Dictionary.IO.Export" ), exportFormats,
				tree.getScrollPane(), 0 );
		// Continues only when option 0 was chosen and the tree reports a non-null selection.
		if ( ( sel != 0 ) || ( tree.getSelectedIds() == null ) )
			return;
		File file = DictionaryFiles.chooseFile( Messages.translate( "Dialog.Dictionary.IO.Export" ), FileDialog.SAVE );
		if ( file == null )
			return;
		// For fileFormat 2, BackgroundExportTask hides the glass pane again in its onFinished.
		MainWindow.setGlassPaneVisible( true );
		// Codes 1, 0 and 2 each start a different task on the chosen file and tree; export_all
		// goes to the second and third.
		if ( fileFormat == 1 )
		{
			OpenFileTask task = new OpenFileTask( file, tree );
			task.start();
		} else if ( fileFormat == 0 )
		{
			ImportTask task = new ImportTask( file, tree, export_all );
			task.start();
		} else if ( fileFormat == 2 )
		{
			BackgroundExportTask task = new BackgroundExportTask( file, tree, export_all );
			task.start();
		}
		// Runs right after the task is started, detaching the dialog's tree from WordStore group
		// notifications while the task still holds a reference to it.
		WordStore.removeGroupListener( tree );
	}

	public static void exportEntries( int fileFormat, Vector entries, boolean dialog )
	{
		File file = DictionaryFiles.chooseFile( Messages.translate( "Dialog.Dictionary.IO.Export" ), FileDialog.SAVE );
		if ( file == null )
			return;
		MainWindow.setGlassPaneVisible( true );
		// Code 0 starts a FileExportTask that also gets the dialog flag, code 1 a FileSaveTask.
		if ( fileFormat == 0 )
		{
			FileExportTask task = new FileExportTask( file, entries, dialog );
			task.start();
		} else if ( fileFormat == 1 )
		{
			FileSaveTask task = new FileSaveTask( file, entries );
			task.start();
		}
	}

	static boolean writeTable( Vector entries, File file )
	{
		// Only an initial capacity; the buffer grows as rows are appended.
		StringBuffer outputBuffer = new StringBuffer( 10 * 1024 ); // 10kB
		String separator = AppSettings.getCsvSeparator();
		// Header row of fixed column titles joined by the CSV separator from AppSettings.
		outputBuffer.append( "Russisch" );
		outputBuffer.append( separator );
		outputBuffer.append( "Transkription" );
		outputBuffer.append( separator );
		outputBuffer.append( "Deutsch" );
		outputBuffer.append( separator );
		outputBuffer.append( "Bemerkung" );
		outputBuffer.append( separator );
		outputBuffer.append( "Beispiel" );
		outputBuffer.append( ExportWriter.lineSeparator );
		// One row per entry, taking entry fields in the order 1, 3, 2, 5, 4 with braces stripped
		// from each; the status bar progress advances once per entry.
		for ( int i = 0; i < entries.size(); i++ )
		{
			outputBuffer.append( EntryFormatter.stripBraces( WordStore.getEntryField( (Entry) entries.get( i ),
					1 ) ) );
			outputBuffer.append( separator );
			outputBuffer.append( EntryFormatter.stripBraces( WordStore.getEntryField( (Entry) entries.get( i ),
					3 ) ) );
			outputBuffer.append( separator );
			outputBuffer.append( EntryFormatter.stripBraces( WordStore.getEntryField( (Entry) entries.get( i ),
					2 ) ) );
			outputBuffer.append( separator );
			outputBuffer.append( EntryFormatter.stripBraces( WordStore.getEntryField( (Entry) entries.get( i ),
					5 ) ) );
			outputBuffer.append( separator );
			outputBuffer.append( EntryFormatter.stripBraces( WordStore.getEntryField( (Entry) entries.get( i ),
					4 ) ) );
			outputBuffer.append( ExportWriter.lineSeparator );
			StatusBar.incrementProgress();
		}
		boolean ok = writeToFile( outputBuffer, file );
		return ok;
	}

	static boolean writeGroups( Vector entrygroups, File file )
	{
		StringBuffer outputBuffer = new StringBuffer( 10 * 1024 ); // 10kB
		WordStore.removeNestedIds( entrygroups );
		Vector entries = new Vector();
		// entries receives group ids from the selected subtrees; appendGroup looks each group's id
		// up there and removes it once handled, so a group reached again through a sibling's call
		// writes nothing.
		WordStore.collectSubtreeEntries( entrygroups, entries );
		for ( int i = 0; i < entrygroups.size(); i++ )
			appendGroup( ( (Long) entrygroups.get( i ) ).longValue(), outputBuffer, entries );
		// The list only served as that written-once record.
		entries.clear();
		boolean ok = writeToFile( outputBuffer, file );
		return ok;
	}

	/**
	 * The order of the replacements matters: the text's own ampersands become "&sect;" first, so
	 * the entities added after it stay intact and the import can undo each step.
	 */
	private static final StringBuffer escapeHtml( StringBuffer inputBuffer )
	{
		StringBuffer outputBuffer = new StringBuffer( inputBuffer.toString().replaceAll( "&", "&sect;" ) );
		// Braces become bold tags whose quotes are backslash-escaped, so they don't end the
		// double-quoted strings formatEntryBlock writes around each entry.
		StringBuffer buffer1 = new StringBuffer( outputBuffer.toString().replaceAll( "\\{", "<b class=\\\\\"udar\\\\\">" ) );
		StringBuffer buffer2 = new StringBuffer( buffer1.toString().replaceAll( "\\}", "</b>" ) );
		// Apostrophes are wrapped in bold tags, and the German umlauts and ß turn into named
		// entities.
		StringBuffer buffer3 = new StringBuffer( buffer2.toString().replaceAll( "'", "<b>'</b>" ) );
		StringBuffer buffer4 = new StringBuffer( buffer3.toString().replaceAll( "Ä", "&Auml;" ) );
		StringBuffer buffer5 = new StringBuffer( buffer4.toString().replaceAll( "ä", "&auml;" ) );
		StringBuffer buffer6 = new StringBuffer( buffer5.toString().replaceAll( "Ö", "&Ouml;" ) );
		StringBuffer buffer7 = new StringBuffer( buffer6.toString().replaceAll( "ö", "&ouml;" ) );
		StringBuffer buffer8 = new StringBuffer( buffer7.toString().replaceAll( "Ü", "&Uuml;" ) );
		StringBuffer buffer9 = new StringBuffer( buffer8.toString().replaceAll( "ü", "&uuml;" ) );
		StringBuffer buffer10 = new StringBuffer( buffer9.toString().replaceAll( "ß", "&szlig;" ) );
		StringBuffer buffer11 = new StringBuffer( buffer10.toString().replaceAll( "%", "&amp;" ) );
		outputBuffer = buffer11;
		return ( outputBuffer );
	}

	/* ---------- local functions --------- */

	private static boolean writeToFile( StringBuffer sb, File file )
	{
		// ok starts true and turns false on any exception from opening the stream or writing; a
		// failing close is ignored and leaves it unchanged.
		boolean ok = true;
		OutputStreamWriter writer = null;
		try
		{
			// The encoding comes from the export charset setting, not the platform default.
			writer = new OutputStreamWriter( new FileOutputStream( file ), AppSettings.getCharsetExport() );
			writer.write( sb.toString() );
		} catch ( FileNotFoundException exception )
		{
			ok = false;
		} catch ( IOException exception )
		{
			ok = false;
		} catch ( Exception e )
		{
			ok = false;
		} finally
		{
			if ( writer != null )
				try
				{
					writer.close();
				} catch ( Exception exception )
				{
				}
		}
		return ( ok );
	}

	private static final void appendGroup( long entrygroup, StringBuffer buffer, Vector entries )
	{
		// Depth-first: every child subtree is handled before this group's own level, so deeper
		// blocks appear earlier in the output.
		Group group = WordStore.findGroup( entrygroup );
		if ( !group.isLeaf() )
		{
			for ( int i = 0; i < group.getChildCount(); i++ )
				appendGroup( WordStore.getGroupId( (Group) group.getChildAt( i ), 6 ),
						buffer, entries );
		}
		Group parent = group.getParent();
		// The root and groups directly under it write no block of their own; testing isRoot first
		// keeps parent.isRoot() from running on the root.
		if ( group.isRoot() || parent.isRoot() )
			return;
		Vector headers = new Vector();
		boolean first = true;
		int k = 0; // counter of non empty groups
		Group g = parent;
		// Collects field 9 of the parent and of each ancestor below the root, nearest first;
		// appendHeader prints them reversed, top-most first.
		while ( !g.isRoot() )
		{
			headers.add( WordStore.getGroupField( g, 9 ) );
			g = g.getParent();
		}
		// Writes one block per child of the parent that is still in entries. Example: parent P has
		// children A, B and C, with only A and C selected and non-empty; appendGroup(A) writes A
		// as block 0 and C as block 1 and removes both ids, so the later appendGroup(C) finds
		// neither and adds nothing.
		for ( int i = 0; i < parent.getChildCount(); i++ )
		{
			Group ngroup = (Group) parent.getChildAt( i );
			int idx = entries.indexOf( Long.valueOf( WordStore
					.getGroupId( ngroup, 6 ) ) );
			if ( idx == -1 )
				continue; // entry group not in selection list
			entries.remove( Long.valueOf(
					WordStore.getGroupId( ngroup, 6 ) ) );
			// Empty groups are removed from entries too, but write nothing and do not advance k.
			if ( WordStore.countEntries( ngroup, false ) == 0 )
				continue;
			SearchFilter filter = new SearchFilter();
			filter.setRecurse( false );
			filter.setGroup( WordStore.getGroupId( ngroup, 6 ) );
			Vector result = WordStore.searchEntries( filter );
			// The header is written only before the first block, so a parent with no written child
			// adds no text at all.
			if ( first )
			{
				first = false;
				appendHeader( buffer, headers );
			}
			StringBuffer tmpBuffer = new StringBuffer();
			// The trailing comma depends on the child's index among all of the parent's children,
			// not among the written blocks.
			tmpBuffer.append(
					formatEntryBlock( null, result, k, WordStore.getGroupField( (Group) parent.getChildAt( i ),
							9 ), i != parent.getChildCount() - 1 ) );
			buffer.append( escapeHtml( tmpBuffer ) );
			k++;
		}
		// Closes the array only when a header opened it.
		if ( !first )
		{
			buffer.append( ");" + lineSeparator );
			buffer.append( lineSeparator );
		}
	}

	/**
	 * Writes two blank lines, one comment line per header, a blank line and then the opening of
	 * the array.
	 */
	private static final void appendHeader( StringBuffer buffer, Vector headers )
	{
		buffer.append( lineSeparator );
		buffer.append( lineSeparator );
		for ( int i = headers.size() - 1; i >= 0; i-- )
			buffer.append( "// " + (String) headers.get( i ) + lineSeparator );
		buffer.append( lineSeparator );
		buffer.append( "$arrayWords=array(" + lineSeparator );
	}

	/**
	 * Formats one keyed block: a line "\"<position>\" => array(\" + +<name>\"," followed by one
	 * double-quoted string per entry whose fields are joined by "+" and line breaks. With no
	 * entries only the key line and a blank line come out, without a closing parenthesis.
	 */
	private static final StringBuffer formatEntryBlock( StringBuffer buffer, Vector entries, int position, String name,
			boolean include_separator )
	{
		StringBuffer outputBuffer = new StringBuffer();
		outputBuffer.append(
				new StringBuilder().append( "\"" ).append( position ).append( "\" => array(\"" ).append( " + +" ).append(
						name ).append( "\"," ).append( lineSeparator ).toString() );
		outputBuffer.append( lineSeparator );
		for ( int i = 0; i < entries.size(); i++ )
		{
			// Fields 1, 3 and 2 always appear, with null turned into a single space.
			outputBuffer.append( "    \"" + nullToSpace( WordStore.getEntryField( (Entry) entries.get( i ),
					1 ) ) + "+"
					+ lineSeparator );
			outputBuffer.append( "    " + nullToSpace( WordStore.getEntryField( (Entry) entries.get( i ),
					3 ) )
					+ "+" + lineSeparator + "    "
					+ nullToSpace( WordStore.getEntryField( (Entry) entries.get( i ),
							2 ) ) );
			// Field 5 is added only when it is not blank, and field 4 only when field 5 was added
			// as well.
			if ( !WordStore.getEntryField( (Entry) entries.get( i ), 5 ).trim()
					.equals( "" ) )
			{
				outputBuffer.append( "+" + lineSeparator + "    "
						+ WordStore.getEntryField( (Entry) entries.get( i ), 5 ) );
				if ( !WordStore.getEntryField( (Entry) entries.get( i ), 4 ).trim()
						.equals( "" ) )
				{
					outputBuffer.append( "+" + lineSeparator + "    "
							+ WordStore.getEntryField( (Entry) entries.get( i ), 4 ) );
				}
			}
			outputBuffer.append( "\"" );
			// Entries are separated by a comma and a blank line; after the last one the array is
			// closed and, if include_separator is set, followed by a comma.
			if ( i != entries.size() - 1 )
			{
				outputBuffer.append( "," + lineSeparator );
				outputBuffer.append( lineSeparator );
			} else
			{
				outputBuffer.append( lineSeparator );
				outputBuffer.append( lineSeparator );
				outputBuffer.append( "   )" );
				if ( include_separator )
				{
					outputBuffer.append( "," + lineSeparator );
					outputBuffer.append( lineSeparator );
				} else
					outputBuffer.append( lineSeparator );
			}
		}
		return outputBuffer;
	}

	/**
	 * Keeps the "+" layout intact when a field is null.
	 */
	private static final String nullToSpace( String str )
	{
		if ( str == null )
			return " ";
		else
			return str;
	}

	/* ------------ exported functions --------------- */

	static boolean exportDataFile( Vector grouplist, File file, boolean addenums )
	{
		// Builds a fresh "root" group holding copies of the selected subtrees, collects the
		// entries of those groups with a search filter and writes both through DictionaryFiles,
		// passing addenums on.
		WordStore.removeNestedIds( grouplist );
		Group root = WordStore.createGroup( "root", 4 );
		for ( int i = 0; i < grouplist.size(); i++ )
		{
			Group g = WordStore.findGroup( ( (Long) grouplist.get( i ) ).longValue() );
			root.add( DictionaryFiles.cloneGroupTree( g ) );
		}
		SearchFilter filter = new SearchFilter();
		filter.setGroupsInclude( grouplist );
		Vector entries = WordStore.searchEntries( filter );
		Data data = new Data();
		data.setRoot( root );
		data.setItems( entries );
		boolean ok = DictionaryFiles.writeData( data, file, addenums );
		return ok;
	}

	// for dialog version
	static boolean exportDataFileWithOptions( Vector grouplist, File file, boolean addenums )
	{
		WordStore.removeNestedIds( grouplist );
		Group root = WordStore.createGroup( "root", 4 );
		for ( int i = 0; i < grouplist.size(); i++ )
		{
			Group g = WordStore.findGroup( ( (Long) grouplist.get( i ) ).longValue() );
			root.add( DictionaryFiles.cloneGroupTree( g ) );
		}
		SearchFilter filter = new SearchFilter();
		filter.setGroupsInclude( grouplist );
		Vector entries = WordStore.searchEntries( filter );
		// The info dialog is shown over the copied tree together with the entry count before
		// anything is written.
		GroupInfoDialog gid = new GroupInfoDialog( MainWindow.getFrame(), true, root, null, entries.size() );
		gid.setVisible( true );
		// A cancelled dialog stops the export and returns false.
		if ( gid.isCancelled() )
			return false;
		// The extras are set after the dialog closes, so "h" takes whatever value "d" holds at
		// that point.
		root.getExtras().put( "g", "g4w" );
		root.getExtras().put( "h", root.getExtras().get( "d" ) );
		Data data = new Data();
		data.setRoot( root );
		data.setItems( entries );
		boolean ok = DictionaryFiles.writeData( data, file, addenums );
		return ok;
	}

	static boolean exportFile( Vector entries, File file, boolean addenums )
	{
		// Delegates to DictionaryFiles.saveEntries for the given entries, with no group handling.
		boolean ok = DictionaryFiles.saveEntries( entries, file, addenums );
		return ( ok );
	}

	static boolean exportArray( Vector entries, File file )
	{
		// Writes all given entries as one block keyed 0 and named "Export"; with no headers,
		// appendHeader writes only blank lines and the array opening.
		StringBuffer outputBuffer = new StringBuffer( 10 * 1024 ); // 10kB
		appendHeader( outputBuffer, new Vector() );
		StringBuffer tmpBuffer = new StringBuffer();
		tmpBuffer.append( formatEntryBlock( null, entries, 0, "Export", false ) );
		outputBuffer.append( escapeHtml( tmpBuffer ) );
		outputBuffer.append( ");" + lineSeparator + lineSeparator );
		boolean ok = writeToFile( outputBuffer, file );
		return ok;
	}
}
