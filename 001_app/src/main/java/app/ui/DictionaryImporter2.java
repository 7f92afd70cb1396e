package app.ui;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.util.Date;
import java.util.Vector;

import app.trainer.AppSettings;
import app.trainer.MainWindow;
import app.trainer.StatusBar;
import app.trainer.Starter;
import rus.data.Data;
import rus.data.Entry;
import rus.data.Group;
import rus.data.WordStore;

/**
 * Enthält Methoden zum Importieren von Wörterbüchern und Wortlisten.
 */
public final class DictionaryImporter2 {

  private static String lineSeparator = System.getProperty("line.separator");
  
  // names of images referenced by imported HTML files but not found
  static final Vector imageWarnings = new Vector();
  
  /**
   * Importiert eine Wörterbuch-Datei mit 'arrayWords'-Einträgen.
   * <br>
   *
   * Startet die Task, welche den Import durchführt.
   */
  public static void importWords() {
    
    // The second argument 0 is passed through to the file chooser unchanged; a null or missing
    // file ends the import silently.
    File f = DictionaryFiles.chooseFile(Messages.translate( "Dialog.Dictionary.IO.Import"), 0);
    if (f == null || !f.exists())
      return;

    File importFile = f;
    boolean b = false;

    // erase previous recent flags
    WordStore.clearRecentFlags();

    StringBuffer sb;
    // Only files whose text contains "arrayWords" start the import task; any other file shows the
    // error status instead.
    if ((sb=readFile(importFile)).indexOf("arrayWords")==-1) {
      b = false;
    } else {
      MainWindow.setGlassPaneVisible(true);
      // Image warnings are collected per import run, so the list from an earlier run is emptied
      // before the task starts.
      imageWarnings.removeAllElements();
      new DictionaryImportTask(sb, importFile).start();
      b = true;
    }

    if (!b) {
      StatusBar.showMessage(Messages.lookup("Dialog.Dictionary.IO.Import.Status.Error"), 1);
      StatusBar.hideProgress();
    }
  }

  public static void importDictionary() {
    
    File f = DictionaryFiles.chooseFile(Messages.translate( "Dialog.Dictionary.IO.Import"), 0);
    if (f == null || !f.exists())
      return;
    
    MainWindow.setGlassPaneVisible(true);
    FileLoadTask flt = new FileLoadTask(f);
    flt.start();
  }
  
  /**
   * import extension dictionaries/markup files
   */
  public static boolean importExtensionFiles(Vector importExtensions) {
    // False is returned only for a null or empty list; files that are missing or cannot be parsed
    // are skipped and the result is still true.
    if (importExtensions==null || importExtensions.size()==0)
      return false;

    // create group to store imported files
    Group importGroup = WordStore.createGroup("Erweiterungs-Wörterbücher", 1);
    WordStore.addGroup(null, importGroup);
    // The group id is read after addGroup, so the group is already in the store when its id is
    // taken.
    long userId = WordStore.getGroupId(importGroup, 6);
    
    File file;
    Data parsedData = null;
    
    for (int i=0; i<importExtensions.size(); i++) {
      
      file = new File(Starter.addonDataDir, (String) importExtensions.get(i));
      if (!file.exists() || !file.isFile())
        continue;

      // try to read the file in the first format, then in the second
      parsedData = DictionaryFiles.readData(file, true);
      if (parsedData==null)
        parsedData = DictionaryFiles.readData(file, false);
      if (parsedData==null || parsedData.getItems()==null)
        continue;

      // add imported items to internal store
      Vector items = parsedData.getItems();
      // Without a root the items are added flat to the import group; with a root the tree is
      // rebuilt under it.
      if (parsedData.getRoot()==null) {
        for (int j=0; j<items.size(); j++) {
          WordStore.addEntry(importGroup, (Entry)items.get(j));
        }
      } else {
        // rebuild hierarchy
        DictionaryFiles.buildIdMapping(parsedData.getRoot(), items, userId, importGroup, 1);
      }
    }

    // refresh view
    WordStore.notifyChanged(true, true);

    MainWindow.setGlassPaneVisible(false);

    return true;
  }
  
