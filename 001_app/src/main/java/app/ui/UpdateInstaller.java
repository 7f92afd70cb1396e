/*
 * Runs a whole dictionary update inside its constructor. It empties and recreates the update
 * folder, reads the chosen file, lets the user confirm in a GroupInfoDialog, replaces the
 * in-memory dictionary and copies the file into the folder as data. Each step runs only while
 * error is still null, so the first failure skips the rest. Progress and the final message go to
 * the status bar, and on any error the folder is deleted.
 */
package app.ui;

import java.io.File;

import app.trainer.AppSettings;
import app.trainer.MainWindow;
import app.trainer.Starter;
import app.trainer.StatusBar;
import rus.data.Data;
import rus.data.WordStore;

final class UpdateInstaller {
	private FileTask source;
	
	UpdateInstaller(FileTask task) {
		source = task;
		
		StatusBar.startProgress("Aktualisierungsvorgang l\u00e4uft...", -1);			
		
		String error = null;
		
		// Starter.updateDir is emptied first so that only the new file ends up there; any leftover
		// entry aborts the update.
		File f = new File(Starter.updateDir);
		if(f.exists()) {
			DictionaryFiles.deleteRecursively(f);
			if(f.listFiles().length > 0)
				error = "Fehler: Tempor\u00e4rer Aktualisierungsordner konnte nicht geleert werden.";
				 
		}

		if(error == null) {
			f.mkdirs();
			if(!f.exists())
				error = "Fehler: Tempor\u00e4rer Aktualisierungsordner konnte nicht angelegt werden.";			
		}
		
		Data x = null;
		if(error == null) {
			StatusBar.setMessage("Schritt 1: Einladen des neuen W\u00f6rterbuches...");
			x = DictionaryFiles.readData(source.file, true);

			// A null result means the file could not be read as a dictionary.
			if(x == null)
				error = "Die ausgew\u00e4hlte Datei ist keine W\u00f6rterbuchdatei!";
			else {
				GroupInfoDialog info = new GroupInfoDialog(MainWindow.getFrame(), true, WordStore.getRoot(), x.getRoot());
				info.setVisible(true);				
				// Cancelling here stops the update before anything in memory is changed.
				if(info.isCancelled()) {
					error = "Die Aktualisierung wurde abgebrochen.";
					DictionaryFiles.deleteRecursively(f); 
				}
			}
		}

		if(error == null) {
			// Only from here on is the loaded dictionary replaced, so a failure in step 3 leaves
			// the new data in memory but no saved copy.
			WordStore.resetDictionary(1);
		}
		
		if(error == null) {
			StatusBar.setMessage("Schritt 2: Entpacken des neues W\u00f6rterbuches...");
			DictionaryFiles.buildIdMapping(x.getRoot(), x.getItems(), -1, null, 1);
			WordStore.setExtraTable(x.getIndex());
			DictionaryFiles.writeEntryFiles();
			WordStore.importIndex(x);
			// the reset above also removed the add-on dictionaries; load them again as the start does
			DictionaryImporter2.importExtensionFiles(AppSettings.getAddOnDataFiles());
			WordStore.notifyChanged(true, true);
		}
		
		if(error == null) {
			StatusBar.setMessage("Schritt 3: Speichern des neues W\u00f6rterbuches...");
			/** save new dictionary */
			boolean success = DictionaryFiles.copyFile(source.file, new File(f, "data"));
			if(!success) {
				DictionaryFiles.deleteRecursively(f);
				error = "Fehler beim Speichern des aktuellen W\u00f6rterbuches. Bitte verlassen und starten Sie die Software erneut.";
			}
			else {
				// The dirty and recent flags are cleared only after the file copy succeeded.
				WordStore.clearDirty();
				WordStore.clearRecentFlags();
			}
		}
		
		if(error == null) {
			StatusBar.setMessage("Die Aktualsierung war erfolgreich. Beim n\u00e4chsten Programmstart wird sie vollst\u00e4ndig abgeschlossen.");
			StatusBar.finishProgress();
		}
		else {
			StatusBar.showMessage(error, 1);
			StatusBar.hideProgress();
			DictionaryFiles.deleteRecursively(f);
		}
	}
}
