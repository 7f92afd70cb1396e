package app.ui;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import app.trainer.AppSettings;
import app.trainer.MainWindow;
import app.trainer.StatusBar;
import app.trainer.Starter;
import rus.data.Data;
import rus.data.Entry;
import rus.data.Group;
import rus.data.SearchFilter;
import rus.data.WordStore;

/**
 * File IO operations (load and save words from/to files).<br><br>
 *
 */
public final class DictionaryFiles {

	/**Current dictionary file*/
	private static File dictionaryFile = null;

	/**Reusable file chooser*/
	private static JFileChooser fileChooser = null;

	/**Base64 alphabet*/
	private static final char[] base64Alphabet = new char[64];
	/**Base64 decoding table*/
	private static final byte[] base64DecodeTable;
	static {
		// The alphabet is filled in the standard Base64 order A-Z, a-z, 0-9, '+', '/', so each
		// character's array index is its 6-bit value.
		int idx = 0;
		for (char c = 'A';c <= 'Z';c++) base64Alphabet[idx++] = c;
		for (char c = 'a';c <= 'z';c++) base64Alphabet[idx++] = c;
		for (char c = '0';c <= '9';c++) base64Alphabet[idx++] = c;
		base64Alphabet[idx++] = '+';
		base64Alphabet[idx]   = '/';

		// The decode table covers only char codes 0 to 127. Any character outside the alphabet
		// maps to -1, and a char code of 128 or above would index past the table.
		base64DecodeTable = new byte[128];
		for (int i = 0;i < base64DecodeTable.length;i++) base64DecodeTable[i] = -1;
		for (int i = 0;i < 64;i++) base64DecodeTable[base64Alphabet[i]] = (byte)i;
	}

	/**
	 *Set the current dictionary file.<br><br>
	 *
	 *@param file Current dictionary file
	 */
	public static final void setDictionaryFile(File file) {
		dictionaryFile = file;
		MainWindow.updateTitle();
	}

	/**
	 *Get the current dictionary file.<br><br>
	 *
	 *@return Current dictionary file
	 */
	public static final File getDictionaryFile() {
		return dictionaryFile;
	}