  /**
   * import a file into a new import group
   * ('silent' import, no message is shown)
   */
  public static boolean importFile(File file) {
    
    // Every return path hides the glass pane again, including both failure returns.
    MainWindow.setGlassPaneVisible(true);
    
    // try to read the file in the first format, then in the second
    Data parsedData = DictionaryFiles.readData(file, true);
    if (parsedData==null)
      parsedData = DictionaryFiles.readData(file, false);
    if (parsedData==null) {
      MainWindow.setGlassPaneVisible(false);
      return false;
    }
    if (parsedData.getItems()==null) {
      MainWindow.setGlassPaneVisible(false);
      return false;
    }
    
    // create group to store imported files
    Group importGroup = createImportGroup();
    long userId = WordStore.getGroupId(importGroup, 6);

    Vector items = parsedData.getItems();
    if (parsedData.getRoot()==null) {
      for (int j=0; j<items.size(); j++) {
        WordStore.addEntry(importGroup, (Entry)items.get(j));
      }
    } else {
      // rebuild hierarchy
      DictionaryFiles.buildIdMapping(parsedData.getRoot(), items, userId, importGroup, 1);
    }

    // refresh view
    WordStore.notifyChanged(true, true);

    MainWindow.setGlassPaneVisible(false);
    
    return true;
  }
  
  /**
   * Liest eine Datei ein und gibt den Inhalt als StringBuffer zurück
   */
  private static StringBuffer readFile(File f) {

    FileInputStream fis=null;
    InputStreamReader isr=null;

    // The capacity is the file length in bytes; it only presizes the buffer, and decoding may give
    // fewer chars.
    StringBuffer sb = new StringBuffer((int)f.length());
    
    try {

      // Inputstreams mit Decoding des zeichensatzes
      fis = new FileInputStream(f);
      isr = new InputStreamReader(fis, AppSettings.getCharsetImport());

      // Datei komplett lesen und in einen String stecken.
      int ch;
      while ((ch=isr.read())!=-1) {
        sb.append((char)ch);
      }

      isr.close();

    } catch (FileNotFoundException fnfe) {
    } catch (IOException ioe) {
    } catch (Exception e) {

    } finally {

      try {
        isr.close();
      } catch (Exception ignored) {}
    }
    
    return sb;
  }
  
  static final StringBuffer convertMarkup(StringBuffer data) {

    StatusBar.setMessage("Importvorgang - Schritt 1: Vorbereitung");

    // say data is parsed with tab as separator char
    // add special first element instead of deleting first <b ...> later
    // without first delete last bold formatting
    data.insert(0, "      "+lineSeparator);

    // remove all wrap characters
    // (data is parsed line wise, but imported parts may be folded)
    StringBuffer workData = new StringBuffer(data.toString().replaceAll(lineSeparator, "\t"));

    // remove <b ...> formatting
    int b = 0;
    int e = 0;
    int j = 0;
    while (j<workData.length()) {

      // This pass reports progress 0 to 500 and the next one 500 to 1000; importWordEntries
      // continues from 1000.
      StatusBar.setProgress(0 + (int)(500.0 * j / workData.length()));

      if ((b=workData.indexOf("<b style"))==-1)
        break;

      j=b+1;
      while (workData.charAt(j)!='>')
        j++;
      // The whole opening tag, up to and including '>', becomes "{" and the next "</b>" becomes
      // "}"; for example '<b style="x">Haus</b>' gives "{Haus}".
      workData.replace(b, j+1, "{");

      if ((e=workData.indexOf("</b>", b))==-1)
        break;

      workData.replace(e, e+4, "}");

      j=e;
    }

    // remove <b class=..> formatting
    j = 0;
    while (j<workData.length()) {

      StatusBar.setProgress(500 + (int)(500.0 * j / workData.length()));

      if ((b=workData.indexOf("<b class"))==-1)
        break;

      j=b+1;
      while (workData.charAt(j)!='>')
        j++;
      workData.replace(b, j+1, "{");

      if ((e=workData.indexOf("</b>", b))==-1)
        break;

      workData.replace(e, e+4, "}");

      j=e;
    }

    // remove <big> formatting
    workData = new StringBuffer(workData.toString().replaceAll("<big>", ""));
    workData = new StringBuffer(workData.toString().replaceAll("</big>", ""));

    // remove <b> formatting
    workData = new StringBuffer(workData.toString().replaceAll("<b>", ""));
    workData = new StringBuffer(workData.toString().replaceAll("</b>", ""));

    // remove <br> linebreaks (leave blank instead)
    workData = new StringBuffer(workData.toString().replaceAll("<br>", " "));

    // substitute html entities by real characters
    // e.g.: &Auml; by Ä
    //       &szlig; by ß and so on

    workData = new StringBuffer(workData.toString().replaceAll("&Auml;", "Ä"));
    workData = new StringBuffer(workData.toString().replaceAll("&auml;", "ä"));
    workData = new StringBuffer(workData.toString().replaceAll("&Ouml;", "Ö"));
    workData = new StringBuffer(workData.toString().replaceAll("&ouml;", "ö"));
    workData = new StringBuffer(workData.toString().replaceAll("&Uuml;", "Ü"));
    workData = new StringBuffer(workData.toString().replaceAll("&uuml;", "ü"));
    workData = new StringBuffer(workData.toString().replaceAll("&szlig;", "ß"));

    // "&amp;" is replaced before "&sect;", so the '&' produced from "&sect;" is not changed again.
    workData = new StringBuffer(workData.toString().replaceAll("&amp;", "%"));
    workData = new StringBuffer(workData.toString().replaceAll("&sect;", "&"));

    // turn single-quoted array values into double-quoted ones
    workData = new StringBuffer(workData.toString().replaceAll("array\\('", "array\\(\""));
    workData = new StringBuffer(workData.toString().replaceAll("',", "\","));

    return workData;
  }

