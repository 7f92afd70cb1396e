package app.ui;

import java.awt.Color;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.HeadlessException;
import java.awt.print.Printable;
import java.awt.print.PrinterAbortException;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.text.MessageFormat;
import java.util.Vector;

import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.event.EventListenerList;
import javax.swing.table.TableColumn;

import app.trainer.AppSettings;
import app.trainer.ColorMode;
import app.trainer.MainWindow;
import app.trainer.Starter;
import rus.data.Entry;
import rus.data.SearchFilter;
import rus.data.WordStore;

/**
 * Tabelle für Wörter.
 */
public final class WordListTable {

	// colors
	static final Color colorYellow = new Color(250, 250, 200);
	static final Color colorGreen = new Color(220, 255, 220);
	static final Color colorRed = new Color(255, 220, 220);
	static final Color colorPink = new Color(255, 230, 230);
	static final Color colorBlue = new Color(230, 230, 255);
	
	// UI
	final JTable table;
	private final JScrollPane scrollPane;
	
	// model
	final EntryTableModel model;
	final SortingTableModel sorter;
	
	// event listeners
	private final EventListenerList listenerList = new EventListenerList();

	// options
	private final int flags;
	private final boolean sortEnabled;
	private final int sortColumn;
	final boolean grouped;
	final boolean bordered;
	final boolean showsIcons;
	boolean compact;
	private final boolean compactAllowed;
	final boolean editable;
	private final int layoutMode;
	private final boolean wrapText;
	
	// state
	ColorMode filter;
	boolean updating = false;
	Throwable printError;
	boolean refreshPending = false;
	boolean printing = false;
	boolean closed = false;
	private boolean mouseDisabled = false;
	
	//*********************************************************************
	//
	// constructor
	//
	//*********************************************************************

