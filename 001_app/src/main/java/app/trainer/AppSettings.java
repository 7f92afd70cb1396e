/*
 * Keeps the trainer's settings in the Java Preferences store under a per-user node, consults a
 * system-wide node only for license values, and shows a tabbed Swing dialog that edits most
 * settings. The static initializer looks up both nodes and caches the stress display mode,
 * transcription column flag and virtual keyboard flag in public static fields that other code
 * reads directly; every other getter reads the store on each call. Each typed get/put helper
 * checks that the user node exists before using it, so without a node writes are dropped and reads
 * return fixed fallback values. showOptionsDialog copies current values into widgets, blocks until
 * the modal dialog closes, then writes every value back and updates the cached fields and
 * dictionary views.
 */
package app.trainer;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;

import java.io.File;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import rus.data.WordStore;
import app.ui.CommonUtils;
import app.ui.DialogUtils;
import app.ui.Messages;

/**
 * This class loads and stores application settings.
 */
public final class AppSettings {
   /**
    * Null means the user node could not be obtained; every helper and direct access below tests
    * for that before touching it.
    */
   private static Preferences userPreferences = null;
   /**
    * Read only through getSystemString and written only in storeLicenseValue, so it matters only
    * for the license name and key.
    */
   private static Preferences systemPreferences = null;
   /**
    * Cached copy of the StressType setting; showOptionsDialog replaces it and marks the dictionary
    * for a refresh when the stored value differs from it.
    */
   public static ColorMode stressMode;
   /**
    * Cached flag, set once at class load and updated only when the options dialog closes with a
    * changed value.
    */
   public static boolean showTranscriptionColumn;
   public static boolean showVirtualKeyboard;
   /**
    * While null, the dialog builds empty charset combo boxes and queues a CharsetComboLoader to
    * fill them; once set, its entries are used directly.
    */
   static Object[] charsetChoices = null;

   static {
      try {
         // Both nodes hang under the "/Ruslanka" path. If the user lookup throws, userPreferences is
         // reset to null, so every user setting falls back to its default. systemPreferences stays
         // null only if its own lookup threw.
         userPreferences = Preferences.userRoot().node("/Ruslanka");
      } catch (RuntimeException e) {
         userPreferences = null;
      } catch (Exception e) {
         userPreferences = null;
      }
      try {
         systemPreferences = Preferences.systemRoot().node("/Ruslanka");
      } catch (Exception e) {
         systemPreferences = null;
      }

      // Load some settings into static fields
      stressMode = loadStressMode();
      // These reads run after both lookups above, so a missing user node leaves the cached flags
      // at their defaults, false and true.
      showTranscriptionColumn = getBoolean("ShowTranscriptionColumn", false);
      showVirtualKeyboard = getBoolean("ShowVirtualKeyboard", true);
   }

   /**
    * Preferences.getBoolean also returns defaultValue when the key is absent or its stored text is
    * neither "true" nor "false" (case ignored).
    */
   private static final boolean getBoolean(String key, boolean defaultValue) {
      if (userPreferences == null) {
         return defaultValue;
      } else {
         return userPreferences.getBoolean(key, defaultValue);
      }
   }

   private static final double getDouble(String key, double defaultValue) {
      if (userPreferences == null) {
         return 0.0;
      } else {
         return userPreferences.getDouble(key, 0.0);
      }
   }

   /**
    * Package-private so other classes can write flags; Preferences may persist the write later,
    * and flush() forces it out.
    */
   static final void putBoolean(String key, boolean value) {
      if (userPreferences == null) return;
      userPreferences.putBoolean(key, value);
   }

   private static void putDouble(String key, double value) {
      if (userPreferences == null) return;
      userPreferences.putDouble(key, value);
   }

   private static final String getString(String key, String defaultValue) {
      if (userPreferences == null) {
         return null;
      } else {
         return userPreferences.get(key, null);
      }
   }

   static final void putString(String key, String value) {
      if (userPreferences == null) return;
      userPreferences.put(key, value);
   }

   private static final String getSystemString(String key, String defaultValue) {
      if (systemPreferences == null) {
         return null;
      } else {
         return systemPreferences.get(key, null);
      }
   }

   /**
    * Preferences.getInt returns defaultValue when the key is absent or its stored text does not
    * parse as an int.
    */
   private static final int getInt(String key, int defaultValue) {
      if (userPreferences == null) {
         return defaultValue;
      } else {
         return userPreferences.getInt(key, defaultValue);
      }
   }

   private static final void putInt(String key, int value) {
      if (userPreferences == null) return;
      userPreferences.putInt(key, value);
   }

   public static final boolean isPrintPuzzleBorder() {
      return getBoolean("PrintPuzzleBorder", true);
   }

   public static final boolean isPrintPuzzleGrid() {
      return getBoolean("PrintPuzzleGrid", false);
   }

   public static final boolean isPrintPuzzleWordlist() {
      return getBoolean("PrintPuzzleWordlist", true);
   }