	/**
	 *Load dictionary files.<br><br>
	 */
	public static final void loadDictionary() {
		//Check update directory
		File updateDir = new File(Starter.updateDir);
		boolean updating = false;
		// A non-empty update directory replaces the plain files in the app data directory before
		// loading. Subdirectories are neither deleted nor copied. The update directory is emptied
		// afterwards, so the update runs only once.
		if(updateDir.exists() && updateDir.listFiles().length != 0) {
			updating = true;
			//Delete files
			File appDir = new File(Starter.appDataDir);
			appDir.mkdirs();
			File[] curFiles = appDir.listFiles();
			for(int i = 0;i < curFiles.length;i++)
				if(!curFiles[i].isDirectory()) curFiles[i].delete();
			//Copy files
			File[] newFiles = updateDir.listFiles();
			for(int i = 0;i < newFiles.length;i++) {
				if(newFiles[i].isDirectory()) continue;
				copyFile(newFiles[i],new File(appDir,newFiles[i].getName()));
			}
			//Delete files
			deleteRecursively(updateDir);
		}

		boolean err = false;
		//Reset dictionary
		WordStore.resetDictionary(1);
		//Read main dictionaries
		Data file1 = null;
		Data file2 = null;
		String version1 = null;
		String version2 = null;
		// Both dictionary candidates are read in the compressed format. The version string sits in
		// the root group's extras under key "a".
		if((file1 = readData(new File(Starter.appDataDir,"data"),true)) != null && file1.getRoot() != null) {
			version1 = (file1.getRoot().getExtras() != null) ? (String)file1.getRoot().getExtras().get("a") : null;
		}
		else version1 = null;
		if((file2 = readData(new File(Starter.dataDir,"data"),true)) != null && file2.getRoot() != null) {
			version2 = (file2.getRoot().getExtras() != null) ? (String)file2.getRoot().getExtras().get("a") : null;
		}
		else version2 = null;
		Data file = null;
		if(version2 == null && version1 == null) file = null;
		else {
			// A missing or unparseable version counts as 0. With "1.5" and "1.10", the parsed
			// values are 1.5 and 1.1, so file1 wins. On equal versions the file from the data
			// directory is used.
			double d1 = 0;
			double d2 = 0;
			try { d1 = Double.parseDouble(version1); } catch(Exception ex) { }
			try { d2 = Double.parseDouble(version2); } catch(Exception ex) { }
			if(d1 > d2) {file = file1;}
			else {file = file2;}
		}
		// This is set when neither candidate could be read or the chosen one has no root.
		if(file == null || file.getRoot() == null) err = true;
		else {
			//Assign temporary IDs to files
			buildIdMapping(file.getRoot(),file.getItems(),-1,null,1);
			// The extra table must be in WordStore before writeEntryFiles runs, because that
			// method reads it from there.
			WordStore.setExtraTable(file.getIndex());
			//Write attachments
			writeEntryFiles();
			//Import dictionaries
			WordStore.importIndex(file);
			WordStore.notifyChanged(true,true);
		}
		//Apply settings
		if(!err) {
			// Add-on files are imported only after the main dictionary has loaded successfully.
			DictionaryImporter2.importExtensionFiles(AppSettings.getAddOnDataFiles());
		}
		String dictVersion = null;
		if(!err) {
			//Read dictionary version
			Group group = null;
			group = WordStore.getRoot();
			if(group != null && group.getExtras() != null && group.getExtras().get("a") != null)
				dictVersion = (String)group.getExtras().get("a");
			//Load user dictionary
			if(AppSettings.getUserDictionaryPath() != null && !Starter.admin) {
				//Load dictionary
				boolean res = loadDictionaryFile(new File(AppSettings.getUserDictionaryPath()));
				if(!res) {
					StatusBar.showMessage("Es ist ein Fehler beim Laden des Benutzerw\u00f6rterbuches aufgetreten!",1);
					StatusBar.hideProgress();
				}
				else {
					StatusBar.setMessage("Ladevorgang erfolgreich abgeschlossen." + ((dictVersion != null) ? (" (W\u00f6rterbuchversion: " + dictVersion + ")") : ""));
					StatusBar.finishProgress();
				}
			}
			else {
				if(updating) StatusBar.setMessage("W\u00f6rterbuchaktualisierung erfolgreich abgeschlossen.");
				else StatusBar.setMessage("Ladevorgang erfolgreich abgeschlossen." + ((dictVersion != null) ? (" (W\u00f6rterbuchversion: " + dictVersion + ")") : ""));
				StatusBar.finishProgress();
			}
		}
		else {
			//Error - clean up
			WordStore.resetDictionary(1);
			WordStore.notifyChanged(true,true);
			dictionaryFile = null;
			MainWindow.updateTitle();
			StatusBar.showMessage("Es ist ein Fehler beim Laden aufgetreten!",1);
			StatusBar.hideProgress();
			MainWindow.setGlassPaneVisible(false);
		}
		// Clearing the dirty flag here keeps the freshly loaded state from counting as unsaved
		// changes, on both the success and the error path.
		WordStore.clearDirty();
		WordStore.notifyChangedAll(true,true,false);
	}

	/**
	 *Load a user dictionary.<br><br>
	 *
	 *@param file User dictionary file
	 *@return True if the dictionary has successfully been loaded
	 */
	public static final boolean loadDictionaryFile(File file) {
		// A missing path or a directory returns false before the user dictionary is reset, so the
		// current one stays loaded.
		if(!file.exists() || !file.isFile()) return false;

		//Reset dictionary
		WordStore.resetDictionary(2);
		//Read dictionary
		boolean err = false;
		Data f = null;
		// User dictionaries are read uncompressed, matching saveDictionary, which writes them with
		// compression false.
		if((f = readData(file,false)) == null || f.getRoot() == null || f.getItems() == null) err = true;
		else {
			//Assign temporary IDs
			buildIdMapping(f.getRoot(),f.getItems(),WordStore.getGroupId(WordStore.getUserGroup(),6),WordStore.getUserGroup(),2);
		}
		if(!err) {
			dictionaryFile = file;
			MainWindow.updateTitle();
		}
		else {
			//Error - clean up
			WordStore.resetDictionary(2);
			dictionaryFile = null;
			MainWindow.updateTitle();
		}
		WordStore.clearDirty();
		WordStore.notifyChanged(true,true);

		if(!err) return true;
		else return false;
	}

