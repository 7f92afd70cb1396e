package app.trainer;

import com.jgoodies.looks.LookUtils;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.Box;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JRadioButtonMenuItem;

import app.ui.ActionConfigurator;
import app.ui.Messages;

/**
 * Menu bar of the main window. Which entries it holds depends on Starter.admin, the Mac check and
 * trial mode, all read once here in the constructor.
 */
public final class MainMenuBar extends JMenuBar {

  private static final long serialVersionUID = -6864216102141857680L;


  /**
   * Kept so clickViewMenu can open the view menu from outside. It is null until the constructor
   * assigns it.
   */
  private JMenu viewMenu = null;							// Hält Ansicht-Menü
  
  
  /**
   * Erzeugt die Menüleiste für das Hauptfenster.
   * 
   * @param frame das übergeordnete Fenster
   */
  public MainMenuBar(final MainWindow frame) {
    super();

    // Datei-Menü
    JMenu fileMenu = createMenu("Dialog.Main.Menu.File", this, true);				// Datei

    fileMenu.add(MainWindow.newFileAction);
    fileMenu.add(MainWindow.openFileAction);
    fileMenu.add(MainWindow.saveFileAction);
    // Admins get the save-as action from saveAsDialogAction, and other users get saveAsAction.
    if ( Starter.admin ) {
      fileMenu.add(MainWindow.saveAsDialogAction);
    } else {
      fileMenu.add(MainWindow.saveAsAction);
    }

    fileMenu.addSeparator();

    // Only admins get the import submenu. It sits between the first two separators.
    if ( Starter.admin ) {
      JMenu importMenu = createMenu("Dialog.Main.Menu.File.Import", fileMenu, true);		// Datei / Importieren
      importMenu.add(MainWindow.importDictionaryAction);
      importMenu.add(MainWindow.importPhpAction);
    }

    // das Exportmenü ist je nach Nutzer (normal, admin) unterschiedlich.
    String exportKey = Starter.admin ? "Dialog.Main.Menu.File.Export.Internal" : "Dialog.Main.Menu.File.Export.User";
    // The export submenu's title key depends on the user type. The listener attached below must
    // match that choice.
    JMenu exportMenu = createMenu(exportKey, fileMenu, true);										// Datei / Exportieren

    // Export entries are not added here. The menu listener attached to the submenu handles it.
    if ( Starter.admin ) {
      exportMenu.addMenuListener(new InternalExportListener(this, exportMenu, frame));
    } else {
      exportMenu.addMenuListener(new UserExportListener(this, exportMenu, frame));
    }

    fileMenu.addSeparator();

    fileMenu.add(MainWindow.printEditAction);
    fileMenu.add(MainWindow.printListAction);
    fileMenu.add(MainWindow.printCardAction);

    fileMenu.addSeparator();

    fileMenu.add(MainWindow.pageSetupAction);
    fileMenu.add(MainWindow.printerSetupAction);

    // On Mac the exit entry and the separator before it are left out. The options and about
    // entries further down are left out on Mac in the same way.
    if ( !LookUtils.IS_OS_MAC ) {
      fileMenu.addSeparator();

      fileMenu.add(MainWindow.exitAction);
    }

    // Editier-Menü
    JMenu editMenu = createMenu("Dialog.Main.Menu.Edit", this, true);				// Bearbeiten

    editMenu.add(MainWindow.wordSelectionAction);

    editMenu.addSeparator();

    editMenu.add(MainWindow.wordSearchAction);
    editMenu.add(MainWindow.quickSearchAction);

    editMenu.addSeparator();

    editMenu.add(MainWindow.dictionaryAction);

    // Ansicht-Menü
    JMenu viewMenu = createMenu("Dialog.Main.Menu.View", this, true);				// Ansicht
    // A single option listener is shared by everything the view menu listener adds.
    ViewOptionListener viewOptListener = new ViewOptionListener(this);
    // Unlike the fixed menus, the view menu's entries come from this listener rather than from
    // direct adds.
    viewMenu.addMenuListener(new ViewMenuListener(this, viewMenu, viewOptListener));
    
    // Menü für externen Zugriff merken
    this.viewMenu = viewMenu;

    // Lernen-Menü
    JMenu learningMenu = createMenu("Dialog.Main.Menu.Learning", this, true);		// Lernen

    learningMenu.add(MainWindow.slideshowAction);
    learningMenu.add(MainWindow.explanationsAction);

    // Prüfen-Menü
    JMenu trainingMenu = createMenu("Dialog.Main.Menu.Training", this, true);		// Prüfen

    trainingMenu.add(MainWindow.classicQuizAction);
    trainingMenu.add(MainWindow.multipleChoiceAction);
    trainingMenu.add(MainWindow.pronunciationAction);

    // Spielen-Menü
    JMenu playingMenu = createMenu("Dialog.Main.Menu.Playing", this, true);			// Spielen

    playingMenu.add(MainWindow.crosswordAction);
    playingMenu.add(MainWindow.memoryAction);
    playingMenu.add(MainWindow.sudokuAction);

    // Lesen-Menü
    JMenu readingMenu = createMenu("Dialog.Main.Menu.Reading", this, true);			// Lesen

    // The reading menu works the same way as the view menu, but its listener also gets the frame.
    ShowCyrillicListener showCyrillicOptListener = new ShowCyrillicListener(this, frame);
    readingMenu.addMenuListener(new ViewMenuListener2(this, readingMenu, showCyrillicOptListener));

    // Extras-Menü
    JMenu extrasMenu = createMenu("Dialog.Main.Menu.Extras", this, true);			// Extras

    JMenu updateMenu = createMenu("Dialog.Main.Menu.Extras.Update", extrasMenu, true);		// Extras / Updates
    updateMenu.add(MainWindow.updateOnlineAction);
    updateMenu.add(MainWindow.updateOfflineAction);
    extrasMenu.add(MainWindow.addOnDataAction);									// Extras / Erweiterungs-Wörterbücher

    if ( !LookUtils.IS_OS_MAC ) {
      extrasMenu.addSeparator();

      extrasMenu.add(MainWindow.optionsAction);
    }

    // The Administration menu is added after Extras and before Info, so it only changes the bar's
    // order for admins.
    if ( Starter.admin ) {
      JMenu adminMenu = createMenu("Dialog.Main.Menu.Administration", this, true);	// Administration
      // These labels are literal strings, not message keys, so they are not translated.
      adminMenu.add(ActionConfigurator.configureAction(new LicenseAction("Lizenz erzeugen..."), null, null, "beschreibung"));
      adminMenu.addSeparator();

      adminMenu.add(ActionConfigurator.configureAction(new ResetLicenseAction("Lizenzierungsdaten zurücksetzen"), null, null, "beschreibung"));
    }

    // Info-Menü
    JMenu infoMenu = createMenu("Dialog.Main.Menu.Info", this, true);				// Info

    infoMenu.add(MainWindow.helpAction);
    infoMenu.add(MainWindow.supportAction);
	infoMenu.addSeparator();
	
    infoMenu.add(MainWindow.linksAction);
	infoMenu.addSeparator();

    infoMenu.add(MainWindow.licenseAgreementAction);
    infoMenu.add(MainWindow.registerAction);

    if ( Starter.admin ) {
      infoMenu.addSeparator();

      infoMenu.add(MainWindow.dictionaryInfoAction);
    }

    if ( !LookUtils.IS_OS_MAC ) {
      infoMenu.addSeparator();

      infoMenu.add(MainWindow.aboutAction);
    }

    // Wenn gerade im Testmodus, Label hinzufügen
    if ( Starter.settings.isZeroOrOne() == true ) {
      // The glue must come before the label. It pushes the trial banner to the right end of the
      // bar.
      this.add(Box.createHorizontalGlue());
      // The two trailing spaces keep the banner text off the bar's right edge.
      JLabel testLabel = new JLabel(Messages.get("Dialog.Main.Trial.Banner") + "  ");
      testLabel.setFont(testLabel.getFont().deriveFont(Font.BOLD));
      testLabel.setForeground(Color.RED);
      testLabel.addMouseListener(new TrialLabelListener(this));
      this.add(testLabel);
    }
  }