   public static final boolean isPrintCardsBorderFront() {
      return getBoolean("PrintCardsBorderFront", false);
   }

   public static final boolean isPrintCardsBorderBack() {
      return getBoolean("PrintCardsBorderBack", false);
   }

   public static final boolean isPrintCardsLines() {
      return getBoolean("PrintCardsLines", true);
   }

   /**
    * The default of 2 is one of the four choices (1 to 4) the options dialog offers.
    */
   public static final int getPrintCardsColumns() {
      return getInt("PrintCardsColumns", 2);
   }

   public static final double getPrintOffsetX() {
      return getDouble("PrintOffsetX", 0.0);
   }

   public static final double getPrintOffsetY() {
      return getDouble("PrintOffsetY", 0.0);
   }

   public static final void setPrintOffsetX(double offset) {
      putDouble("PrintOffsetX", offset);
   }

   public static final void setPrintOffsetY(double offset) {
      putDouble("PrintOffsetY", offset);
   }

   /**
    * The options dialog maps 0 to the small size and any other value to normal for explanations.
    */
   public static final int getPrintExplanationsFontSize() {
      return getInt("PrintExplanationsFontSize", 1);
   }

   /**
    * For word lists the mapping is reversed from explanations: 0 means normal and any other value
    * means small.
    */
   public static final int getPrintWordlistFontSize() {
      return getInt("PrintWordlistFontSize", 0);
   }

   public static final boolean isPrintCardsUseSerifFont() {
      return getBoolean("PrintCardsUseSerifFont", false);
   }

   /**
    * UTF-8 is returned both when there is no user node and when the key has never been written.
    */
   public static final String getCharsetExport() {
      if (userPreferences == null) {
         return "UTF-8";
      } else {
         return userPreferences.get("CharsetExport", "UTF-8");
      }
   }

   /**
    * Reads the node directly rather than through getBoolean, with the same false fallback.
    */
   public static final boolean isTreatUserExplanationsAsHtml() {
      if (userPreferences != null) {
         return userPreferences.getBoolean("TreatUserExplanationsAsHtml", false);
      }
      return false;
   }

   /**
    * The value is one colon-separated string, for example "a.dat:b.dat" becomes a two-element
    * vector. A key that was never written yields null, not an empty vector. StringTokenizer skips
    * empty tokens, so a stored empty string yields an empty vector and "a::b" yields two entries.
    */
   public static final Vector getAddOnDataFiles() {
      String addOnDataString = null;
      Vector vector = new Vector();

      // Read settings
      if ((addOnDataString = getString("AddOnDataFiles", null)) == null) return null;

      // Split string
      StringTokenizer tokenizer = new StringTokenizer(addOnDataString, ":");
      while (tokenizer.hasMoreTokens())
         vector.add(tokenizer.nextToken());
      return vector;
   }

   /**
    * Matches by exact, case-sensitive String.equals against each stored entry; a null filename or
    * an unset list gives false.
    */
   public static final boolean isAddOnDataFile(String filename) {
      int count = 0;
      boolean found = false;
      if (filename == null) return false;
      // Process data
      Vector importFiles = AppSettings.getAddOnDataFiles();
      if (importFiles == null) return false;
      for (count = 0; count < importFiles.size(); count++)
         if (filename.equals(importFiles.get(count))) {
            found = true;
            break;
         }

      return found;
   }

   /**
    * Joins entries with ':' and no trailing separator, so ["a", "b"] is stored as "a:b" and an
    * empty vector as "". Each element is cast to String, so a non-String element throws
    * ClassCastException.
    */
   public static final void setAddOnDataFiles(Vector filenameVector) {
      StringBuffer buffer = new StringBuffer();
      int count = 0, vecSize = filenameVector.size();
      for (count = 0; count < vecSize; count++) {
         buffer.append((String) filenameVector.get(count));
         if (count < (vecSize - 1)) buffer.append(':');
      }

      // Store settings
      putString("AddOnDataFiles", buffer.toString());
   }

   /**
    * Falls back to ";" when unset or without a node; the dialog offers ";", ",", ":" and "|".
    */
   public static final String getCsvSeparator() {
      if (userPreferences != null) {
         return userPreferences.get("CSV-C", ";");
      } else {
         return ";";
      }
   }

   /**
    * windows-1251 is the fallback both without a node and when the key is unset.
    */
   public static final String getCharsetImport() {
      if (userPreferences == null) {
         return "windows-1251";
      } else {
         return userPreferences.get("CharsetImport", "windows-1251");
      }
   }

   public static final String getLicenseName() {
      return readLicenseValue("LicenseName", null);
   }

   public static final String getLicenseKey() {
      return readLicenseValue("LicenseKey", null);
   }