	/**
	 * Creates a new word list table.
	 * @param bFlags  option flags
	 */
	public WordListTable(int bFlags) {
		// Each option is one bit of bFlags; a bit that is not set leaves the option off.
		sortEnabled = (bFlags&0x1)!=0;
		grouped = (bFlags&0x4)!=0;
		bordered = (bFlags&0x8)!=0;
		showsIcons = (bFlags&0x10)!=0;
		compact = (bFlags&0x20)!=0;
		compactAllowed = (bFlags&0x80000)!=0;
		mouseDisabled = (bFlags&0x100000)!=0;
		// Compact mode needs the 0x80000 permission bit; without it a set 0x20 bit has no effect.
		if (!compactAllowed)
			compact = false;
		editable = (bFlags&0x10000)!=0;
		// first layout flag that is set, otherwise 0x1000
		layoutMode = (bFlags&0x100)!=0 ? 0x100 :
				(bFlags&0x200)!=0 ? 0x200 :
				(bFlags&0x400)!=0 ? 0x400 :
				(bFlags&0x800)!=0 ? 0x800 :
				0x1000;
		// Of the bits 0x2000, 0x4000 and 0x8000 the lowest set one picks the initial sort column
		// 0, 1 or 2; with none set, -1 means unsorted.
		sortColumn =
			(bFlags&0x2000)!=0 ? 0 :
			(bFlags&0x4000)!=0 ? 1 :
			(bFlags&0x8000)!=0 ? 2
			: -1
		;
		wrapText = (bFlags&0x40000)!=0;
		
		this.flags = bFlags;
		// The stress mode is read once here and again on every reload, so the table follows later
		// changes to the setting.
		filter = AppSettings.stressMode; // current mode
		model = EntryTableModel.create(wrapText, layoutMode, grouped);
		model.setSearchMode(filter);
		model.setExtended(compact);
		sorter = new SortingTableModel(model);
		if (sortColumn != -1)
			sorter.setSortColumn(sortColumn, true);
		// The JTable shows the sorter, not the raw model, so view row indices must go through the
		// sorter to reach entries.
		table = new JTable(sorter);
		scrollPane = new JScrollPane(table, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		if (sortEnabled) {
			sorter.installRenderer(table.getTableHeader());
			sorter.installHeaderSort(table);
		}
		table.setDefaultRenderer(ImageIcon.class, new HighlightCellRenderer(this));
		table.setDefaultRenderer(String.class, new TextCellRenderer(this));
		
		// Export views stop here: no selection, listeners, mouse handling or store refresh
		// registration are set up for them.
		if ((bFlags&0x20000)!=0) {
			// configure as export model
			model.setAlternate(true);
			return;
		}
		
		// mouse options
		table.setColumnSelectionAllowed(false);
		// 0x40 wins over 0x80; with neither bit set, rows cannot be selected at all.
		int selectMode = (bFlags&0x40)!=0 ? ListSelectionModel.SINGLE_SELECTION :
			(bFlags&0x80)!=0 ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION : -1;
		if (selectMode != -1) {
			table.setRowSelectionAllowed(true);
			table.setSelectionMode(selectMode);
		} else {
			table.setRowSelectionAllowed(false);
		}

		// add listeners
		table.getSelectionModel().addListSelectionListener(new TableSelectionListener(this));
		table.addHierarchyListener(new HierarchyChangeListener(this));
		model.addTableModelListener(new TableModelChangeListener(this));
		// For non-admin users the copy action is replaced, so the table's copy key binding runs
		// NullAction instead.
		if (!Starter.admin) {
			NullAction na = new NullAction(this);
			table.getActionMap().put("copy", na);
		}
		if (model.canEdit()) {
			table.addMouseListener(new ColumnClickListener(this));
		}
		if (!mouseDisabled) {
			table.addMouseListener(new EntryDoubleClickListener(this));
		}
		// The store calls back into this table on changes; a table that is never registered here
		// would not refresh.
		WordStore.addRefreshListener(this);
	}
	
	//*********************************************************************
	//
	// event management
	//
	//*********************************************************************
	
	public final void addEntryListener(SelectionListener listener) {
		listenerList.add(SelectionListener.class, listener);
	}
	
	final void fireSelectionChanged() {
		Object[] listeners = listenerList.getListenerList();
		// EventListenerList stores pairs of class and listener, so the loop steps by two and
		// visits listeners newest first.
		for (int i = listeners.length-2; i>=0; i-=2) {
			if (listeners[i]==SelectionListener.class) {
				// A new event with a fresh copy of the selection is built for every matching
				// listener.
				ItemsEvent nev = new ItemsEvent(this, getSelectedEntries());
				((SelectionListener)listeners[i+1]).onItemsChanged(nev);
			}
		}
	}

	final void fireUpdated() {
		Object[] listeners = listenerList.getListenerList();
		for (int i = listeners.length-2; i>=0; i-=2) {
			if (listeners[i]==UpdateListener.class) {
				new NotifyEvent(this);
				((UpdateListener)listeners[i+1]).onEvent();
			}
		}
	}

	public final void addUpdateListener(UpdateListener listener) {
		listenerList.add(UpdateListener.class, listener);
	}

	//*********************************************************************
	//
	// load data
	//
	//*********************************************************************

	/**
	 * Notification from the word store to refresh the list.
	 * Reloads at once if the table is showing, otherwise
	 * marks a pending refresh.
	 */
	public final void refreshWhenShown() {
		// A hidden table only sets the flag; the hierarchy listener can reload it once it is
		// shown.
		if (table.isShowing())
			reloadModel();
		else
			refreshPending = true;
	}
	
	/**
	 * Refresh: Reload table.
	 */
	public final void refresh()
	{
		reloadModel();
	}
	
	public final void markClosed()
	{
		closed = true;
	}
	
	/**
	 * Reloads the table.
	 */
	final synchronized void reloadModel() {
		
		// take over current stress mode
		filter = AppSettings.stressMode;
		model.setSearchMode(filter);
		// set properties
		final boolean old = compact;
		// Compact mode is taken from the transcription setting on each reload, and only where
		// compact is allowed.
		compact = compactAllowed ?
			AppSettings.showTranscriptionColumn : false;
		model.setExtended(compact);
		// reload and fire update event
		model.loadRows();
		// A change in compact mode changes the column set, so a structure event is needed;
		// otherwise a data event keeps the existing columns.
		if (compact!=old)
			model.fireTableStructureChanged();
		else
			model.fireTableDataChanged();
		refreshPending = false;
		
		// Column indices are view positions after the structure event: in compact mode the narrow
		// column is 4, otherwise 3. Both widths are pinned by equal min, max and preferred values.
		if (model.canEdit()) {
			if (compact) {
				table.getColumnModel().getColumn(1).setMinWidth(30);
				table.getColumnModel().getColumn(1).setMaxWidth(30);
				table.getColumnModel().getColumn(1).setPreferredWidth(30);
				table.getColumnModel().getColumn(4).setMinWidth(20);
				table.getColumnModel().getColumn(4).setMaxWidth(20);
				table.getColumnModel().getColumn(4).setPreferredWidth(20);
				
			} else {
				table.getColumnModel().getColumn(1).setMinWidth(30);
				table.getColumnModel().getColumn(1).setMaxWidth(30);
				table.getColumnModel().getColumn(1).setPreferredWidth(30);
				table.getColumnModel().getColumn(3).setMinWidth(20);
				table.getColumnModel().getColumn(3).setMaxWidth(20);
				table.getColumnModel().getColumn(3).setPreferredWidth(20);
			}
		}
	}

	//*********************************************************************
	//
	// Selection
	//
	//*********************************************************************

	/**
	 * Returns the table.
	 * @return table
	 */
	public final JTable getTable() {
		return table;
	}
	
	/**
	 * Returns the model.
	 * @return model
	 */
	public final SortingTableModel getSorter() {
		return sorter;
	}
	
	/**
	 * Returns scroll pane.
	 * @return scroll pane
	 */
	public final JScrollPane getScrollPane() {
		return scrollPane;
	}
	
	public final int getSelectedRowCount() {
		return table.getSelectedRowCount();
	}

	/**
	 * Selects the first row, if there is one.
	 */
	public final void selectFirst() {
		if (table.getRowCount() > 0)
			table.setRowSelectionInterval(0, 0);
	}
	
	public final int getRowCount() {
		return table.getRowCount();
	}

	/**
	 * The result is whatever the sorter reports as unsorted, not a count of rows.
	 */
	public final boolean hasRows() {
		return sorter.isUnsorted();
	}

	/**
	 * Returns the selected entries of type 2.
	 */
	public final Vector getSelectedOfType()
	{
		Vector b = getSelectedEntries();
		Vector l = new Vector();
		for (int i=0; i<b.size(); i++) {
			if (((Entry)b.get(i)).type == 2)
				l.add(b.get(i));
		}
		return l;
	}
	
	public final Vector getSelectedEntries()
	{
		// Indices are view rows and are mapped through the sorter, so the entries follow the
		// displayed order.
		final int indices[] = table.getSelectedRows();
		final Vector v = new Vector();
		if (indices==null||indices.length==0) return v;
		for (int row : indices) {
			v.add(sorter.getEntryAt(row));
		}
		return v;
	}
	
	public final Vector getAllEntries()
	{
		final Vector v = new Vector();
		// Goes through every view row, so the vector is in the current sort order.
		for (int r=0; r<table.getRowCount(); r++) {
			v.add(sorter.getEntryAt(r));
		}
		return v;
	}

	//*********************************************************************
	//
	// print
	//
	//*********************************************************************

    /**
     * Creates a new view with the column order and sorting of this view.
     * @param selection create view with selected entries
     * @return view
     */
    public final WordListTable createView(boolean selection) {
    	WordListTable view;
    	if (selection) {
    		Vector entries = getSelectedEntries();
    		SearchFilter f = new SearchFilter();
    		f.setGroupsInclude(new Vector());
    		f.setEntriesInclude(entries);
			// The view of a selection keeps this table's flags, adds the export bit, and forces
			// 0x400 as its only layout bit by clearing the other layout bits first.
			view = new WordListTable(((flags|0x20000|0x400)&~0x1b00));
    		view.setContent(f);
    	} else {
    		view = new WordListTable(flags|0x20000);
    		// Load modes other than 1024 and 2048 leave the new view with no content set.
    		switch (model.getLoadMode()) {
    		case 1024:
    			view.setContent(model.getSource());
    			break;
    		case 2048:
    			view.setEntries(model.getRows());
    			break;
    		}
    	}
    	// Reloading first creates the view's columns, so they exist before they are reordered.
    	view.reloadModel();
		JTable oldTable = table;
		JTable newTable = view.table;
		// collect columns of new table
		TableColumn[] tcols = new TableColumn[newTable.getTableHeader().getColumnModel().getColumnCount()];
		for (int i=0; i<tcols.length; i++)
			tcols[i] = newTable.getTableHeader().getColumnModel().getColumn(i);
		// remove all columns from new table
		for (TableColumn t : tcols)
			newTable.getTableHeader().getColumnModel().removeColumn(t);
		// add them to new table in the order of the old table
		for (int i=0; i<tcols.length; i++)
			newTable.getTableHeader().getColumnModel().addColumn(tcols[oldTable.getTableHeader().getColumnModel().getColumn(i).getModelIndex()]);
		// copy sort order
		if (sorter.getSortColumn()!=-1)
			view.sorter.sortByColumn(sorter.getSortColumn(), sorter.isAscending());
		newTable.setShowGrid(false);
		int fontSize = newTable.getFont().getSize();
		// A print font size setting of 1 means a fixed 8 point font; otherwise the table's current
		// size is kept.
		if (AppSettings.getPrintWordlistFontSize()==1)
			fontSize = 8;		
		newTable.setFont(new Font("Serif", Font.PLAIN, fontSize));
		newTable.getTableHeader().setDefaultRenderer(new FontCellRenderer(newTable.getFont().deriveFont(Font.BOLD)));
		newTable.setRowMargin(0);
		// Row height is the font size plus 3 pixels, e.g. 11 for the 8 point font, since the row
		// margin is 0.
		newTable.setRowHeight(3+newTable.getFont().getSize());
		return view;
    }
	
    /**
     * Prints the table, showing a progress dialog that allows cancellation.
	 * @param printMode printing mode that is used when printing the table
	 * @param headerFormat a <code>MessageFormat</code> specifying the text to be
	 *        used in printing the table header.  Can be <code>null</code>.
	 * @param footerFormat a <code>MessageFormat</code> specifying the text to be
	 *        used in printing the table footer.  Can be <code>null</code>.
	 * @param showPrintDialog not used
	 * @param attr not used; the job is printed with a new attribute set
	 * @param interactive not used
	 * @exception HeadlessException if isHeadless() returns true.
     * @exception PrinterException if all or part of the print job was not
     *        successfully printed.
     * @return <code>false</code> if printing was aborted,
     *        otherwise <code>true</code>.
	 */
    public final boolean print(JTable.PrintMode printMode, MessageFormat headerFormat,
                             MessageFormat footerFormat,
                             boolean showPrintDialog,
                             PrintRequestAttributeSet attr,
                             boolean interactive)
            throws PrinterException {
        boolean headless = GraphicsEnvironment.isHeadless();
        if (headless) {
            throw new HeadlessException("Can't run interactively.");
        }
        // complete editing before print
        if (table.isEditing() && !table.getCellEditor().stopCellEditing()) {
            table.getCellEditor().cancelCellEditing();
        }
        // A new, empty attribute set is used; the attr parameter is ignored.
        HashPrintRequestAttributeSet printAttr = new HashPrintRequestAttributeSet();
        PrinterJob job = MainWindow.getPrinterJob();
        job.setJobName(Starter.title+" - Wortliste");
        final Printable actualPrintable =
                table.getPrintable(printMode, headerFormat, footerFormat);
        // The printable is wrapped so that the progress label and message format set below can be
        // updated during printing.
        final EdtPrintable printable =
                new EdtPrintable(this, actualPrintable);
        job.setPrintable(printable, MainWindow.getPageFormat());
        String dialogTitle = UIManager.getString("PrintingDialog.titleProgressText");
        String labelText = UIManager.getString("PrintingDialog.contentInitialText");
        MessageFormat progressFormat = new MessageFormat(UIManager.getString("PrintingDialog.contentProgressText"));
        String abortText = UIManager.getString("PrintingDialog.abortButtonText");
        String cancelTooltip = UIManager.getString("PrintingDialog.abortButtonToolTipText");
        JButton abortButton = new JButton(abortText);
        abortButton.setToolTipText(cancelTooltip);
        JLabel label = new JLabel(labelText);
        JOptionPane pane = new JOptionPane(label,
                JOptionPane.INFORMATION_MESSAGE,
                JOptionPane.DEFAULT_OPTION,
                null, new Object[]{abortButton}, abortButton);
        printable.messageFormat = progressFormat;
        printable.label = label;
        JDialog dialog = pane.createDialog(
                table.getParent() instanceof JViewport ? table.getParent() : table,
                dialogTitle);
        // Closing the window does nothing by itself; closing goes through the window adapter,
        // which cancels the job first.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        AbortPrintAction ok = new AbortPrintAction(this, abortButton, dialog, label, printable, job);
        abortButton.addActionListener(ok);
        pane.getActionMap().put("close", ok);
        // make sure print shuts off when user closes
        WindowCloseAdapter wca;
        dialog.addWindowListener(wca = new WindowCloseAdapter(this, ok));
        printError = null;
        // The lock guards printError between the print thread and this thread.
        final Object lock = new Object();
        // fork the print thread
        Runnable runnable = new WindowHandle(
                this, job, printAttr, lock,	dialog, wca
        );
        Thread t = new Thread(runnable);
        t.start();
        // The modal dialog blocks here while the print thread runs, until it is closed or printing
        // ends.
        dialog.setVisible(true); // blocks until cancelled or print completed
        Throwable t2;
        // check error
        synchronized (lock) { // t2 from thread could have been written by now
        	t2 = printError;
        	printError = null;
		}
        // propagate thread's exceptions
        if (t2 != null) {
        	// An abort by the user counts as a normal outcome and returns false, not an error.
        	if (t2 instanceof PrinterAbortException)
        		return false; // abort
        	if (t2 instanceof PrinterException)
        		throw (PrinterException)t2;
        	if (t2 instanceof RuntimeException)
        		throw (RuntimeException)t2;
        	if (t2 instanceof Error)
        		throw (Error)t2;
        	// Any other throwable kind is checked, so it is wrapped.
        	throw new AssertionError(t2);
        }
        return true; // no errors during print
    }

    //*********************************************************************
	//
	// stuff
	//
	//*********************************************************************

	public final void setContent (SearchFilter search) {
		model.setSource(search);
	}

	public final void setEntries(Vector entries) {
		model.setRows(entries);
	}
	
	/**
	 * Sets the popup menu.
	 * @param popupMenu
	 */
	public final void setPopupMenu(JPopupMenu popupMenu) {
		table.setComponentPopupMenu(popupMenu);
		scrollPane.setComponentPopupMenu(popupMenu);
	}

	/**
	 * Enables or disables the list, its header and scroll pane.
	 */
	public final void setEnabled2(boolean enabled) {
		table.setEnabled(enabled);
		table.getTableHeader().setEnabled(enabled);
		scrollPane.setEnabled(enabled);
	}
	
	/** Is list enabled? */
	public final boolean isEnabled() {
		return table.isEnabled();
	}
	
	/**
	 * The table's model must be a SortingTableModel, or the cast fails.
	 */
	public static Vector getSelectedEntriesOf(JTable table) {
		final Vector v = new Vector();
		final int indices[] = table.getSelectedRows();
		if (indices == null || indices.length == 0)
			return v;
		final SortingTableModel model = (SortingTableModel)table.getModel();
		for (int index : indices) {
			v.add(model.getEntryAt(index));
		}
		return v;
	}
	
}