  static final void importWordEntries(StringBuffer data, File file) {

    StatusBar.setMessage("Importvorgang - Schritt 2: Importiere Wörter...");

    // import words to nested groups
    Group currentGroup = null;
    Group parentGroup;

    int h = 0;
    int i = 0;
    int j = 0;

    int eol;
    int startIndex = h;

    // ...create group to store imported files
    Group importGroup = createImportGroup();

    while ((j=data.indexOf("arrayWords", startIndex))!=-1) {

      // Progress runs from 1000 up to about 2000 across the data.
      StatusBar.setProgress(1000 + 10*(int)(100.0 * j / data.length()));

      parentGroup = importGroup;

      // search line-tabs (before group line description)
      int k = j;
      int m = 0;
      // tabs is filled from index 9 downward while walking backwards, so tabs[9] holds the start
      // of the text after the nearest tab; unused slots stay -1.
      int[] tabs = new int[10];
      for (int l=0; l<tabs.length; tabs[l]=-1, l++);
      m = 9;
      // search backwards until found MAX (10) leading tabs
      // or beginning of import data
      while (k>0 && m>=0) {

        if (data.charAt(k)=='\t') {

          tabs[m]=k+1;
          m--;
          // On a tab k is decremented twice, so the character just before a tab is not examined.
          k--;
        }
        k--;
      }

      // import group structure
      for (int l=0; l<9; l++) {

        // Each text between two found tabs is one former line; only lines starting with "//"
        // describe a group level.
        if (tabs[l]!=-1 &&
            data.substring(tabs[l], tabs[l+1]).trim().startsWith("//")) {

          // group structure lines start with '//'
          String groupName = data.substring(tabs[l], tabs[l+1]).trim().substring(2);
          groupName = groupName.replaceAll("\t", "").trim();

          // check if group already exists
          if (WordStore.findChildGroup(splitLeadingDigits(groupName)[0], parentGroup, false)==null) {

            currentGroup = WordStore.createGroup("", 1);
            WordStore.addGroup(parentGroup, currentGroup);


            String imageName = groupName;
            // leading digits select the picture file and are not part of the displayed name
            if (imageName!=null && !imageName.trim().equals(""))
              groupName = splitLeadingDigits(imageName)[0];


            WordStore.setGroupField(currentGroup, 9, groupName);

            attachImage(imageName, currentGroup, file);

            parentGroup = currentGroup;
          } else
            parentGroup = WordStore.findChildGroup(splitLeadingDigits(groupName)[0], parentGroup, false);
        }
      }
      currentGroup = parentGroup;


      // The word block ends 5 characters before the next "arrayWords", or at the end of the data
      // for the last block.
      if ((eol=data.indexOf("arrayWords", j+1)-5)<0)
        eol = data.length()-1;
      i=j;

      // words lines start with 'array' key word
      while (true) {

        int curWordStart = data.indexOf("=>", i);
        int nextWordStart = data.indexOf("=>", curWordStart+2);
        if (nextWordStart==-1)
          nextWordStart = data.length()-1;
        else
          // step back in front of the next entry
          nextWordStart-=5;
        i=curWordStart;

        // bail out if out of word group
        if (i>=eol) {
          startIndex=eol;
          break;
        }
        // bail out if end of data
        if (i==-1) {
          startIndex=data.length()-1;
          break;
        }

        String wordGroupName = null;
        Entry entry = null;
        Group wordGroup = null;

        // words are written line by line with field values in quotes:
        // ("term1+term2+term3"...)
        while (true) {

          i=data.indexOf("\"", i);

          // bail out if out of word entry
          if (i>=nextWordStart) {
            i=nextWordStart;
            break;
          }
          // bail out if end of data
          if (i==-1) {
            i=data.length()-1;
            break;
          }

          // find closing quote
          h=data.indexOf("\"", i+1);

          // trim line (get substring)
          String line = data.substring(i+1, h).trim();

          // store start of field value
          i=0;
          // split line manually at '+' characters
          Vector vec = new Vector(4);
          int l = 0;
          while ((i=line.indexOf('+',i))!=-1) {
            if (l==i)
              vec.add(" ");
            else
              vec.add(line.substring(l,i));
            l=++i;
          }
          vec.add(line.substring(l, line.length()));

          String[] lineValues = new String[vec.size()];
          for (l=0; l<lineValues.length; l++) {
            lineValues[l] = ((String)vec.get(l)).trim();
            // Repeated until no double blank is left, so runs of any length shrink to one blank.
            while (lineValues[l].indexOf("  ")!=-1) {
              lineValues[l] = lineValues[l].replaceAll("  ", " ");
            }
          }

          // The first quoted value of an entry creates the word group, named by its third part;
          // every later value becomes one word in that group.
          if (wordGroupName==null) {

            // the first value selects the picture of the word group
            String imageName = lineValues[0];

            wordGroup = WordStore.createGroup(wordGroupName = lineValues[2], 1);
            WordStore.addGroup(currentGroup, wordGroup);

            attachImage(imageName, wordGroup, file);
          } else {

            // Part 0 and part 2 make the entry, part 1 goes to field 3, and the optional parts 3
            // and 4 go to fields 5 and 4.
            entry = WordStore.createEntry(lineValues[0], lineValues[2], 1);
            WordStore.setEntryField(entry, 3, lineValues[1]);
            if (lineValues.length>3)
              WordStore.setEntryField(entry, 5, lineValues[3]);
            if (lineValues.length>4)
              WordStore.setEntryField(entry, 4, lineValues[4]);

            WordStore.highlightEntry(entry);
            WordStore.addEntry(wordGroup, entry);
          }

          i=h+1;
        }
      }
    }
  }
  