	/**
	 *Save the dictionary to disk.<br><br>
	 *
	 *@param file Dictionary file
	 *@return True if the file has successfully been written
	 */
	public static final synchronized boolean saveDictionary(File file) {
		//Find user group
		Group user = WordStore.getUserGroup();
		//Search user entries
		Vector userentries = null;
		// The user group is written uncompressed with no index, which is the format
		// loadDictionaryFile expects.
		SearchFilter filter = new SearchFilter();
		filter.setGroupsInclude(null);
		filter.setRecurse(true);
		filter.setDictionaries(false,true);
		userentries = WordStore.searchEntries(filter);
		//Write
		Data out = new Data();
		out.setRoot(user);
		out.setIndex(null);
		out.setItems(userentries);
		boolean succ = true;
		if(!(succ = writeData(out,file,false))) JOptionPane.showMessageDialog(null,Messages.translate("Dialog.Dictionary.IO.Save.Error"),Messages.translate("Dialog.Type.Error"),JOptionPane.ERROR_MESSAGE);
		else {
			WordStore.clearDirty();
			WordStore.clearRecentFlags();
			dictionaryFile = file;
			MainWindow.updateTitle();
		}
		return succ;
	}

	/**
	 *Save words to disk.<br><br>
	 *
	 *@param entries Words to save
	 *@param file Save location
	 *@param compression True to wrap the output with an InvertingOutputStream
	 *@return True if the file has successfully been written
	 */
	public static final synchronized boolean saveEntries(Vector entries,File file,boolean compression) {
		Data out = new Data();
		out.setRoot(null);
		out.setIndex(null);
		out.setItems(entries);
		boolean succ = true;
		succ = writeData(out,file,compression);
		return succ;
	}

	/**
	 *Save the dictionary to disk using the selected type.<br><br>
	 *
	 *@param type Type of dictionary to save
	 *@param file Dictionary file
	 *@param popup Not used; the confirmation dialog is always shown
	 *@return True if the entries have successfully been written
	 */
	public static final synchronized boolean saveDictionaryByMode(int type,File file,boolean popup) {
		// Type 1 writes a directory of separate files. Type 2 writes everything into the single
		// given file. Any other type is rejected.
		if(type != 2 && type != 1) return false;
		if(type == 1) {
			file.mkdirs();
			if(!file.exists()) return false;
		}

		//Write dictionary entries
		Group root = WordStore.getRoot();
		Group user = WordStore.getUserGroup();
		boolean succ = true;
		File idxFile = null;
		//Remove user dictionary temporarily
		root.remove(user);
		//Verify
		GroupInfoDialog dlg = new GroupInfoDialog(MainWindow.getFrame(),true,root,null);
		dlg.setVisible(true);
		if(dlg.isCancelled()) succ = false;
		if(!succ) {
			//Cancel by user
			root.add(user);
			return false;
		}
		if(type == 1) {
			//Write group index
			Group.useGroupDescription =  false;
			idxFile = new File(file,"index");
			Data out = new Data();
			out.setRoot(root);
			out.setIndex(null);
			out.setItems(null);
			succ = writeData(out,idxFile,true);
			Group.useGroupDescription = true;
			if(succ) {
				idxFile = new File(file,"iindex");
				out = new Data();
				out.setRoot(null);
				out.setIndex(WordStore.getExtraTable());
				out.setItems(null);
				succ = writeData(out,idxFile,true);
			}
			//Write entry index
			if(succ) {
				idxFile = new File(file,"eindex");
				out = new Data();
				out.setRoot(root);
				out.setIndex(null);
				out.setItems(null);
				succ = writeData(out,idxFile,true);
			}
			//Write main dictionary tables
			for(int i = 0;i < root.getChildCount();i++) {
				Group child = null;
				if(!succ) break;
				child = (Group)root.getChildAt(i);
				long id = WordStore.getGroupId(child,6);
				SearchFilter filter = new SearchFilter();
				filter.setGroup(id);
				filter.setRecurse(true);
				//Find entries for this file
				idxFile = new File(file,id + "");
				out = new Data();
				out.setItems(WordStore.searchEntries(filter));
				out.setRoot(child);
				out.setIndex(null);
				succ = writeData(out,idxFile,true);
			}
		}
		else if(type == 2) {
			//Find all user entries
			SearchFilter filter = new SearchFilter();
			filter.setGroupsInclude(null);
			filter.setDictionaries(true,false);
			filter.setRecurse(true);
			//Write
			Data out = new Data();
			out.setRoot(root);
			out.setIndex(WordStore.getExtraTable());
			out.setItems(WordStore.searchEntries(filter));
			succ = writeData(out,file,true);
		}
		//Add user dictionary again
		root.add(user);
		if(!succ) JOptionPane.showMessageDialog(null,Messages.translate("Dialog.Dictionary.IO.Save.Error"),Messages.translate("Dialog.Type.Error"),JOptionPane.ERROR_MESSAGE);
		else {
			WordStore.clearDirty();
			WordStore.clearRecentFlags();
		}
		return succ;
	}