  /**
   * Auf das Menü für Ansicht klicken.
   */
  public final void clickViewMenu() {
    // If the view menu has not been assigned yet, this does nothing.
    if (viewMenu != null) {
      viewMenu.doClick();
    }
  }


  /**
   * Erzeugt ein neues Menü-Element und fügt es dem Untermenü
   * eines JMenu zu.
   * 
   * @param key Messageschlüssel für den Menüpunkt
   * @param parentMenu JMenu, dem das Element hinzugefügt wird (null zulässig)
   * @param listener ActionListener für das Menü (null zulässig)
   * @return das Menü
   */
  public static final JMenuItem createMenuItem(final String key, final JMenu parentMenu, final ActionListener listener) {
    // The text and the mnemonic come from the same message key. The raw key becomes the action
    // command, so a shared listener can tell items apart by key.
    JMenuItem menuItem = new JMenuItem(Messages.translate(key));
    menuItem.setMnemonic(Messages.getInteger(key));
    menuItem.setActionCommand(key);

    if (parentMenu != null) {
      parentMenu.add(menuItem);
    }
    if (listener != null) {
      menuItem.addActionListener(listener);
    }

    return menuItem;
  }


  /**
   * Erzeugt ein neues Menü-Element vom Typ JRadioButtonMenuItem.
   * 
   * @param key Messageschlüssel für den Menüpunkt
   * @param parentMenu JMenu, dem das Element hinzugefügt wird (null zulässig)
   * @param listener ActionListener für das Menü (null zulässig)
   * @param selected ist die Option standardmäßig aktiviert?
   * @return das Menü
   */
  public static final JRadioButtonMenuItem createRadioMenuItem(final String key, final JMenu parentMenu, final ActionListener listener, boolean translate, final boolean selected) {
    // Unlike createMenu, this always translates the key.
    JRadioButtonMenuItem menuItem = new JRadioButtonMenuItem(Messages.translate(key), selected);
    menuItem.setMnemonic(Messages.getInteger(key));
    menuItem.setActionCommand(key);

    if (parentMenu != null) {
      parentMenu.add(menuItem);
    }
    if (listener != null) {
      menuItem.addActionListener(listener);
    }

    return menuItem;
  }


