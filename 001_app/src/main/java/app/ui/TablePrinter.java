package app.ui;

import java.awt.print.PrinterException;
import java.text.MessageFormat;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import app.trainer.MainWindow;

/** Utility class for printing jtables */
public final class TablePrinter
{
    /**
     * Prints nothing if the table is empty. Otherwise it asks whether to print only the selected
     * rows, asks for an optional header, and prints to fit the page width.
     */
    public static void printTable(WordListTable table, boolean previewMode)
    {
        // check if there are any entries available
        if (table.getRowCount() == 0)
        {
            // display message dialog
            JOptionPane.showMessageDialog(
                    MainWindow.getFrame(),
                    Messages.lookup("Dialog.Printing.Table.NoWordsAvailable"),
                    Messages.lookup("Dialog.Printing.Table.Notice"),
                    JOptionPane.INFORMATION_MESSAGE
            );
            return;
        }
    
        // check if only selected rows should be exported
        boolean onlySelected = false;
        if (table.getSelectedRowCount() > 0)
        {
            // display confirm dialog
            int choice = JOptionPane.showConfirmDialog(
                    MainWindow.getFrame(),
                    Messages.lookup("Dialog.Printing.Table.PrintSelectedWordsOnly"),
                    Messages.lookup("Dialog.Printing.Table.Notice"),
                    JOptionPane.YES_NO_CANCEL_OPTION
            );
            // Cancel and closing the dialog (CLOSED_OPTION) abort.
            if (choice == JOptionPane.CANCEL_OPTION || choice == JOptionPane.CLOSED_OPTION)
            {
                return;
            }
            onlySelected = (choice == JOptionPane.YES_OPTION);
        }
        
        // query header text
        String header = JOptionPane.showInputDialog(
            MainWindow.getFrame(),
            Messages.lookup("Dialog.Printing.Table.EnterHeader")
        );
        // Cancelling the header dialog yields null and still prints, just without a header. A
        // blank header is treated the same way.
        if (header != null && header.trim().equals("")) 
            header = null;
        
        // get a printable version of this view
        WordListTable printable = table.createView(onlySelected);
        
        // make the header and footer into message formats
        MessageFormat[] headerFooters = new MessageFormat[2];
        // Header and footer are MessageFormat patterns: {0} becomes the 1-based page number, and
        // single quotes are treated as quoting.
        if (header != null && header.length() > 0)
        {
            headerFooters[0] = new MessageFormat(header);
        }
        String footer = Messages.lookup("Dialog.Printing.Table.Page");
        if (footer != null && footer.length() > 0)
        {
            headerFooters[1] = new MessageFormat(footer);
        }

        // temporary frame for printable view
        final JFrame frame = new JFrame("Dummy");
        
        // add scrollpane
        frame.add(printable.getScrollPane());
        
        // size the frame to its content
        frame.pack();

        // print the table
        try
        {
            // Prints without a printer dialog, using default attributes. interactive=true shows a
            // status dialog while printing.
            printable.print(
                JTable.PrintMode.FIT_WIDTH,
                headerFooters[0],
                headerFooters[1],
                false,
                null,
                true
            );
        }
        // printing was unsuccessful
        catch(PrinterException e)
        {
            // print error message
            String message = MessageFormat.format
            (
                Messages.get("Dialog.Printing.Table.ErrorOccured"),
                e.getMessage()
            );
            JOptionPane.showMessageDialog(
                MainWindow.getFrame(),
                message,
                Messages.get("Dialog.Printing.Table.Error"),
                JOptionPane.ERROR_MESSAGE
            );
        }
        catch(Exception e)
        {
            // print error message
            String message = MessageFormat.format
            (
                Messages.get("Dialog.Printing.Table.ErrorOccured"),
                e.getMessage()
            );
            JOptionPane.showMessageDialog(
                MainWindow.getFrame(),
                message,
                Messages.get("Dialog.Printing.Table.Error"),
                JOptionPane.ERROR_MESSAGE
            );
        }
        frame.dispose();
    }
}