	/**
	 *Write a data structure to a file.<br><br>
	 *
	 *@param data Data to write
	 *@param file File to write data to
	 *@param compression True to wrap the output with an InvertingOutputStream
	 *@return Whether the file has successfully been written
	 */
	public static final synchronized boolean writeData(Data data,File file,boolean compression) {
		//Structure: ObjectOutputStream -> [InvertingOutputStream] -> GZIP -> OutputStream
		boolean err = true;
		ObjectOutputStream out = null;
		FileOutputStream o = null;
		try {
			//Initialize cipher
			Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
			SecretKeySpec key = new SecretKeySpec(((String)"0e579706f849e97ade788d53235c845c1e418e34a10e39c2f4e2bb6261b41b8dd0559f580b69c27f4610d8295dcf01eed19c5a747b888ed7370cfbec".substring(20,28)).getBytes(),"DES");
			c.init(Cipher.ENCRYPT_MODE,key);

			o = new FileOutputStream(file);

			if(compression) {
				out = new ObjectOutputStream(new InvertingOutputStream(new GZIPOutputStream(new BufferedOutputStream(new FileOutputStream(file)))));
				out.writeObject(data);
				out.close();
			}
			else {
				out = new ObjectOutputStream(new GZIPOutputStream(new BufferedOutputStream(new FileOutputStream(file))));
				out.writeObject(data);
				out.close();
			}
		}
		catch(FileNotFoundException ex) {err = false;}
		catch(IOException ex) {err = false;}
		catch(Exception ex) {err = false;}
		finally {
			try { o.close(); } catch(Exception ex) { }
			try { out.close(); } catch(Exception ex) { }
		}
		return err;
	}

	/**
	 *Read a data structure from a file.<br><br>
	 *
	 *@param file File to read data from
	 *@param compression True to wrap the input with a TranslatingInputStream
	 *@return Data structure from the file
	 */
	public static final synchronized Data readData(File file,boolean compression) {
		//Structure: InputStream -> GZIPInputStream -> [TranslatingInputStream] -> ObjectInputStream
		if(file == null) return null;
		boolean err = true;
		Data ret = null;
		ObjectInputStream in = null;
		try {
			// The file's full length is used as the first buffer size. An empty file gives a size
			// of 0, BufferedInputStream rejects it, and the method returns null.
			if(compression) {
				in = openDataStream(new BufferedInputStream(new TranslatingInputStream(new GZIPInputStream(new BufferedInputStream(new FileInputStream(file),(int)file.length()))),524288));
				ret = (Data)in.readObject();
				in.close();
				in = null;
			}
			else {
				in = openDataStream(new BufferedInputStream(new GZIPInputStream(new BufferedInputStream(new FileInputStream(file),(int)file.length()),524288)));
				ret = (Data)in.readObject();
				in.close();
			}
		}
		catch(FileNotFoundException ex) {err = false;}
		catch(IOException ex) {err = false;}
		catch(Exception ex) {err = false;}
		finally {
			try { in.close(); } catch(Exception ex) { }
		}
		// Every failure returns null: IO errors, a rejected class, or an object that is not a
		// Data.
		if(!err) ret = null;
		return ret;
	}