   /**
    * Lookup order is system node, then user node, then a properties file, and the first non-null
    * value wins. Nothing found in any of them gives null.
    */
   private static String readLicenseValue(String key, String defaultValue) {
      // Check system preferences (which have priority over user and file
      // settings)
      if (getSystemString(key, null) != null) return getSystemString(key, null);

      // Check user preferences
      if (getString(key, null) != null) return getString(key, null);

      // Check license files, which is only done as a fall-back
      Properties p = null;
      // Both paths come from Starter; the application license file is tried before the
      // configuration one, and each must exist as a regular file.
      File appFile = new File(Starter.appLicenseFile);
      File configFile = new File(Starter.licenseFile);
      File fileToRead = null;
      String value = null;

      // Decide which file to read
      if (appFile.exists() && appFile.isFile()) fileToRead = appFile;
      else if (configFile.exists() && configFile.isFile()) fileToRead = configFile;
      // A null result from loadProperties leaves value null, so the method then returns null.
      if ((fileToRead != null) && (p = CommonUtils.loadProperties(fileToRead)) != null) value = p.getProperty(key);

      if (value != null) {
         return value;
      } else {
         return null;
      }
   }

   /**
    * Writes the value to all three places that readLicenseValue reads. Any exception from the
    * system node is swallowed, so the user node and the license file are still written even when
    * the system node is missing or rejects the write.
    */
   private static void storeLicenseValue(String key, String value) {
      try {
         final String valueCopy = value;
         final String keyCopy = key;
         if (systemPreferences != null) systemPreferences.put(keyCopy, valueCopy);
      } catch (Exception e) {}
      putString(key, value);
      // Both file paths are passed to CommonUtils.saveSetting, matching the two files
      // readLicenseValue falls back to.
      CommonUtils.saveSetting(key, value, Starter.licenseFile, Starter.appLicenseFile);
   }

   public static final void setLicenseKey(String value) {
      storeLicenseValue("LicenseKey", value);
   }

   public static final void setLicenseName(String value) {
      storeLicenseValue("LicenseName", value);
   }

   /**
    * A stored path is returned only while the UserDictionary flag is set; with the flag off the
    * result is null even if a path was saved.
    */
   public static final String getUserDictionaryPath() {
      if (getBoolean("UserDictionary", false)) return getString("DefaultUserDictionaryPath", null);
      else return null;
   }

   public static final boolean isShowWordOfTheDay() {
      return getBoolean("ShowWordOfTheDay", true);
   }

   public static final void setShowWordOfTheDay(boolean value) {
      putBoolean("ShowWordOfTheDay", value);
   }

   public static final boolean isShowQuickHelpAtStartup() {
      return getBoolean("ShowQuickHelpAtStartup", true);
   }

   public static final void setShowQuickHelpAtStartup(boolean value) {
      putBoolean("ShowQuickHelpAtStartup", value);
   }

   /**
    * The mode is stored as an ordinal index into ColorMode.values(). Reordering that array changes
    * the meaning of saved values. An index out of range, or any other failure, falls back to
    * COLOR.
    */
   private static ColorMode loadStressMode() {
      int value;
      try {
         // An unset key gives COLOR's ordinal, so a first run shows colour stress marking.
         value = getInt("StressType", ColorMode.COLOR.ordinal());
         ColorMode[] allModes = ColorMode.values();
         ColorMode mode = allModes[value];
         return mode;
      } catch (Exception e) {
         return ColorMode.COLOR;
      }
   }

   /**
    * The key embeds gameType's string form between "Highscore" and "Names"; an unset key gives a
    * new empty Vector rather than null.
    */
   public static final Vector getHighscoreNames(GameMode gameType) {
      String settingsString = null;
      if ((settingsString = getString("Highscore" + gameType + "Names", null)) == null) {
         return new Vector();
      } else {
         return CommonUtils.parseStringList(settingsString);
      }
   }

   /**
    * Results use a separate key from names and are parsed as integers by CommonUtils.parseIntList.
    */
   public static final Vector getHighscoreResults(GameMode gameType) {
      String settingsString = null;
      if ((settingsString = getString("Highscore" + gameType + "Results", null)) == null) {
         return new Vector();
      } else {
         return CommonUtils.parseIntList(settingsString);
      }
   }

   /**
    * Written with CommonUtils.joinList so that getHighscoreNames can split it again with
    * parseStringList.
    */
   public static final void setHighscoreNames(GameMode gameType, Vector nameVector) {
      putString("Highscore" + gameType + "Names", CommonUtils.joinList(nameVector));
   }

   public static final void setHighscoreResults(GameMode gameType, Vector resultVector) {
      putString("Highscore" + gameType + "Results", CommonUtils.joinList(resultVector));
   }

   /**
    * Flushes the preferences to disk.
    */
   public static final void flush() {
      try {
         if (userPreferences != null) userPreferences.flush();
      } catch (BackingStoreException ex) {} catch (Exception ex) {}
   }