  /**
   * Returns a 2 elements String array, 
   * first element contains the value without leading digit number
   * second element may be null or contain the leading digit numbers
   */
  private static final String[] splitLeadingDigits(String value) {
    // Returns the text after leading digits and an optional '_', plus the digits with that '_';
    // for example "12_Haus" gives ["Haus", "12_"] and "Haus" gives ["Haus", null].
    int offset = 0;
    String[] parts = new String[2];
    try {
      while (offset<value.length() && Character.isDigit(value.charAt(offset)))
        offset++;
    } catch (Exception e) {
    }
    parts[0]=value;
    parts[1]=null;
    if (offset>0) {
      if (offset<value.length() && value.charAt(offset)=='_')
        // skip the '_' separating the digits from the name
        offset++;
      parts[1]=value.substring(0, offset);
      // When at most one character follows the prefix, the whole value is kept as the name; for
      // example "12_A" stays "12_A".
      parts[0]=(offset+1)<value.length()?value.substring(offset, value.length()):value;
    }
    return parts;
  }
  
  /**
   * find and attach picture file
   */
  private static final void attachImage(String imageName, Group group, File file) {

    if (imageName==null || imageName.trim().equals(""))
      return;

    String imageLabel="";
    String[] imageParts = splitLeadingDigits(imageName);
    // Names without leading digits get no picture; the digit prefix, including a following '_', is
    // matched against file names.
    if (imageParts[1]!=null)
      // the leading digits identify the picture file
      imageName=imageParts[1];
    else
      return;

    // find picture file
    File imageSourceDir = file.getParentFile();
    File images[] = imageSourceDir.listFiles();
    search4Image:
    for (int k=0; k<images.length; k++) {

      File imageFile = images[k];

      // Only the first file in directory order whose name starts with the prefix is used.
      if (imageFile.getName().startsWith(imageName)) {

        // if match, import file to group

        // simply add whole html markup snippet as group description,
        // image data is stored in resource table of WordStore

        // - parse html or text file to html for displaying in group table

        imageLabel = processHtml(imageSourceDir, imageFile).toString();

        
        // Field 10 receives the processed HTML and field 18 the name of the matched file.
        WordStore.setGroupField(group, 10, imageLabel);
        WordStore.setGroupField(group, 18, imageFile.getName());
        break search4Image;
      }
    }
  }
  
