/*
 * Shows a modal dialog that lists the add-on dictionary files in Starter.addonDataDir. From it the
 * user can install a file, which copies it into that directory, or delete the selected file. When
 * the dialog closes, the names of the entries flagged active are saved to AppSettings. The
 * constructor builds the layout, calls loadDictionaries and then blocks in setVisible.
 * loadDictionaries fills dictionaries with one Hashtable per valid file and rebuilds the table
 * model over that list. The static handlers work on the same dialog, so the row indices of
 * dictionaries, tableModel and dictionaryTable must stay aligned.
 */
package app.ui;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import app.trainer.AppSettings;
import app.trainer.MainWindow;
import app.trainer.Starter;
import rus.data.Data;

public final class AddOnDictionaryDialog extends JDialog
{
	private static final long serialVersionUID = -6812136330507061292L;
	
	/**
	 * One Hashtable per add-on file, in table-row order; each holds the file's extras plus the
	 * filename and active keys added in loadDictionaries.
	 */
	Vector dictionaries = null;
	/**
	 * Rebuilt on every loadDictionaries call; removeSelectedDictionary fires row-deletion events
	 * on it.
	 */
	AbstractTableModel tableModel = null;

    public AddOnDictionaryDialog(Frame frame)
    {
        super(frame);
        
        ResourceBundle res = ResourceBundle.getBundle("rus.resources.rus");
        contentPanel = new JPanel();
        infoLabel1 = new JLabel();
        tableScroll = new JScrollPane();
        dictionaryTable = new JTable();
        infoLabel2 = new JLabel();
        buttonPanel = new JPanel();
        newEntryButton = new JButton();
        removeEntryButton = new JButton();
        downloadButton = new JButton();

        CellConstraints cc = new CellConstraints();
        setTitle(res.getString("AddOnDictionaries.this.title"));
        setResizable(false);
        setModal(true);
        // 2 is WindowConstants.DISPOSE_ON_CLOSE, so closing the window disposes the dialog and
        // lets the blocked setVisible call return.
        setDefaultCloseOperation(2);
        Container contentPane = getContentPane();
        // A single column at least 400 dialog units wide that grows with the window.
        contentPane.setLayout(new FormLayout("max(default;400dlu):grow", "default"));
        contentPanel.setBorder(Borders.DIALOG_BORDER);
        // Rows 1, 3, 5 and 7 hold the first label, the table, the second label and the button row;
        // rows 2, 4 and 6 are gaps.
        contentPanel.setLayout(new FormLayout(ColumnSpec.decodeSpecs("default:grow")
		        , new RowSpec[] {FormFactory.DEFAULT_ROWSPEC
		        , FormFactory.LINE_GAP_ROWSPEC
		        , FormFactory.DEFAULT_ROWSPEC
		        , FormFactory.LINE_GAP_ROWSPEC
		        , FormFactory.DEFAULT_ROWSPEC
		        , FormFactory.UNRELATED_GAP_ROWSPEC
		        , FormFactory.DEFAULT_ROWSPEC
		      }));
        infoLabel1.setText(res.getString("AddOnDictionaries.label1.text"));
        contentPanel.add(infoLabel1, cc.xy(1, 1));
        tableScroll.setViewportView(dictionaryTable);
        contentPanel.add(tableScroll, cc.xy(1, 3));
        infoLabel2.setText(res.getString("AddOnDictionaries.label2.text"));
        contentPanel.add(infoLabel2, cc.xy(1, 5));
        // Buttons sit in columns 1, 3 and 5; the glue column 4 takes the spare width and pushes
        // the last button to the right edge.
        buttonPanel.setLayout(new FormLayout(new ColumnSpec[] {FormFactory.DEFAULT_COLSPEC
		        , FormFactory.LABEL_COMPONENT_GAP_COLSPEC
		        , FormFactory.DEFAULT_COLSPEC
		        , FormFactory.GLUE_COLSPEC
		        , FormFactory.DEFAULT_COLSPEC
		      }, RowSpec.decodeSpecs("default")));
        newEntryButton.setText(res.getString("AddOnDictionaries.buNewEntry.text"));
        newEntryButton.addActionListener(new AddDictionaryListener(this));
        buttonPanel.add(newEntryButton, cc.xy(1, 1));
        removeEntryButton.setText(res.getString("AddOnDictionaries.buRemoveEntry.text"));
        // Starts disabled because no row is selected yet; the selection listener added below
        // receives later row changes.
        removeEntryButton.setEnabled(false);
        removeEntryButton.addActionListener(new DeleteDictionaryListener(this));
        buttonPanel.add(removeEntryButton, cc.xy(3, 1));
        downloadButton.setText(res.getString("AddOnDictionaries.buDownloadAddOnData.text"));
        downloadButton.addActionListener(new CancelListener(this));
        buttonPanel.add(downloadButton, cc.xy(5, 1));
        contentPanel.add(buttonPanel, cc.xy(1, 7));
        contentPane.add(contentPanel, cc.xy(1, 1));
        pack();
        setLocationRelativeTo(getOwner());
        dictionaryTable.getSelectionModel().addListSelectionListener(new RowSelectionListener(this));
        // Must run before setVisible, because the dialog is modal and setVisible blocks until the
        // user closes it.
        loadDictionaries();
        setVisible(true);
        // Runs only after the modal dialog has closed. It collects the filename of every entry
        // whose active value is Boolean.TRUE and saves that list as the add-on data files.
        Vector active = new Vector();
        for(int i = 0; i < dictionaries.size(); i++)
            if((Boolean) ((Hashtable) dictionaries.get(i)).get("active") == Boolean.TRUE)
                active.add((String) ((Hashtable) dictionaries.get(i)).get("filename"));
        AppSettings.setAddOnDataFiles(active);
        // Drops the references once the settings are saved.
        tableModel = null;
        dictionaries = null;
    }

