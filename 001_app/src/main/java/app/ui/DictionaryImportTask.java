/*
 * Imports word entries from a source file on a worker thread, where the whole import runs inside
 * the DictionaryImporter constructor called from compute. onFinished then runs on the Swing
 * thread: it closes the progress display, warns about missing images, writes the entry files,
 * notifies the word store and hides the glass pane.
 */
package app.ui;

import java.io.File;

import javax.swing.JOptionPane;

import app.trainer.MainWindow;
import app.trainer.StatusBar;
import rus.data.WordStore;

final class DictionaryImportTask extends BackgroundTask
{
    final StringBuffer report;
    final File source;

    DictionaryImportTask( StringBuffer report, File source )
    {
        this.report = report;
        this.source = source;
    }

    public final Object compute()
    {
        return new DictionaryImporter( this );
    }

    public final void onFinished()
    {
        StatusBar.setMessage( Messages.lookup( "Dialog.Dictionary.IO.Import.Status.Finished" ) );
        StatusBar.finishProgress();

        // Images reported missing during the import, kept in DictionaryImporter2.imageWarnings,
        // are listed one per line in a single warning dialog.
        if ( DictionaryImporter2.imageWarnings.size() > 0 ) {
            String warnings = "Diese Bilder sind nicht im Verzeichnis vorhanden:\n";
            for ( int i = 0; i < DictionaryImporter2.imageWarnings.size(); i++ ) {
                warnings += ( " - " + DictionaryImporter2.imageWarnings.get( i ) + "\n" );
            }
            JOptionPane.showMessageDialog( null, warnings, DialogUtils.warningTitle, JOptionPane.WARNING_MESSAGE );
        }

        DictionaryFiles.writeEntryFiles();
        WordStore.notifyChanged( true, true );
        MainWindow.setGlassPaneVisible( false );
    }
}