  /**
   * Erzeugt ein neues Menü-Element vom Typ JCheckBoxMenuItem.
   * 
   * @param key Messageschlüssel für den Menüpunkt
   * @param parentMenu JMenu, dem das Element hinzugefügt wird (null zulässig)
   * @param listener ActionListener für das Menü (null zulässig)
   * @param selected ist die Option standardmäßig aktiviert?
   * @return das Menü
   */
  public static final JCheckBoxMenuItem createCheckBoxMenuItem(final String key, final JMenu parentMenu, final ActionListener listener, boolean translate, final boolean selected) {
    // The initial check state comes from selected. The label and mnemonic come from the key, as in
    // createMenuItem.
    JCheckBoxMenuItem menuItem = new JCheckBoxMenuItem(Messages.translate(key), selected);
    menuItem.setMnemonic(Messages.getInteger(key));
    menuItem.setActionCommand(key);

    if (parentMenu != null) {
      parentMenu.add(menuItem);
    }
    if (listener != null) {
      menuItem.addActionListener(listener);
    }

    return menuItem;
  }


  /**
   * Erzeugt ein neues Untermenü-Element und fügt es einer Menüleiste
   * bzw. anderen Komponenten zu.
   * 
   * @param key Messageschlüssel für den Menüpunkt
   * @param parentMenu JComponent, das Untermenü wird hinzugefügt (null zulässig)
   * @return das Menü
   */
  public static final JMenu createMenu(final String key, final JComponent parentMenu, final boolean translate) {
    // When translate is false, the key is shown as it is and no mnemonic is set.
    JMenu menu = new JMenu(translate ? Messages.translate(key) : key);
    if ( translate )
      menu.setMnemonic(Messages.getInteger(key));

    // With a null parent, the menu is returned without being attached anywhere.
    if (parentMenu != null) {
      parentMenu.add(menu);
    }

    return menu;
  }


  /**
   * Informationsdialog.
   */
  public static final void showInfoDialog() {
    StringBuilder buffer = new StringBuilder();
    // If the image is missing, getResource yields null, and the img tag then gets the text "null"
    // as its source.
    URL imageResource2 = Starter.class.getResource("/rus/resources/Splashscreen.png");
    
    String imgStr2 = "<img src=\"" + imageResource2 + "\">";
    

    buffer.append("Version 1.01" + "<br><br>");

    buffer.append("Copyright (C) 2008 Beispielsoft GmbH. Alle Rechte vorbehalten." + "<br>");
    buffer.append("Unauthorisiertes Kopieren oder Verteilen des Programms sowie Teilen davon kann zivil- und strafrechtliche Folgen nach sich ziehen." + "<br>");
    buffer.append("Autoren: Anna Petrowa / sprachportal.example (Inhalt), Max Mustermann (Software-Entwicklung), Erika Muster (Logo-Design)" + "<br><br>");

    buffer.append("-- THIRD PARTIES --" + "<br>");
    buffer.append("This product includes L2FProd.com Common Components (http://common.l2fprod.com)." + "<br>");
    buffer.append("This product includes JGoodies Looks (http://www.jgoodies.com). Copyright (c) 2001-2008 JGoodies Jonas Beispiel. All rights reserved." + "<br>");
    buffer.append("This product includes JGoodies Forms (http://www.jgoodies.com). Copyright (c) 2002-2008 JGoodies Jonas Beispiel. All rights reserved." + "<br>");
    buffer.append("This product includes JGoodies Validation (http://www.jgoodies.com). Copyright (c) 2003-2008 JGoodies Jonas Beispiel. All rights reserved." + "<br>");
    buffer.append("This product includes icons from the Eclipse project (http://www.eclipse.org)." + "<br>");
    buffer.append("This product includes icons from the Tango Desktop Project (http://tango.freedesktop.org)." + "<br>");
    buffer.append("This product includes BrowserLauncher2 (http://browserlaunch2.sourceforge.net)." + "<br>");
    buffer.append("This product includes Tom Exempel's implementation of the Dancing Links algorithm: DLXEngine.java (http://www.dlx-solver.example)." + "<br>");


    // The html wrapper makes JOptionPane render the markup. The center tag centres the image and
    // all lines of text.
    String infoMessage = "<html><center>" + imgStr2 + "<br>" + buffer + "</center><br></html>";
    int messageType = JOptionPane.PLAIN_MESSAGE;
    int optionType = JOptionPane.DEFAULT_OPTION;

    // DEFAULT_OPTION gives a single OK button, and PLAIN_MESSAGE shows no icon.
    final JOptionPane optionPane = new JOptionPane(infoMessage, messageType, optionType);

    JFrame mainFrame = MainWindow.getFrame();
    // createDialog returns a modal dialog, so setVisible blocks until the user closes it.
    JDialog dialog = optionPane.createDialog(mainFrame, "Info zu " + Starter.title);
    dialog.setVisible(true);
  }

}