   /**
    * Shows the application-modal options dialog to edit preferences.
    */
   public static final void showOptionsDialog() {
      // One CellConstraints instance is reused for every panel below; each add call passes freshly
      // built constraints.
      CellConstraints cc = new CellConstraints();
      Object[] options = null, messageArray = null;
      String[] optionButtons = null;
      JDialog dialog = null;
      JOptionPane optionPane = null;
      // Set when a change needs the dictionary data reloaded; checked after all values are stored.
      boolean dictionaryChanged = false;

      // General
      JTextField tfDictPath = new JTextField(getString("DefaultUserDictionaryPath", null));
      JCheckBox cbDictionary = new JCheckBox(Messages.translate("Dialog.Options.General.UserDictionary.Use"));
      JButton buDictionary = new JButton(Messages.translate("Dialog.Options.General.UserDictionary.Browse"));
      cbDictionary.setSelected(getBoolean("UserDictionary", false));
      cbDictionary.addActionListener(new CheckBoxToggleListener(tfDictPath, cbDictionary, buDictionary));
      // The path field and browse button start enabled only if the checkbox is ticked;
      // CheckBoxToggleListener keeps them in step after that.
      tfDictPath.setEnabled(cbDictionary.isSelected());
      buDictionary.setEnabled(cbDictionary.isSelected());
      buDictionary.addActionListener(new BrowseListener(tfDictPath));

      JCheckBox cbWordOfTheDay = new JCheckBox("Wort des Tages anzeigen", getBoolean("ShowWordOfTheDay", true));
      JCheckBox cbQuickHelp = new JCheckBox("Kurzanleitung anzeigen", getBoolean("ShowQuickHelpAtStartup", true));
      // Three columns (checkbox, 2dlu gap, growing field) and five content rows 1, 3, 5, 7 and 9
      // separated by 2dlu gap rows.
      PanelBuilder tempPanelBuilder = DialogUtils.createPanelBuilder("pref, 2dlu, fill:pref:grow", "pref, 2dlu, pref, 2dlu, pref, 2dlu, pref, 2dlu, pref", true);
      tempPanelBuilder.addSeparator("Programmstart", cc.xyw(1, 1, 3));
      tempPanelBuilder.add(cbWordOfTheDay, cc.xyw(1, 3, 3));
      tempPanelBuilder.add(cbQuickHelp, cc.xyw(1, 5, 3));
      tempPanelBuilder.add(cbDictionary, cc.xyw(1, 7, 1));
      tempPanelBuilder.add(tfDictPath, cc.xyw(3, 7, 1));
      // The browse button sits right-aligned in row 9, under the path field in column 3.
      tempPanelBuilder.add(buDictionary, cc.xy(3, 9, "r, c"));
      PanelBuilder generalBuilder = tempPanelBuilder;


      // View
      JCheckBox cbShowTranscription = new JCheckBox(Messages.translate("Dialog.Options.View.Dictionary.ShowTranscriptionColumn"), getBoolean("ShowTranscriptionColumn", false));
      // Each radio button calls loadStressMode afresh, so the initial choice follows the stored
      // value, not the cached stressMode field.
      JRadioButton rbNoStress = new JRadioButton(Messages.translate("Dialog.Options.View.Stress.None"), loadStressMode() == ColorMode.OFF);
      JRadioButton rbColorStress = new JRadioButton(Messages.translate("Dialog.Options.View.Stress.Color"), loadStressMode() == ColorMode.COLOR);
      JRadioButton rbAccentStress = new JRadioButton(Messages.translate("Dialog.Options.View.Stress.Accent"), loadStressMode() == ColorMode.ACCENT);
      // The group lets only one stress option be selected; the order of the add calls does not
      // change which button is initially selected.
      ButtonGroup bgStress = new ButtonGroup();
      bgStress.add(rbNoStress);
      bgStress.add(rbAccentStress);
      bgStress.add(rbColorStress);
      JCheckBox cbShowVirtualKeyboard = new JCheckBox(Messages.translate("Dialog.Options.View.VirtualKeyboard.Show"), getBoolean("ShowVirtualKeyboard", true));
      tempPanelBuilder = DialogUtils.createPanelBuilder("fill:pref:grow", "pref, 2dlu, pref, 8dlu, pref, 2dlu, pref, 2dlu, pref, 2dlu, pref, 8dlu, pref, 2dlu, pref", true);
      tempPanelBuilder.addSeparator(Messages.translate("Dialog.Options.View.Dictionary"), cc.xy(1, 1));
      tempPanelBuilder.add(cbShowTranscription, cc.xy(1, 3));
      tempPanelBuilder.addSeparator(Messages.translate("Dialog.Options.View.Stress"), cc.xy(1, 5));
      tempPanelBuilder.add(rbNoStress, cc.xy(1,7));
      tempPanelBuilder.add(rbColorStress, cc.xy(1, 9));
      tempPanelBuilder.add(rbAccentStress, cc.xy(1, 11));
      tempPanelBuilder.addSeparator(Messages.translate("Dialog.Options.View.VirtualKeyboard"), cc.xy(1, 13));
      tempPanelBuilder.add(cbShowVirtualKeyboard, cc.xy(1, 15));
      PanelBuilder viewBuilder = tempPanelBuilder;

      // Printing templates
      JRadioButton rbExplanationsSmall = new JRadioButton("klein", getInt("PrintExplanationsFontSize", 1) == 0);
      // Any stored value other than 0 selects normal, so the two initial states are complementary
      // and exactly one starts selected.
      JRadioButton rbExplanationsNormal = new JRadioButton("normal", getInt("PrintExplanationsFontSize", 1) != 0);
      ButtonGroup bgExplanations = new ButtonGroup();
      bgExplanations.add(rbExplanationsSmall);
      bgExplanations.add(rbExplanationsNormal);
      JRadioButton rbWordlistNormal = new JRadioButton("normal", getInt("PrintWordlistFontSize", 0) == 0);
      // Any nonzero stored value selects small; 0 selects normal.
      JRadioButton rbWordlistSmall = new JRadioButton("klein", getInt("PrintWordlistFontSize", 0) != 0);
      ButtonGroup bgWordlist = new ButtonGroup();
      bgWordlist.add(rbWordlistNormal);
      bgWordlist.add(rbWordlistSmall);
      JCheckBox cbPuzzleBorder = new JCheckBox(Messages.translate("Dialog.Options.Printing.Puzzle.PrintBorder"));
      cbPuzzleBorder.setSelected(getBoolean("PrintPuzzleBorder", true));
      JCheckBox cbPuzzleGrid = new JCheckBox(Messages.translate("Dialog.Options.Printing.Puzzle.PrintGrid"));
      cbPuzzleGrid.setSelected(getBoolean("PrintPuzzleGrid", false));
      JCheckBox cbPuzzleWordlist = new JCheckBox(Messages.translate("Dialog.Options.Printing.Puzzle.PrintWordlist"));
      cbPuzzleWordlist.setSelected(getBoolean("PrintPuzzleWordlist", true));
      JCheckBox cbCardsBorderFront = new JCheckBox("Rahmen (Vorderseite)");
      cbCardsBorderFront.setSelected(getBoolean("PrintCardsBorderFront", false));
      JCheckBox cbCardsBorderBack = new JCheckBox("Rahmen (Rückseite)");
      cbCardsBorderBack.setSelected(getBoolean("PrintCardsBorderBack", false));
      JCheckBox cbCardsLines = new JCheckBox("Hilfslinien drucken");
      cbCardsLines.setSelected(getBoolean("PrintCardsLines", true));
      // The list holds Integer objects, which lets the cast when the dialog closes succeed.
      JComboBox comboBoxCardsColumns = new JComboBox(new Integer[] { 1, 2, 3, 4 });
      comboBoxCardsColumns.setRenderer(new IntegerRenderer());
      // On a non-editable JComboBox, selecting a value not in the list leaves the current
      // selection, the first item, in place; a stored 6 would show 1 and be saved as 1 on close.
      comboBoxCardsColumns.setSelectedItem(new Integer(getInt("PrintCardsColumns", 2)));
      JTextField textFieldPrintOffsetX = new JTextField(4);
      // The document is installed before setText, so the initial text goes into the numeric
      // document.
      textFieldPrintOffsetX.setDocument(new NumericDocument(4, true, true));
      // String concatenation of a double gives text such as "0.0" or "1.5".
      textFieldPrintOffsetX.setText("" + getDouble("PrintOffsetX", 0));
      JTextField textFieldPrintOffsetY = new JTextField(4);
      textFieldPrintOffsetY.setDocument(new NumericDocument(4, true, true));
      textFieldPrintOffsetY.setText("" + getDouble("PrintOffsetY", 0));
      JButton buPrintOffset = new JButton("Werte ermitteln...");
      // The listener receives both fields so that it can write the X and Y values into them.
      buPrintOffset.addActionListener(new OffsetDetectListener(textFieldPrintOffsetX, textFieldPrintOffsetY));
      // Label, 6dlu gap, radio buttons, then a growing filler column; rows 3 and 5 hold the two
      // size choices.
      tempPanelBuilder = DialogUtils.createPanelBuilder("fill:pref, 6dlu, pref, fill:0:grow", "pref, 2dlu, pref, 2dlu, pref, 2dlu, pref", false);
      tempPanelBuilder.addSeparator("Erklärungen und Dialoge", cc.xyw(1, 1, 4));
      tempPanelBuilder.addLabel("Schriftgröße:", cc.xy(1, 3));
      tempPanelBuilder.add(rbExplanationsNormal, cc.xyw(3, 3, 1));
      tempPanelBuilder.add(rbExplanationsSmall, cc.xyw(3, 5, 1));
      PanelBuilder explanationsPanelBuilder = tempPanelBuilder;
      tempPanelBuilder = DialogUtils.createPanelBuilder("fill:pref, 6dlu, pref, fill:0:grow", "pref, 2dlu, pref, 2dlu, pref, 2dlu, pref", false);
      tempPanelBuilder.addSeparator("Wortlisten", cc.xyw(1, 1, 4));
      tempPanelBuilder.addLabel("Schriftgröße:", cc.xy(1, 3));
      tempPanelBuilder.add(rbWordlistNormal, cc.xyw(3, 3, 1));
      tempPanelBuilder.add(rbWordlistSmall, cc.xyw(3, 5, 1));
      PanelBuilder wordlistPanelBuilder = tempPanelBuilder;
      tempPanelBuilder = DialogUtils.createPanelBuilder("pref, fill:0:grow", "pref, 2dlu, pref, 2dlu, pref, 2dlu, pref", false);
      tempPanelBuilder.addSeparator(Messages.translate("Dialog.Options.Printing.Puzzle"), cc.xyw(1, 1, 2));
      tempPanelBuilder.add(cbPuzzleBorder, cc.xyw(1, 3, 1));
      tempPanelBuilder.add(cbPuzzleGrid, cc.xyw(1, 5, 1));
      tempPanelBuilder.add(cbPuzzleWordlist, cc.xyw(1, 7, 1));
      PanelBuilder puzzlePanelBuilder = tempPanelBuilder;
      // Nine columns put the column count, guide lines and both border checkboxes side by side in
      // row 3, separated by growing 12dlu gaps.
      tempPanelBuilder = DialogUtils.createPanelBuilder("pref, 4dlu, pref, 12dlu:grow, pref, 12dlu:grow, pref, 12dlu:grow, pref", "pref, 2dlu, pref", false);
      tempPanelBuilder.addSeparator("Wortkarten", cc.xyw(1, 1, 9));
      tempPanelBuilder.addLabel("Karten pro Reihe:", cc.xy(1, 3));
      tempPanelBuilder.add(comboBoxCardsColumns, cc.xyw(3, 3, 1));
      tempPanelBuilder.add(cbCardsLines, cc.xyw(5, 3, 1));
      tempPanelBuilder.add(cbCardsBorderFront, cc.xyw(7, 3, 1));
      tempPanelBuilder.add(cbCardsBorderBack, cc.xyw(9, 3, 1));
      PanelBuilder cardsPanelBuilder = tempPanelBuilder;
      tempPanelBuilder = DialogUtils.createPanelBuilder("fill:pref, 4dlu, fill:pref, fill:0:grow, pref", "pref, 2dlu, pref, 2dlu, pref, 2dlu, pref", false);
      tempPanelBuilder.addSeparator("Druckerkalibrierung", cc.xyw(1, 1, 5));
      JTextArea calibrationText = DialogUtils.createTextArea("Für den Ausdruck der doppelseitigen Wortkarten muss der Drucker einmalig kalibriert werden. Falls die Werte bekannt sind, können sie direkt in die beiden Felder eingegeben werden. Andernfalls können sie von " + Starter.title + " ermittelt werden.", -1);
      tempPanelBuilder.add(calibrationText, cc.xyw(1, 3, 5));
      tempPanelBuilder.addLabel("Offset X [mm]", cc.xy(1, 5, "r, d"));
      tempPanelBuilder.add(textFieldPrintOffsetX, cc.xy(3, 5));
      tempPanelBuilder.addLabel("Offset Y [mm]", cc.xy(1, 7, "r, d"));
      tempPanelBuilder.add(textFieldPrintOffsetY, cc.xy(3, 7));
      tempPanelBuilder.add(buPrintOffset, cc.xy(5, 7, "r, d"));
      PanelBuilder calibrationPanelBuilder = tempPanelBuilder;
      // Explanations, word lists and puzzle options share row 1 in three columns; cards and
      // calibration span all five columns in rows 5 and 7, and row 3 stays empty.
      tempPanelBuilder = DialogUtils.createPanelBuilder("fill:pref:grow, 10dlu, fill:pref:grow, 10dlu, fill:pref:grow", "pref, 8dlu, pref, 8dlu, pref, 8dlu, pref", true);
      tempPanelBuilder.add(explanationsPanelBuilder.getPanel(), cc.xy(1, 1, "d, t"));
      tempPanelBuilder.add(wordlistPanelBuilder.getPanel(), cc.xy(3, 1, "d, t"));
      tempPanelBuilder.add(puzzlePanelBuilder.getPanel(), cc.xy(5, 1));
      tempPanelBuilder.add(cardsPanelBuilder.getPanel(), cc.xyw(1, 5, 5));
      tempPanelBuilder.add(calibrationPanelBuilder.getPanel(), cc.xyw(1, 7, 5));
      PanelBuilder printingBuilder = tempPanelBuilder;


      // Charset combo boxes; they are filled later if the choices are not loaded yet
      Object[] choices = (charsetChoices == null) ? new Object[0] : charsetChoices;
      JComboBox importBox = new JComboBox(choices);
      JComboBox exportBox = new JComboBox(choices);

      if (charsetChoices == null) {
         // The loader is queued on the event thread; because the modal dialog's setVisible keeps
         // dispatching events, it runs while the dialog is open.
         SwingUtilities.invokeLater(new CharsetComboLoader(importBox, exportBox));
      } else {
         // setSelectedItem needs a list entry equal to the stored name; a name not in the list
         // leaves the selection unchanged.
         importBox.setSelectedItem(AppSettings.getCharsetImport());
         exportBox.setSelectedItem(AppSettings.getCharsetExport());
      }

      // Create CSV separator combo box
      JComboBox comboBoxSeparator = new JComboBox(new String[] { ";", ",", ":", "|" });
      // A stored separator outside the four offered leaves ";" selected, and that is what gets
      // saved on close.
      comboBoxSeparator.setSelectedItem(AppSettings.getCsvSeparator());

      // Define import/export panel contents
      PanelBuilder importExportBuilder = null;
      // Only admins see the import charset box. importBox is still read when the dialog closes and
      // saved as CharsetImport.
      if (Starter.admin) {
         // Seven columns put import and export encodings side by side in row 3, with the separator
         // under the export encoding in row 5.
         importExportBuilder = DialogUtils.createPanelBuilder("pref, 4dlu, fill:pref:grow, 10dlu, pref, 4dlu, fill:pref:grow", "pref, 2dlu, pref, 2dlu, pref", false);
         importExportBuilder.addSeparator("Im- und Export", cc.xyw(1, 1, 7));
         importExportBuilder.addLabel("Kodierung Import:", cc.xy(1, 3));
         importExportBuilder.add(importBox, cc.xy(3, 3));
         importExportBuilder.addLabel("Kodierung Export:", cc.xy(5, 3));
         importExportBuilder.add(exportBox, cc.xy(7, 3));
         importExportBuilder.addLabel("Trennzeichen Export:", cc.xy(5, 5));
         importExportBuilder.add(comboBoxSeparator, cc.xy(7, 5));
      } else {
         // Same columns as the admin layout but one content row: export encoding on the left,
         // separator on the right.
         importExportBuilder = DialogUtils.createPanelBuilder("pref, 4dlu, fill:pref:grow, 10dlu, pref, 4dlu, fill:pref:grow", "pref, 2dlu, pref", false);
         importExportBuilder.addSeparator("Export", cc.xyw(1, 1, 7));
         importExportBuilder.addLabel("Kodierung Export:", cc.xy(1, 3));
         importExportBuilder.add(exportBox, cc.xy(3, 3));
         importExportBuilder.addLabel("Trennzeichen Export:", cc.xy(5, 3));
         importExportBuilder.add(comboBoxSeparator, cc.xy(7, 3));
      }

      // Define advanced panel contents
      JCheckBox cbHtmlExplanations = new JCheckBox("Erklärungen im Benutzerwörterbuch als HTML-Code behandeln", AppSettings.isTreatUserExplanationsAsHtml());
      JCheckBox cbUseSerifFont = new JCheckBox("Alternativen Zeichensatz beim Drucken von Lernkarten verwenden", getBoolean("PrintCardsUseSerifFont", false));
      tempPanelBuilder = DialogUtils.createPanelBuilder("fill:pref:grow", "pref, 2dlu, pref, 2dlu, pref", false);
      tempPanelBuilder.addSeparator("Sonstiges");
      tempPanelBuilder.add(cbHtmlExplanations, cc.xy(1, 3));
      tempPanelBuilder.add(cbUseSerifFont, cc.xy(1, 5));
      PanelBuilder miscBuilder = tempPanelBuilder;
      tempPanelBuilder = DialogUtils.createPanelBuilder("fill:pref:grow", "pref, 10dlu, pref", true);
      tempPanelBuilder.add(importExportBuilder.getPanel(), cc.xy(1, 1));
      tempPanelBuilder.add(miscBuilder.getPanel(), cc.xy(1, 3));
      PanelBuilder advancedBuilder = tempPanelBuilder;

      // Add tabs
      JTabbedPane optionsTabbedPane = new JTabbedPane(JTabbedPane.TOP, JTabbedPane.SCROLL_TAB_LAYOUT);
      optionsTabbedPane.add(Messages.translate("Dialog.Options.General"), generalBuilder.getPanel());
      optionsTabbedPane.add(Messages.translate("Dialog.Options.View"), viewBuilder.getPanel());
      optionsTabbedPane.add(Messages.translate("Dialog.Options.Printing"), printingBuilder.getPanel());
      optionsTabbedPane.add("Erweitert", advancedBuilder.getPanel());

      messageArray = new Object[] { optionsTabbedPane };
      // The only button is Close, and no cancel path exists: every widget value below is written
      // back however the dialog is closed.
      optionButtons = new String[] { Messages.translate("Dialog.Options.Close") };
      options = optionButtons;
      optionPane = new JOptionPane(messageArray, JOptionPane.PLAIN_MESSAGE, JOptionPane.DEFAULT_OPTION, null, optionButtons, options[0]);
      dialog = optionPane.createDialog(MainWindow.getFrame(), Messages.lookup("Dialog.Options.Title"));
      // Marks the text area's layout as invalid so that pack() recomputes its size.
      calibrationText.invalidate();
      dialog.pack();
      // The dialog from JOptionPane.createDialog is modal, so this call returns only after it
      // closes and all following code sees the final widget states.
      dialog.setVisible(true);

      // Store settings

      // View settings
      putBoolean("ShowTranscriptionColumn", cbShowTranscription.isSelected());
      // The stored value is re-read and compared with the cached field; for example a cached false
      // with the box now ticked stores true, updates the field and flags a dictionary refresh.
      if (showTranscriptionColumn != getBoolean("ShowTranscriptionColumn", false)) {
         showTranscriptionColumn = getBoolean("ShowTranscriptionColumn", false);
         dictionaryChanged = true;
      }
      putBoolean("ShowWordOfTheDay", cbWordOfTheDay.isSelected());
      putBoolean("ShowQuickHelpAtStartup", cbQuickHelp.isSelected());
      // Refresh dictionary view in case display settings changed.
      if (MainWindow.getInstance().getPage() == MainWindow.getInstance().dictionaryPanel) {
         MainWindow.getInstance().dictionaryPanel.refresh();
      }
      putBoolean("ShowVirtualKeyboard", cbShowVirtualKeyboard.isSelected());
      // The cached flag is taken from the store, so without a user node it becomes the default
      // true whatever the checkbox shows.
      showVirtualKeyboard = getBoolean("ShowVirtualKeyboard", true);

      // Update stress printing mode:
      putInt("StressType", rbAccentStress.isSelected() ? ColorMode.ACCENT.ordinal()
            : rbColorStress.isSelected() ? ColorMode.COLOR.ordinal()
                  : ColorMode.OFF.ordinal());
      // loadStressMode reads back the ordinal just written; comparing it with the cached mode
      // detects a change, which updates the field and flags a refresh.
      if (stressMode != loadStressMode()) {
         stressMode = loadStressMode();
         dictionaryChanged = true;
      }

      // Update printing settings
      putBoolean("PrintPuzzleBorder", cbPuzzleBorder.isSelected());
      putBoolean("PrintPuzzleGrid", cbPuzzleGrid.isSelected());
      putBoolean("PrintPuzzleWordlist", cbPuzzleWordlist.isSelected());
      putBoolean("PrintCardsLines", cbCardsLines.isSelected());
      putBoolean("PrintCardsBorderFront", cbCardsBorderFront.isSelected());
      putBoolean("PrintCardsBorderBack", cbCardsBorderBack.isSelected());
      // The cast holds because the combo box list contains only Integer items.
      putInt("PrintCardsColumns", ((Integer) comboBoxCardsColumns.getSelectedItem()).intValue());
      // Text that does not parse as a double, such as an empty field, throws NumberFormatException
      // here and keeps the previously stored offset.
      try {
         putDouble("PrintOffsetX", Double.valueOf(textFieldPrintOffsetX.getText()).doubleValue());
      } catch (NumberFormatException e) {}
      try {
         putDouble("PrintOffsetY", Double.valueOf(textFieldPrintOffsetY.getText()).doubleValue());
      } catch (NumberFormatException e) {}
      // The group starts with exactly one button selected and Swing keeps one selected, so one of
      // these branches always writes a value.
      if (rbExplanationsSmall.isSelected()) {
         putInt("PrintExplanationsFontSize", 0);
      } else if (rbExplanationsNormal.isSelected()) {
         putInt("PrintExplanationsFontSize", 1);
      }
      // Written in the reversed mapping used by getPrintWordlistFontSize: normal stores 0, small
      // stores 1.
      if (rbWordlistNormal.isSelected()) {
         putInt("PrintWordlistFontSize", 0);
      } else if (rbWordlistSmall.isSelected()) {
         putInt("PrintWordlistFontSize", 1);
      }

      // Update charsets
      String value = importBox.getSelectedItem().toString();
      // These charset and separator writes go to the node directly, with the same null check that
      // putString applies.
      if (userPreferences != null) userPreferences.put("CharsetImport", value);
      value = exportBox.getSelectedItem().toString();
      if (userPreferences != null) userPreferences.put("CharsetExport", value);

      // Update CSV separator
      value = comboBoxSeparator.getSelectedItem().toString();
      if (userPreferences != null) userPreferences.put("CSV-C", value);

      // Update HTML explanation switch
      boolean hmtlValue = cbHtmlExplanations.isSelected();
      // Written directly as well; after the last write the method asks WordStore to notify
      // listeners only when a dictionary-related setting changed.
      if (userPreferences != null) userPreferences.putBoolean("TreatUserExplanationsAsHtml", hmtlValue);

      // Update card font setting
      putBoolean("PrintCardsUseSerifFont", cbUseSerifFont.isSelected());

      // Refresh dictionary view
      if (dictionaryChanged == true) WordStore.notifyChanged(false, true);
   }
}