  /**
   * Reads an HTML file, stores the images it references and
   * adapts its markup for display.
   */
  private static final StringBuffer processHtml(File parentDirectory, File htmlFile) {
    
    // read in html source to a buffer
    StringBuffer inData = readFile(htmlFile);
    
    // find images in html
    int unusedBegin;
    int imgIdx=0;
    int imgIdx2;
    int idx = 0;
    String imgFileName;
    File imgFile;
    boolean imgExists;
    while ((imgIdx=inData.indexOf("<img", idx))!=-1) {
      
      if ((imgIdx2=inData.indexOf("src=\"", imgIdx+"<img".length()))==-1) {

        break;
      }

      // skip 'src=\"'
      imgIdx2+="src=\"".length();
      idx=imgIdx2;

      // get image source file name
      unusedBegin=imgIdx2;

      imgIdx2=inData.indexOf("\"", imgIdx2);
      imgFileName = inData.substring(unusedBegin, imgIdx2);

      // find file in given source directory
      int j=imgFileName.lastIndexOf('/');
      // Only the part after the last '/' is kept; the image is looked up next to the HTML file and
      // stored under that bare name.
      String fileName = imgFileName.substring(j+1);

      imgFile = new File(parentDirectory, fileName);
      
      imgExists = imgFile.exists();
      
      String imgFileShort = fileName;
      if (!imgFileShort.trim().equals("")) {
        imgFileShort+=" (Quelle: "+htmlFile.getName()+")";
        // A missing image is listed once per image name and source file, however often it is
        // referenced.
        if (!imgExists && imageWarnings.indexOf(imgFileShort)==-1)
          imageWarnings.add(imgFileShort);
      }
      
      if (imgExists) {

        // store binary file data as Base64 encoded string value in resource table of WordStore
        FileInputStream fileIn = null;
        try {

          byte data[] = new byte[(int) imgFile.length()];
          fileIn = new FileInputStream(imgFile);

          // Datei komplett lesen
          int offset=0;
          int numRead=0;
          // read may return fewer bytes than asked, so it loops until the array is full or the
          // stream ends.
          while ((numRead=fileIn.read(data, offset, data.length-offset))!=-1 && (offset+=numRead)<data.length) {
          }

          // store encoded image data in resource table of WordStore
          WordStore.getExtraTable().put(fileName, DictionaryFiles.encodeBase64(data));

        } catch (Exception e) {

        } finally {

          try {
            fileIn.close();
          } catch (Exception e) {
          }
        }
      }

      // remove image path/directory
      if (j!=-1)
        inData.replace(unusedBegin, unusedBegin+j+1, "");
    }
    
    inData = new StringBuffer(inData.toString().replaceAll("width=80\\%", "width=100\\%"));
    inData = new StringBuffer(inData.toString().replaceAll("<td", "<td valign=\"top\""));

    // replace some special character entities
    inData = new StringBuffer(inData.toString().replaceAll("&ndash;", "–"));
    inData = new StringBuffer(inData.toString().replaceAll("&mdash;", "—"));
    
    inData = new StringBuffer(inData.toString().replaceAll("&lsquo;", "‘"));
    inData = new StringBuffer(inData.toString().replaceAll("&rsquo;", "’"));
    inData = new StringBuffer(inData.toString().replaceAll("&sbquo;", "‚"));
    
    inData = new StringBuffer(inData.toString().replaceAll("&ldquo;", "“"));
    inData = new StringBuffer(inData.toString().replaceAll("&rdquo;", "”"));
    inData = new StringBuffer(inData.toString().replaceAll("&bdquo;", "„"));
    
    inData = new StringBuffer(inData.toString().replaceAll("&hellip;", "…"));
    
    inData = new StringBuffer(inData.toString().replaceAll("&lsaquo;", "‹"));
    inData = new StringBuffer(inData.toString().replaceAll("&rsaquo;", "›"));
    
    // display the texts of hyperlinks as blue underlined text
    idx = 0;
    while (idx<inData.length() && (idx=inData.indexOf("<a href", idx))!=-1) {
      while (inData.charAt(idx)!='>')
        idx++;
      idx++;
      imgIdx2=inData.indexOf("</a>", idx);
      // The link text between the tag and "</a>" is wrapped so it shows blue and underlined.
      inData.replace(idx, imgIdx2, "<span style=\"color:blue\"><u>"+inData.substring(idx, imgIdx2)+"</u></span>");
    }
    return inData;
  }

  
  private static final Group createImportGroup() {
  
    // The date and time in the name let every import get its own top-level group.
    Group importGroup = WordStore.createGroup("IMPORT " + DateFormat.getDateTimeInstance().format(new Date()), 1);
    WordStore.addGroup(null, importGroup);
    return importGroup;
  }
}