    /**
     * Rescans the add-on directory and replaces both the entry list and the table model, so it can
     * be called again after an install to show the new file.
     */
    final void loadDictionaries()
    {
        AddOnDictionaryDialog addondict = this;
        
        Vector dictlist = new Vector();
        File directory;
        // If the directory is missing or is a plain file, the list stays empty and the table shows
        // no rows.
        if((directory = new File(Starter.addonDataDir)).exists() && directory.isDirectory())
        {
            File list[] = directory.listFiles();
            Data data;
            for(int i = 0; i < list.length; i++)
                if(list[i] != null && !list[i].isDirectory() && isAddOnDictionary(data = DictionaryFiles.readData(list[i], true)))
                {
                    Hashtable dictionary;
                    (dictionary = data.getRoot().getExtras()).put("filename", list[i].getName());
                    dictionary.put("active", AppSettings.isAddOnDataFile(list[i].getName()));
                    dictlist.add(dictionary);
                }

        }
        dictionaries = dictlist;
        addondict.tableModel = new RowTableModel(addondict, dictionaries);
        // 0 is ListSelectionModel.SINGLE_SELECTION, so getSelectedRow names the one row the remove
        // handler acts on.
        addondict.dictionaryTable.setSelectionMode(0);
        addondict.dictionaryTable.getTableHeader().setReorderingAllowed(false);
        addondict.dictionaryTable.setModel(addondict.tableModel);
        DefaultTableCellRenderer renderer;
        (renderer = new DefaultTableCellRenderer()).setHorizontalAlignment(JLabel.CENTER);
        addondict.dictionaryTable.getColumnModel().getColumn(1).setCellRenderer(renderer);
        addondict.dictionaryTable.getColumnModel().getColumn(2).setCellRenderer(renderer);
        Object editor = null;
        // Column 0 gets preferred width 100 and every other column gets 30, so the first column is
        // the widest.
        for(int i = 0; i < addondict.dictionaryTable.getColumnModel().getColumnCount(); i++)
        {
            TableColumn column = addondict.dictionaryTable.getColumnModel().getColumn(i);
            if(i == 0)
                column.setPreferredWidth(100);
            else
                column.setPreferredWidth(30);
        }

    }