	/**
	 *Open an object stream that only resolves dictionary data classes.<br><br>
	 *
	 *@param in Underlying input stream
	 *@return Object input stream
	 */
	private static ObjectInputStream openDataStream(InputStream in) throws IOException {
		ObjectInputStream ois = new ObjectInputStream(in);
		// Only classes from rus and its subpackages, the java.lang, java.util and javax.swing.tree
		// packages are resolved, and "!*" rejects everything else. New serialized data classes
		// outside these need to be added to the pattern.
		ois.setObjectInputFilter(ObjectInputFilter.Config.createFilter("rus.**;java.lang.*;java.util.*;javax.swing.tree.*;!*"));
		return ois;
	}

	/**
	 *Write all entry files.<br><br>
	 */
	public static final void writeEntryFiles() {
		//Write all attached files
		Hashtable extraTable = null;
		File out = null;
		FileOutputStream o = null;
		// Keys are file names and values are Base64 content, and each is written into the temp
		// directory. A failure on one file skips only that file.
		if((extraTable = WordStore.getExtraTable()) == null) return;
		(out = new File(Starter.tempDir)).mkdirs();
		Enumeration keys = extraTable.keys();
		while(keys.hasMoreElements()) {
			String file = (String)keys.nextElement();
			try { o = new FileOutputStream(new File(out.getAbsolutePath(),file)); o.write(decodeBase64((String)extraTable.get(file))); }
			catch(FileNotFoundException ex) { }
			catch(IOException ex) { }
			catch(Exception ex) { }
			finally {
				try { o.close(); } catch(Exception ex) { }
			}
		}
	}

	/**
	 *Apply temporary IDs to a collection of words which reference a group collection.
	 *
	 *@param root Groups containing temporary group IDs
	 *@param words Words which reference the groups
	 *@param rootId Identifying ID of the remapping root
	 *@param addTo Add mapped groups to this group
	 *@param type Word dictionary type
	 *@return ID mappings if <i>words</i> is null
	 */
	public static final Hashtable buildIdMapping(Group root,Vector words,long rootId,Group addTo,int type) {
		// All group IDs must be remapped before any entry is changed. Old ID -1 (the root) is put
		// last, so it maps to rootId even if a group had -1.
		Hashtable mapping = new Hashtable();
		//Assign new IDs
		for(int i = 0;i < root.getChildCount();i++)
			mapGroupIds((Group)root.getChildAt(i),mapping);
		mapping.put(new Long(-1),new Long(rootId));
		//Copy groups
		for(int i = 0;i < root.getChildCount();i++)
			copyGroupTree(addTo,(Group)root.getChildAt(i));
		//Change group IDs
		if(words != null) {
			// When words are given the mapping is applied and null is returned. The mapping is
			// returned only when words is null.
			applyIdMapping(words,mapping,rootId,type);
			return null;
		}
		else return mapping;
	}

	/**
	 *Apply ID mappings.<br><br>
	 *
	 *@param words Words to apply the mapping to
	 *@param mapping ID mapping
	 *@param root Identifying ID of the remapping root
	 *@param type Word dictionary type
	 */
	private static final void applyIdMapping(Vector words,Hashtable mapping,long root,int type) {
		//Parse and replace IDs
		for(int i = 0;i < words.size();i++) {
			// Entries whose group ID is not in the mapping are assigned to the root ID.
			long id = WordStore.getEntryGroupId((Entry)words.get(i),6);
			((Entry)words.get(i)).setGroupId((mapping.get(new Long(id)) != null) ? ((Long)mapping.get(new Long(id))).longValue() : root);
		}
		WordStore.setEntriesType(words,type);
	}

	/**
	 *Assign a new ID to all groups of a tree.<br><br>
	 *
	 *@param root Group to rewrite IDs of
	 *@param mapping ID mapping
	 */
	private static void mapGroupIds(Group root,Hashtable mapping) {
		//Get new ID
		long id = WordStore.getGroupId(root,6);
		// The old ID must be read before setId, since getGroupId reports the new ID afterwards.
		root.setId(WordStore.nextId());
		long newid = WordStore.getGroupId(root,6);
		//Add
		mapping.put(new Long(id),new Long(newid));
		if(root.isLeaf()) return;
		//Edit children
		for(int i = 0;i < root.getChildCount();i++)
			mapGroupIds((Group)root.getChildAt(i),mapping);
	}

