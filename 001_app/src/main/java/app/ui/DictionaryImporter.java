/*
 * Does the whole import in its constructor: it opens a status-bar progress range of 2000, converts
 * the task's report markup, imports the entries from the task's source file, then sets progress to
 * the full 2000.
 */
package app.ui;

import app.trainer.StatusBar;

final class DictionaryImporter
{
    private DictionaryImportTask task;

    DictionaryImporter( DictionaryImportTask task )
    {
        this.task = task;

        StatusBar.startProgress( Messages.lookup( "Dialog.Dictionary.IO.Import.Status.Importing" ), 2000 );
        DictionaryImporter2.importWordEntries( DictionaryImporter2.convertMarkup( task.report ), task.source );
        StatusBar.setProgress( 2000 );
    }
}