    /**
     * Accepts only data whose root extras map the key g to the string g4w. Null data, a null root
     * or null extras give false, and so does a missing g key, since equals(null) is false.
     */
    static boolean isAddOnDictionary(Data data)
    {
        if(data != null && data.getRoot() != null && data.getRoot().getExtras() != null)
        {
            if("g4w".equals(data.getRoot().getExtras().get("g")))
                return true;
            else
                return false;
        } else
        {
            return false;
        }
    }

    // Button handlers, invoked by the listener classes
    static void installAddOnDictionary(AddOnDictionaryDialog dialog, ActionEvent event)
    {
        File file;
        // Cancelling the chooser, or picking a missing file or a directory, ends the handler with
        // no message.
        if((file = DictionaryFiles.chooseFile("Erweiterungs-W\u00f6rterbuchdatei ausw\u00e4hlen", 0)) != null && file.exists()
                && !file.isDirectory())
        {
            Data data;
            if((data = DictionaryFiles.readData(file, true)) != null && isAddOnDictionary(data))
            {
                File directory;
                (directory = new File(Starter.addonDataDir)).mkdirs();
                File target;
                // An existing file with the same name is left in place and no message is shown;
                // the list is still reloaded.
                if(!(target = new File(directory, file.getName())).exists())
                {
                    if(DictionaryFiles.copyFile(file, target))
                        DialogUtils.showInfo(dialog, "Information", "Das Erweiterungs-W\u00f6rterbuch wurde erfolgreich installiert.");
                    else
                        DialogUtils.showError(dialog, "Fehler", "Es ist ein Fehler bei der Installation aufgetreten.");
                }
                // Reloads in both the copy and the name-clash case, so a newly copied file appears
                // as a new row.
                dialog.loadDictionaries();
                return;
            }
            // Reached when the file cannot be read or is not an add-on dictionary.
            DialogUtils.showError(dialog, "Fehler", "Die ausgew\u00e4hlte Datei ist keine Erweiterungs-W\u00f6rterbuchdatei.");
        }
    }

    static void removeSelectedDictionary(AddOnDictionaryDialog dialog, ActionEvent event)
    {
        int selectedRow;
        // The question is asked before the selection is read; with no selected row (-1), nothing
        // happens even after a yes.
        if(DialogUtils.confirm(Messages.get("AddOnDictionaries.remove.header"), Messages.get("AddOnDictionaries.remove.question"))
                && (selectedRow = dialog.dictionaryTable.getSelectedRow()) != -1)
        {
            // The table row index is also the index into dictionaries, which holds because the
            // model shows them in the same order and no sorter is set here.
            String filename = (String) ((Hashtable) dialog.dictionaries.get(selectedRow)).get("filename");
            File file;
            // If the file is already gone or is a directory, the row stays in both the list and
            // the table.
            if(!(file = new File(Starter.addonDataDir, filename)).exists() || file.isDirectory())
                return;
            file.delete();
            // The entry leaves the list before the event fires, so the model reports the new row
            // count when the table updates.
            dialog.dictionaries.remove(selectedRow);
            dialog.tableModel.fireTableRowsDeleted(selectedRow, selectedRow);
        }
    }

    static void openDownloadPage(AddOnDictionaryDialog dialog, ActionEvent event)
    {
        // Hands the fixed download page address to MainWindow.openUrl.
        MainWindow.openUrl("http://www.vocab-trainer.example/wbs.php");
    }

    private JPanel contentPanel;
    private JLabel infoLabel1;
    private JScrollPane tableScroll;
    /**
     * Package-private, like removeEntryButton, so other classes in app.ui can reach them.
     */
    JTable dictionaryTable;
    private JLabel infoLabel2;
    private JPanel buttonPanel;
    private JButton newEntryButton;
    JButton removeEntryButton;
    private JButton downloadButton;
}