	/**
	 *Copy a group tree.<br><br>
	 *
	 *@param addTo Parent of the added tree
	 *@param root Group tree to be added
	 */
	private static void copyGroupTree(Group addTo,Group root) {
		// Children are copied from the source tree below the new clone, so the added tree mirrors
		// the source structure.
		Group target = (Group)root.clone();
		WordStore.addGroup(addTo,target);
		if(root.isLeaf()) return;
		for(int i = 0;i < root.getChildCount();i++)
			copyGroupTree(target,(Group)root.getChildAt(i));
	}

	/**
	 *Choose a file or directory
	 *
	 *@param title Dialog title
	 *@param type Dialog type (JFileChooser.OPEN_DIALOG or JFileChooser.SAVE_DIALOG)
	 *@return Selected file or directory, or null if no file was selected
	 */
	public static final File chooseFile(String title,int type) {
		//Show dialog to choose dictionary files
		File selectedFile = null;
		// The chooser is created once and reused, so it keeps its state, such as the last
		// directory, between calls. Any type other than open or save returns null.
		if(fileChooser == null) {
			fileChooser = new JFileChooser();
			fileChooser.setMultiSelectionEnabled(false);
			fileChooser.setAcceptAllFileFilterUsed(true);
			fileChooser.setControlButtonsAreShown(true);
			fileChooser.setFileHidingEnabled(false);
		}
		if(type == JFileChooser.OPEN_DIALOG) fileChooser.setDialogType(JFileChooser.OPEN_DIALOG);
		else if(type == JFileChooser.SAVE_DIALOG) fileChooser.setDialogType(JFileChooser.SAVE_DIALOG);
		else return null;
		fileChooser.setDialogTitle(title);
		if(type == JFileChooser.OPEN_DIALOG) {
			int result = fileChooser.showOpenDialog(MainWindow.getFrame());
			if(result == JFileChooser.APPROVE_OPTION) selectedFile = fileChooser.getSelectedFile();
			else return null;
		}
		else if(type == JFileChooser.SAVE_DIALOG) {
			int result = 0;
			boolean cont = true;
			// The save dialog reopens while the user declines to overwrite an existing file.
			// Cancelling returns null.
			while(cont) {
				if((result = fileChooser.showSaveDialog(MainWindow.getFrame())) == JFileChooser.APPROVE_OPTION) {
					//Check if file exists
					if(fileChooser.getSelectedFile().exists()) {
						String msg = "" + fileChooser.getSelectedFile().getAbsolutePath() + " existiert bereits.\nSoll sie ersetzt werden?";
						result = JOptionPane.showConfirmDialog(MainWindow.getFrame(),msg,fileChooser.getDialogTitle(),JOptionPane.YES_NO_OPTION,JOptionPane.INFORMATION_MESSAGE);
						if(result == JOptionPane.YES_OPTION) {
							cont = false;
							selectedFile = fileChooser.getSelectedFile();
						}
					}
					else {
						cont = false;
						selectedFile = fileChooser.getSelectedFile();
					}
				}
				else return null;
			}
		}
		return selectedFile;
	}

	/**
	 *Recursively clone a group tree.<br><br>
	 *
	 *@param root Group to clone recursively
	 *@return Cloned tree
	 */
	public static final Group cloneGroupTree(Group root) {
		Group ret = (Group)root.clone();
		for(int i = 0;i < root.getChildCount();i++)
			ret.add(cloneGroupTree((Group)root.getChildAt(i)));
		return ret;
	}

	/**
	 *Recursively delete files and sub-directories.<br><br>
	 *
	 *@param file File to delete
	 */
	public static final void deleteRecursively(File file) {
		// Only the contents are deleted, not the directory itself. A null, missing or plain-file
		// argument does nothing.
		if(file == null || !file.exists() || file.isFile()) return;
		File[] files = file.listFiles();
		for(int i = 0;i < files.length;i++) {
			if(files[i].isDirectory()) deleteRecursively(files[i]);
			files[i].delete();
		}
	}

	/**
	 *Choose and load a user dictionary.<br><br>
	 */
	public static final void chooseAndLoadDictionary() {
		//Display file chooser
		File file = DictionaryFiles.chooseFile("Wörterbuchdatei auswählen",JFileChooser.OPEN_DIALOG);
		if(file == null || !file.exists() || file.isDirectory()) {
			// On cancel or an invalid choice, the current page is re-entered instead of loading.
			MainWindow.getInstance().getPage().enter();
			return;
		}
		//Load dictionary
		MainWindow.setGlassPaneVisible(true);
		FileTask runnable = new FileTask(file);
		runnable.start();
	}

	/**
	 *Copy a file.<br><br>
	 *
	 *@param in File to copy
	 *@param out Copied file
	 *@return True if the file has successfully been copied
	 */
	public static final boolean copyFile(File in,File out) {
		//Streams
		boolean succ = true;
		FileInputStream i = null;
		FileOutputStream o = null;
		// An existing target file is overwritten.
		try { i = new FileInputStream(in);
		o = new FileOutputStream(out);
		//Copy
		byte[] b = new byte[65535];
		int ret = 0;
		while((ret = i.read(b)) != -1) o.write(b,0,ret);
		}
		catch(Exception ex) { succ = false; }
		finally {
			try { i.close(); } catch(Exception ex) { }
			try { o.close(); } catch(Exception ex) { }
		}
		return succ;
	}

	/**
	 *Encode bytes to the base64 format.<br><br>
	 *
	 *@param data Bytes to encode
	 *@return Base64-encoded string
	 */
	static final String encodeBase64(byte[] data) {
		//Number of bytes to read
		int length = data.length;
		// dest is the number of significant characters, ceil(4n/3). For 5 bytes dest is 7 and the
		// array holds 8 characters, so the last one is '='. For 1 byte the output is two
		// characters plus "==".
		int dest = ((length << 2) + 2) / 3;
		//Data read
		char[] chars = new char[((length + 2) / 3) << 2];
		int srcIdx = 0;
		int destIdx = 0;
		while(srcIdx < length) {
			//Read from source
			int one = data[srcIdx++] & 0xff;
			int two = (srcIdx < length) ? (data[srcIdx++] & 0xff) : 0;
			int three = (srcIdx < length) ? (data[srcIdx++] & 0xff) : 0;

			int o1 = one >>> 2;
			int o2 = ((one & 3) << 4) | (two >>> 4);
			int o3 = ((two & 0xf) << 2) | (three >>> 6);
			int o4 = three & 0x3f;

			chars[destIdx++] = base64Alphabet[o1];
			chars[destIdx++] = base64Alphabet[o2];
			// Positions at or past dest become padding, and the output is always a multiple of 4
			// with no line breaks.
			chars[destIdx] = (destIdx < dest) ? base64Alphabet[o3] : '=';
			destIdx++;
			chars[destIdx] = (destIdx < dest) ? base64Alphabet[o4] : '=';
			destIdx++;
		}
		return new String(chars);
	}

	/**
	 *Decode base64-encoded data to bytes.<br><br>
	 *
	 *@param data Base64-encoded string
	 *@return Decoded bytes
	 */
	private static byte[] decodeBase64(String data) {
		//Read characters
		char[] chars = data.toCharArray();
		int length = chars.length;
		while (length > 0 && chars[length - 1] == '=') length--;
		int size = (length * 3) / 4;
		byte[] bytes = new byte[size];
		int srcIdx = 0;
		int dstIdx = 0;
		while(srcIdx < length) {
			//Read one group
			char one = chars[srcIdx++];
			// The input must not leave a single trailing character in a group, or this read runs
			// past the array.
			char two = chars[srcIdx++];
			// A missing third or fourth character counts as 'A', which has value 0.
			char three = (srcIdx < length) ? chars[srcIdx++] : 'A';
			char four = (srcIdx < length) ? chars[srcIdx++] : 'A';
			//Decode conversion
			byte b1 = base64DecodeTable[one];
			byte b2 = base64DecodeTable[two];
			byte b3 = base64DecodeTable[three];
			byte b4 = base64DecodeTable[four];
			//Decode group
			int o1 = (b1 << 2) | (b2 >>> 4);
			int o2 = ((b2 & 0xf) << 4) | (b3 >>> 2);
			int o3 = ((b3 & 3) << 6) | b4;
			bytes[dstIdx++] = (byte)o1;
			// These guards drop the bytes of a short final group that lie beyond size.
			if(dstIdx < size) bytes[dstIdx++] = (byte)o2;
			if(dstIdx < size) bytes[dstIdx++] = (byte)o3;
		}
		return bytes;
	}
}
