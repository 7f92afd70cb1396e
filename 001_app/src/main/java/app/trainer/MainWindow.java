/*
 * Builds the application's main frame and switches the page shown in its center. The constructor
 * creates the shared Swing actions in static fields that other classes read, builds sixteen pages,
 * the toolbar, a task pane on wide screens, menu and status bar, then sizes, centers and shows the
 * window with a start page. setPage asks the current page canLeave and the new page enter before
 * swapping contentPanel's content, and records a history that goBack and goForward walk. Static
 * helpers rely on the frame and instance the constructor sets; printing defaults, popups and the
 * browser launcher are created lazily.
 */
package app.trainer;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.Sizes;
import com.jgoodies.looks.LookUtils;
import com.l2fprod.common.swing.JTaskPane;
import com.l2fprod.common.swing.JTaskPaneGroup;

import edu.stanford.ejalbert.BrowserLauncher;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterJob;
import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import rus.data.WordStore;
import app.ui.ActionConfigurator;
import app.ui.BasePage;
import app.ui.CommonUtils;
import app.ui.DialogUtils;
import app.ui.DictionaryEditorPage;
import app.ui.DictionaryFiles;
import app.ui.DictionaryPanel;
import app.ui.DictionarySearchDialog;
import app.ui.EntryPopup;
import app.ui.ExplanationPanel;
import app.ui.FocusPopupWindow;
import app.ui.ForumTab;
import app.ui.HelpPage;
import app.ui.HtmlTestPage;
import app.ui.LicenseDialog3;
import app.ui.LicenseInfoPanel;
import app.ui.LinksPanel;
import app.ui.MacAppHandler;
import app.ui.MemoryGamePanel;
import app.ui.Messages;
import app.ui.MultipleChoicePanel;
import app.ui.ReviewPage;
import app.ui.SelectionPage;
import app.ui.SlideshowPanel;
import app.ui.StressTraining;
import app.ui.SudokuPage;
import app.ui.SwingCompat;
import app.ui.TaskPaneGroupUi;
import app.ui.ThinShadowBorder;
import app.ui.WordGridPage;
import app.ui.WordSearchPanel;

/**
 * Das Hauptfenster der Anwendung.
 * Klasse enthaelt Dialog-Kommandos und Funktionalitaet des Menues
 */
public class MainWindow {
	/**
	 * Ausmasse des Bildschirms
	 */
	public static Rectangle screenBounds;
	/**
	 * Raender des Bildschirms (Leisten usw.)
	 */
	public static Insets screenInsets;
	/**
	 * Standard-Layout-Constraint-Objekt, wird innerhalb der gesamten Anwendung
	 * wo moeglich verwendet
	 */
	public static final CellConstraints cellConstraints = new CellConstraints();
	/**
	 * Hauptfenster
	 */
	private static JFrame frame;
	/**
	 * Set at the start of the constructor to the last constructed window; getInstance and
	 * setGlassPaneVisible read it, so both need the constructor to have run.
	 */
	private static MainWindow instance;
	/**
	 * Statuszeile, die unten eingeblendent wird
	 */
	private StatusBar statusBar = new StatusBar(this);
	/**
	 * Das Hauptpanel mit dem jeweiligen Inhalt
	 */
	final JPanel contentPanel = new JPanel();
	/**
	 * Aktuelle Seite
	 */
	BasePage currentPage;
	/**
	 * Dialog, der sich bei Bedarf ueber das Programm legen kann
	 */
	private FocusPopupWindow hoverPanel;
	/**
	 * Seite zur Wortsuche
	 */
	public final WordSearchPanel wordSearchPanel;
	public final HelpPage helpPage;
	public final LinksPanel linksPanel;
	/**
	 * Created on the first call to getDictionarySearchDialog and reused afterwards.
	 */
	private DictionarySearchDialog dictionarySearchDialog;
	/**
	 * Shared by the whole class and created on the first call to getPopupHelper.
	 */
	private static EntryPopup popupHelper;
	public final SelectionPage selectionPage;
	public final DictionaryEditorPage dictionaryEditorPage;
	public final SlideshowPanel slideshowPanel;
	public final MemoryGamePanel highscoreStore;
	public final WordGridPage wordGridPage;
	public final SudokuPage sudokuPage;
	public final MultipleChoicePanel toolsPage;
	public final ReviewPage reviewPage;
	public final StressTraining stressTraining;
	public final ExplanationPanel explanationPanel;
	public final DictionaryPanel dictionaryPanel;
	public final HtmlTestPage htmlTestPage;
	/**
	 * Liste aller Seiten
	 */
	private final Vector pages = new Vector(15);
	/**
	 * Pages in visiting order; historyIndex points at the current page's entry, and the entries
	 * after it form the forward history that the next recorded setPage discards.
	 */
	private final Vector pageHistory = new Vector(20);
	private int historyIndex = 0;
	/**
	 * Every action field is null until the constructor assigns it; being static, they are read
	 * directly by the menu bar and menu listeners.
	 */
	private static Action homeAction;
	public static Action wordSearchAction;
	public static Action quickSearchAction;
	public static Action forumAction;
	public static Action linksAction;
	public static Action supportAction;
	public static Action wordSelectionAction;
	public static Action dictionaryAction;
	public static Action slideshowAction;
	public static Action memoryAction;
	public static Action crosswordAction;
	public static Action sudokuAction;
	public static Action multipleChoiceAction;
	public static Action classicQuizAction;
	public static Action pronunciationAction;
	public static Action explanationsAction;
	public static Action cyrillicAlphabetAction;
	public static Action wordbookAction;
	public static Action newFileAction;
	public static Action openFileAction;
	public static Action saveFileAction;
	public static Action saveAsAction;
	public static Action saveAsDialogAction;
	public static Action importPhpAction;
	public static Action importDictionaryAction;
	public static Action printerSetupAction;
	public static Action pageSetupAction;
	public static Action exitAction;
	public static Action optionsAction;
	public static Action updateOnlineAction;
	public static Action updateOfflineAction;
	public static Action addOnDataAction;
	public static Action registerAction;
	public static Action wordOfDayAction;
	public static Action dictionaryInfoAction;
	public static Action aboutAction;
	public static Action licenseAgreementAction;
	public static Action helpAction;
	private static Action backAction;
	private static Action forwardAction;
	public static Action printEditAction;
	public static Action printListAction;
	public static Action printCardAction;
	private static Action testHtmlAction;
	/**
	 * Wait-cursor overlay that setGlassPaneVisible shows or hides; KeyEventBlocker is given this
	 * window.
	 */
	private JComponent glassPane = new KeyEventBlocker(this);
	static BrowserLauncher browserLauncher = null;
	/**
	 * Both are created lazily by getPrinterJob and getPageFormat and then returned to every later
	 * caller.
	 */
	private static PrinterJob printerJob = null;
	private static PageFormat pageFormat = null;

	static {
		new Hashtable();
	}

	/**
	 * Konstruktor des Hauptfensters
	 * 
	 * @param window
	 *            das Hauptfenster
	 */
	public MainWindow(JFrame window) {
		// The statics are set before anything else so updateTitle and the static helpers used
		// later in the constructor find the frame and instance.
		frame = window;
		instance = this;
		// Generell Ad-hoc-Updates
		Toolkit.getDefaultToolkit().setDynamicLayout(true);
		// Mac-spezifische Einstellungen
		if (LookUtils.IS_OS_MAC) {
			// Any NoClassDefFoundError or other Exception from the Mac handler is ignored so
			// startup continues without it; other Errors still propagate.
			try {
				MacAppHandler.install(this);
				MacAppHandler.setPreferencesEnabled(true);
			} catch (NoClassDefFoundError e) {
			} catch (Exception e) {
			}
		}
		// Allgemeine Aktionen
		homeAction = ActionConfigurator.configureAction(new HomeAction("Home",this), "Wortauswahl",
				"home_nav.gif", "beschreibung");
		wordSearchAction = ActionConfigurator.configureAction(new WordSearchAction(
				"Wörter suchen",this), null, null, "beschreibung");
		quickSearchAction = ActionConfigurator.configureAction(new QuickSearchAction(
				"Schnellsuche...",this), null, "search.gif", "beschreibung",
				InputEvent.CTRL_MASK, KeyEvent.VK_F);
		forumAction = ActionConfigurator.configureAction(new ForumAction("Wörterforum (online)"),
				"Das Wörterforum aufrufen. Achtung: es wird eine Internet-Verbindung hergestellt!",
				null, "beschreibung");
		linksAction = ActionConfigurator.configureAction(new LinksAction(
				"Nützliche Links",this), null, null, "beschreibung");
		supportAction = ActionConfigurator.configureAction(new SupportAction(
				"Supportforum (online)"),
				"Das Supportforum von " + Starter.title
						+ " aufrufen. Achtung: es wird eine Internet-Verbindung hergestellt!",
				null, "beschreibung");
		wordSelectionAction = ActionConfigurator.configureAction(new HomeAction(
				"Wortauswahl",this), null, null, "beschreibung");
		// The label key depends on Starter.admin, picking the internal or the user dictionary
		// wording; the file actions below follow the same pattern.
		dictionaryAction = ActionConfigurator.configureAction(
				new DictionaryAction(Messages.get(Starter.admin ? "Dialog.Main.Menu.Edit.Dictionary.Internal"
						: "Dialog.Main.Menu.Edit.Dictionary.User"),this),
				null, null, "beschreibung");
		slideshowAction = ActionConfigurator.configureAction(new SlideshowAction(
				"Wörterdiashow",this), null, null, "beschreibung");
		memoryAction = ActionConfigurator.configureAction(
				new MemoryAction("Memory",this), null, null,
				"beschreibung");
		crosswordAction = ActionConfigurator.configureAction(new CrosswordAction(
				"Gitterrätsel",this), null, null, "beschreibung");
		sudokuAction = ActionConfigurator.configureAction(new SudokuAction(
				"Sudoku",this), null, null, "beschreibung");
		multipleChoiceAction = ActionConfigurator.configureAction(new MultipleChoiceAction(
				"Multiple Choice",this), null, null,
				"beschreibung");
		classicQuizAction = ActionConfigurator.configureAction(new ClassicQuizAction(
				"Klassische Abfrage",this), null, null, "beschreibung");
		pronunciationAction = ActionConfigurator.configureAction(new PronunciationAction(
				"Betonung üben",this), null, null, "beschreibung");
		explanationsAction = ActionConfigurator.configureAction(new ExplanationsAction(
				"Erklärungen und Dialoge",this),
				null, null, "beschreibung");
		cyrillicAlphabetAction = ActionConfigurator.configureAction(
				new CyrillicAlphabetAction("Kyrillisches Alphabet",this),
				null, null, "beschreibung");
		wordbookAction = ActionConfigurator.configureAction(new WordbookAction(
				"Wörterbuch",this), null, null, "beschreibung");
		//		Menüpunkt "Datei"		
		newFileAction = ActionConfigurator.configureAction(
				new NewFileAction(
						Messages.translate(Starter.admin ? "Dialog.Main.Menu.File.New.Internal"
								: "Dialog.Main.Menu.File.New.User"), this), null,
				"newfile_wiz.gif", "beschreibung", InputEvent.CTRL_MASK, KeyEvent.VK_N);
		openFileAction = ActionConfigurator.configureAction(
				new OpenFileAction(Messages.translate(Starter.admin ? "Dialog.Main.Menu.File.Open.Internal"
						: "Dialog.Main.Menu.File.Open.User"),
						this), null, "folder_obj.gif",
				"beschreibung", InputEvent.CTRL_MASK, KeyEvent.VK_O);
		saveFileAction = ActionConfigurator.configureAction(
				new SaveFileAction(Messages.translate(Starter.admin ? "Dialog.Main.Menu.File.Save.Internal"
						: "Dialog.Main.Menu.File.Save.User"),this),
				null, "save.gif", "beschreibung",
				InputEvent.CTRL_MASK, KeyEvent.VK_S);
		// Kept in a local so it can be disabled in admin mode before configuration; setSaveEnabled
		// switches it together with saveFileAction whenever called, the first time just below.
		Action saveAs = new AppContext(Messages.translate(Starter.admin ? "Dialog.Main.Menu.File.SaveAs.Internal"
				: "Dialog.Main.Menu.File.SaveAs.User"), this);
		
		if(Starter.admin){
			saveAs.setEnabled(false);
		}
		
		saveAsAction = ActionConfigurator.configureAction(saveAs, null,
				null, "beschreibung");
		
		saveAsDialogAction = ActionConfigurator.configureAction(
				new SaveAsDialogAction(Messages.translate(Starter.admin ? "Dialog.Main.Menu.File.SaveAs.Internal"
						: "Dialog.Main.Menu.File.SaveAs.User"), this),
				null, null, "beschreibung");
		importPhpAction = ActionConfigurator.configureAction(new ImportPhpAction(
				"PHP-Datei importieren...",this), null, null,
				"beschreibung");
		importDictionaryAction = ActionConfigurator.configureAction(
				new ImportDictionaryAction(
						"Internes Wörterbuch / Benutzerwörterbuch importieren...",
						this), null, null, "beschreibung");
		printerSetupAction = ActionConfigurator.configureAction(new PrintAction(
				Messages.translate("Dialog.Main.Menu.File.Printing.PrinterSetup")),
				null, null, "beschreibung");
		pageSetupAction = ActionConfigurator.configureAction(new PageSetupAction(
				Messages.translate("Dialog.Main.Menu.File.Printing.PageSetup")),
				null, null, "beschreibung");
		exitAction = ActionConfigurator.configureAction(new ToggleAction(
				Messages.translate("Dialog.Main.Menu.File.Exit"),this), null, null,
				"beschreibung");

		//		Menüpunkt "Extras"				
		optionsAction = ActionConfigurator.configureAction(new ResetAction(
				Messages.translate("Dialog.Main.Menu.Extras.Options"),this), null, null,
				"beschreibung", InputEvent.CTRL_MASK, KeyEvent.VK_P);
		// Created and disabled before configuration, so the online update entry appears greyed
		// out.
		Action updateOnline = new NoOpAction(
				Messages.translate("Dialog.Main.Menu.Extras.Update.Dictionary.Online"));
		
		updateOnline.setEnabled(false);
		
		updateOnlineAction = ActionConfigurator.configureAction(updateOnline,
				null, null, "beschreibung");
		
		updateOfflineAction = ActionConfigurator.configureAction(new AboutAction(
				Messages.translate("Dialog.Main.Menu.Extras.Update.Dictionary.Offline"),this), null,
				null, "beschreibung");
		addOnDataAction = ActionConfigurator.configureAction(new OpenWindowAction(Messages.translate("Dialog.Main.Menu.Extras.AddOnData"),this), null, null, "beschreibung");
		//		Menüpunkt "Infos" 
		registerAction = ActionConfigurator.configureAction(new OpenDialogAction(
				Messages.translate("Dialog.Main.Menu.Info.Register"),this), null, null,
				"beschreibung");
		
		wordOfDayAction = ActionConfigurator.configureAction(new WordOfDayAction("Wort des Tages..."),
				null, null, "beschreibung");
		dictionaryInfoAction = ActionConfigurator.configureAction(new ShowDialogAction(
				"Informationen zum Wörterbuch..."), null, null,
				"beschreibung");
		aboutAction = ActionConfigurator.configureAction(new ReloadAction(Messages.translate("Dialog.Main.Menu.Info.About")),
				null, null, "beschreibung");
		licenseAgreementAction = ActionConfigurator.configureAction(new OpenPanelAction(
				Messages.translate("Dialog.Main.Menu.Info.LicenseAgreement")), null, null,
				"beschreibung");		
		helpAction = ActionConfigurator.configureAction(new HelpAction("Kurzanleitung",this),
				null, "linkto_help.gif", "beschreibung");
		backAction = ActionConfigurator.configureAction(new BackAction("Back",this),
				"Zurück", "e_back.gif", "beschreibung");
		forwardAction = ActionConfigurator.configureAction(new ForwardAction("Forward",this),
				"Vorwärts", "e_forward.gif", "beschreibung");
		printEditAction = ActionConfigurator.configureAction(new PrintEditAction("Drucken...",this),
				null, "e_print_edit.gif", "beschreibung");
		printListAction = ActionConfigurator.configureAction(new PrintListAction(
				"Drucken als Liste...",this), null, "e_print_list.gif",
				"beschreibung");
		printCardAction = ActionConfigurator.configureAction(new PrintCardAction(
				"Drucken als Lernkarten...",this), null, "e_print_card.gif",
				"beschreibung");
		testHtmlAction = ActionConfigurator.configureAction(new TestHtmlAction("Test HTML",this),
				null, null, "beschreibung");
		final Action[] actions = { newFileAction, openFileAction,
				saveFileAction, saveAsAction, exitAction, updateOnlineAction,
				updateOfflineAction, saveAsDialogAction, importPhpAction,
				importDictionaryAction };
		// Must come after saveFileAction and saveAsAction are assigned, since setSaveEnabled
		// dereferences both; saving starts disabled until a later call enables it.
		setSaveEnabled(false);
		
		// Seiten
		pages.add(wordSearchPanel = new WordSearchPanel(this));
		pages.add(new ForumTab(this));
		pages.add(selectionPage = new SelectionPage(this));
		pages.add(dictionaryEditorPage = new DictionaryEditorPage(this));
		pages.add(slideshowPanel = new SlideshowPanel(this));
		pages.add(highscoreStore = new MemoryGamePanel(this));
		pages.add(wordGridPage = new WordGridPage(this));
		pages.add(sudokuPage = new SudokuPage(this));
		pages.add(toolsPage = new MultipleChoicePanel(this));
		pages.add(reviewPage = new ReviewPage(this));
		pages.add(stressTraining = new StressTraining(this));
		pages.add(explanationPanel = new ExplanationPanel(this));
		pages.add(dictionaryPanel = new DictionaryPanel(this));
		pages.add(helpPage = new HelpPage(this));
		pages.add(linksPanel = new LinksPanel(this));
		pages.add(htmlTestPage = new HtmlTestPage(this));
		// BorderLayout lets setPage place exactly one page frame in the center and swap it out
		// with removeAll.
		contentPanel.setLayout(new BorderLayout());
		contentPanel.addContainerListener(new RootButtonListener(this));
		//Glasspane mit Wartecursor anbringen
		glassPane.addMouseListener(new IgnoringMouseAdapter(this));
		glassPane.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		window.setGlassPane(glassPane);
		
		//ESC-Taste an die CANCEL-Aktion binden
		frame.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
				KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "CANCEL");
		frame.getRootPane().getActionMap().put("CANCEL",
				new ClosePanelAction(this));

		//Ermittlung der Bildschirmgroesse
		GraphicsEnvironment graphicsEnvironment = GraphicsEnvironment
				.getLocalGraphicsEnvironment();
		// Only the first screen device is measured; the usable area is its bounds minus taskbar
		// insets, so 1920x1080 with a 40 pixel bottom inset gives width 1920 and height 1040.
		GraphicsDevice[] devices = graphicsEnvironment.getScreenDevices();
		GraphicsConfiguration gc = devices[0].getDefaultConfiguration();
		screenBounds = gc.getBounds();
		screenInsets = Toolkit.getDefaultToolkit().getScreenInsets(gc);
		int width = screenBounds.width - screenInsets.left
				- screenInsets.right;
		int height = screenBounds.height - screenInsets.top
				- screenInsets.bottom;

		//Elemente deaktivieren
		backAction.setEnabled(false);
		forwardAction.setEnabled(false);
		printEditAction.setEnabled(false);
		printListAction.setEnabled(false);
		printCardAction.setEnabled(false);
		window.setLayout(new BorderLayout());
		// Shortcuts-Toolbar oben hinzufuegen
		JToolBar toolBar = new JToolBar();
		toolBar.setFloatable(false);
		toolBar.setRollover(true);
		toolBar.setBorderPainted(false);
		// Putting null removes each of these look-and-feel hints from the toolbar.
		toolBar.putClientProperty("jgoodies.headerStyle", null);
		toolBar.putClientProperty("Plastic.borderStyle", null);
		toolBar.putClientProperty("jgoodies.windows.borderStyle", null);
		toolBar.putClientProperty("Plastic.is3D", null);
		DialogUtils.addToolbarButton(toolBar, newFileAction, true);
		DialogUtils.addToolbarButton(toolBar, openFileAction, true);
		DialogUtils.addToolbarButton(toolBar, saveFileAction, true);
		toolBar.addSeparator();
		DialogUtils.addToolbarButton(toolBar, backAction, false);
		DialogUtils.addToolbarButton(toolBar, forwardAction, false);
		DialogUtils.addToolbarButton(toolBar, homeAction, false);
		toolBar.addSeparator();
		DialogUtils.addToolbarButton(toolBar, printEditAction, true);
		DialogUtils.addToolbarButton(toolBar, printListAction, true);
		DialogUtils.addToolbarButton(toolBar, printCardAction, true);
		toolBar.addSeparator();
		DialogUtils.addToolbarButton(toolBar, quickSearchAction, true);
		toolBar.addSeparator();
		DialogUtils.addToolbarButton(toolBar, helpAction, true);
		//Trial-Hinweis rechts oben in Toolbar
		if (Starter.settings.isZeroOrOne()) {
			toolBar.add(Box.createHorizontalGlue());
			JButton orderButton = new JButton(
					Messages.get("Dialog.Main.Trial.OrderLicense") + "");
			orderButton.addActionListener(new MainActionListener(this));
			toolBar.add(orderButton);
		}
		JPanel rootPanel = new JPanel();
		rootPanel.setLayout(new BorderLayout());
		rootPanel.add(toolBar, BorderLayout.NORTH);
		// A single growing cell with zero base size lets contentPanel fill the center and shrink
		// below its page's preferred size.
		PanelBuilder builder = DialogUtils.createPanelBuilder("fill:0:grow",
				"fill:0:grow", false);
		builder.add(contentPanel, cellConstraints.xy(1, 1));
		rootPanel.add(builder.getPanel(), BorderLayout.CENTER);
		// TaskPane links hinzufuegen
		if (width > 800) {
			JTaskPaneGroup groupStart = createTaskGroup(Messages
					.translate("Component.TaskPane.Start"));
			groupStart.add(wordSelectionAction);
			groupStart.add(wordSearchAction);
			groupStart.add(dictionaryAction);
			JTaskPaneGroup groupLearning = createTaskGroup(Messages
					.translate("Dialog.Main.Menu.Learning"));
			groupLearning.add(slideshowAction);
			groupLearning.add(explanationsAction);
			JTaskPaneGroup groupTraining = createTaskGroup(Messages
					.translate("Dialog.Main.Menu.Training"));
			groupTraining.add(classicQuizAction);
			groupTraining.add(multipleChoiceAction);
			groupTraining.add(pronunciationAction);
			JTaskPaneGroup groupPlaying = createTaskGroup(Messages
					.translate("Dialog.Main.Menu.Playing"));
			groupPlaying.add(crosswordAction);
			groupPlaying.add(memoryAction);
			groupPlaying.add(sudokuAction);
			JTaskPaneGroup groupReading = createTaskGroup(Messages
					.translate("Dialog.Main.Menu.Reading"));
			groupReading.add(cyrillicAlphabetAction);
			groupReading.add(wordbookAction);
			groupReading.add(forumAction);
			JTaskPaneGroup groupTest = createTaskGroup("Test");
			groupTest.add(testHtmlAction);
			JTaskPane taskPane = new JTaskPane();
			
			taskPane.add(groupStart);
			taskPane.add(groupLearning);
			taskPane.add(groupTraining);
			taskPane.add(groupPlaying);
			taskPane.add(groupReading);
			taskPane.add(groupTest);
			// Fixes the width at 120 horizontal dialog units converted to pixels for the task
			// pane's font, keeping its natural height.
			taskPane.setPreferredSize(new Dimension(Sizes.dialogUnitXAsPixel(
					120, taskPane), taskPane.getPreferredSize().height));
			JPanel westPanel = new JPanel();
			westPanel.setLayout(new BorderLayout());
			westPanel.setBorder(new ThinShadowBorder());
			westPanel.add(new JScrollPane(taskPane), BorderLayout.CENTER);
			rootPanel.add(westPanel, BorderLayout.WEST);
		}
		window.setJMenuBar(new MainMenuBar(this));
		rootPanel.add(statusBar.getPanel(), BorderLayout.SOUTH);
		window.setContentPane(rootPanel);
		// Closing the window does nothing by itself; the close is left to MainWindowListener.
		window.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		window.addWindowListener(new MainWindowListener(this));
		// Controller koppeln
		WordStore.getDefaultCriteria().addObserver(statusBar);
		// Sonstiges
		window.setPreferredSize(new Dimension(Math.min(1024, width), Math.min(
				740, height)));
		window.setResizable(true);
		// The dictionary is loaded before updateTitle, which reads
		// DictionaryFiles.getDictionaryFile to show the user dictionary path.
		DictionaryFiles.loadDictionary();
		// Centers using half the free usable space, measured from the screen origin: width 1920
		// and preferred width 1024 give x 448.
		window.setLocation((width - window.getPreferredSize().width) / 2,
				(height - window.getPreferredSize().height) / 2);
		List icons = new ArrayList();
		icons.add(CommonUtils.loadIcon("Icon16.png", (String) null).getImage());
		icons.add(CommonUtils.loadIcon("Icon32.png", (String) null).getImage());
		icons.add(CommonUtils.loadIcon("Icon64.png", (String) null).getImage());
		SwingCompat.setWindowIcons(window, icons);
		updateTitle();
		//Letzte Anpassungen
		window.pack();
		final int minWidth = window.getWidth();
		final int minHeight = window.getHeight();
		//Absolute Mindestgroesse setzen
		window.addComponentListener(new MinSizeListener(this, window, minWidth, minHeight));
		window.setVisible(true);
		//		 Soll Hilfe nicht angezeigt werden?
		if (!AppSettings.isShowQuickHelpAtStartup()) {
			setPage(selectionPage);	
			selectionPage.getData().refresh();
			selectionPage.getData().selectFirst();
			selectionPage.refreshSelection();
		} else {
			setPage(helpPage);
		}
		// invokeLater queues DataUpdateTask to run later on the event dispatch thread instead of
		// inside the constructor.
		if (Starter.settings.shouldRunUpdate()) {
			// Datenaktualisierung im Event-Thread anstossen
			SwingUtilities.invokeLater(new DataUpdateTask(this));
		}
	}

	/**
	 * Auswahl einer neuen Seite
	 * 
	 * @param page
	 *            Seite
	 */
	public final void setPage(BasePage page) {
		setPage(page, true);
	}

	/**
	 * Setzen einer neuen Seite.
	 * 
	 * @param page
	 *            Seite
	 * @param setHistory
	 *            Seite in Historie einordnen?
	 * @return TRUE bei Erfolg
	 */
	private boolean setPage(BasePage page, boolean setHistory) {
		// Wenn aktuelle Seite gewuenscht, nichts tun
		if (page == currentPage) {
			return false;
		}
		boolean init = (currentPage == null);
		//Wenn nicht Initialalisierung, retten
		if (!init) {
			// canLeave is asked before enter, so a page that refuses to be left means the target
			// page never sees enter.
			if (!currentPage.canLeave()) {
				return false;
			}
			if (!page.enter()) {
				return false;
			}
		} else {
			page.enter();
		}
		if (!init) {
			contentPanel.removeAll();
		}
		currentPage = page;
		contentPanel.add(page.getFrame(), BorderLayout.CENTER);
		if (!init) {
			contentPanel.validate();
			contentPanel.repaint();
		}
		// The root pane is null until contentPanel sits inside a frame; once it does, Enter
		// triggers the new page's default button.
		if (contentPanel.getRootPane() != null) {
			contentPanel.getRootPane().setDefaultButton(currentPage.getDefaultButton());
		}
		if (setHistory) {
			// Forward entries past historyIndex are dropped before appending: history [A,B,C] at
			// index 0 followed by setPage(D) removes C and B, leaving [A,D] with index 1.
			for (int i = pageHistory.size() - 1; i > historyIndex; i--) {
				pageHistory.remove(i);
			}
			pageHistory.add(page);
			historyIndex = pageHistory.size() - 1;
			// The very first page leaves back disabled since there is nothing to return to.
			if (!init) {
				backAction.setEnabled(true);
			}
			forwardAction.setEnabled(false);
		}
		return true;
	}

	/**
	 * Moves the index first and restores it if setPage refuses, so the index keeps pointing at the
	 * shown page; it must be above 0 or get throws, and back is disabled on reaching 0. Example:
	 * [A,B] at index 1 shows A at index 0, disabling back and enabling forward.
	 */
	public final void goBack() {
		historyIndex--;
		if (setPage((BasePage) pageHistory.get(historyIndex), false)) {
			backAction.setEnabled(historyIndex != 0);
			forwardAction.setEnabled(true);
		} else {
			historyIndex++;
		}
	}

	/**
	 * Mirror of goBack: the index must be below the last entry, forward is disabled on reaching
	 * it, and a refused page change moves the index back.
	 */
	public final void goForward() {
		historyIndex++;
		if (setPage((BasePage) pageHistory.get(historyIndex), false)) {
			forwardAction.setEnabled(historyIndex != pageHistory.size() - 1);
			backAction.setEnabled(true);
		} else {
			historyIndex--;
		}
	}
	
	/**
	 * Needs frame and instance from the constructor; calling it before then throws a
	 * NullPointerException.
	 */
	public static void setGlassPaneVisible(boolean visible) {
		// A page may have put its own overlay (watermark) in as the glass pane; the blocker is
		// put back first, so the wait cursor and input blocking work on every page.
		if (frame.getGlassPane() != instance.glassPane) {
			frame.setGlassPane(instance.glassPane);
		}
		frame.getGlassPane().setVisible(visible);
		// Focus is requested only when showing, so typed keys go to the blocker while it covers
		// the frame.
		if (visible) {
			frame.getGlassPane().requestFocus();
		}
	}

	/**
	 * Shows the license notice with three buttons and acts on the chosen index: 1 opens the order
	 * page through openUrl, 2 opens LicenseDialog3, and 0 or closing the dialog (-1) does nothing.
	 */
	final void showOrderDialog() {
		final String[] options = { "OK", "Lizenz bestellen...",
				"Lizenzdaten eingeben..." };
		LicenseInfoPanel infoPanel = new LicenseInfoPanel();
		final JOptionPane pane = new JOptionPane(infoPanel, JOptionPane.INFORMATION_MESSAGE, JOptionPane.DEFAULT_OPTION, null, options, options[0]);
		
		final JTextArea noticeArea = infoPanel.getNoticeText();
		
		// This first dialog only lays out infoPanel so the notice area's line count can be
		// measured; it is disposed before the real option dialog shows the same panel.
		final JDialog dialog = pane.createDialog(frame,"Hinweis");
		
		dialog.pack();
		//Anpassen der Hoehe des Textbereiches und neu packen, sonst werden
		//mehrzeilige Texte nicht korrekt ermittelt
		noticeArea.setRows(noticeArea.getLineCount());
		dialog.pack();
		dialog.dispose();
		int result = JOptionPane.showOptionDialog(frame, infoPanel, "Hinweis",
				JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE,
				null,
				options, options[0]);
		if (result == 1) {
			openUrl("http://www.vocab-trainer.example/bestellung");
		} else if (result == 2) {
			new LicenseDialog3(frame);
		}
	}

	/**
	 * One FocusPopupWindow per MainWindow, created on first request with the frame as owner.
	 */
	public final FocusPopupWindow getDialog() {
		if (hoverPanel == null) {
			hoverPanel = new FocusPopupWindow(frame);
		}
		return hoverPanel;
	}

	public final BasePage getPage() {
		return currentPage;
	}

	public static JFrame getFrame() {
		return frame;
	}

	public static MainWindow getInstance() {
		return instance;
	}

	/**
	 * Switches save and save-as together; both actions must already be assigned by the
	 * constructor.
	 */
	public static void setSaveEnabled(boolean b) {
		saveFileAction.setEnabled(b);
		saveAsAction.setEnabled(b);
	}

	/**
	 * Each group gets the custom TaskPaneGroupUi, the non-special style and the given title.
	 */
	private static JTaskPaneGroup createTaskGroup(String title) {
		JTaskPaneGroup group = new JTaskPaneGroup();
		group.setUI(new TaskPaneGroupUi());
		group.setSpecial(false);
		group.setTitle(title);
		return group;
	}


	/**
	 * With unsaved dictionary changes the user must confirm; declining returns with nothing saved
	 * or deleted. Otherwise preferences are flushed, the temp directory emptied and the JVM ended
	 * with status 0, so this path never returns.
	 */
	public static void quit() {
		if (WordStore.isDirty()) {
			if (!DialogUtils.confirm(Messages
					.translate("Dialog.Type.Information"), Messages
					.translate("Dialog.Main.Quit"))) {
				return;
			}
		}

		// Speichernn User Preferences
		AppSettings.flush();
		//Loeschen Temp-Verzeichnis
		File tempDirFile = new File(Starter.tempDir);
		if (tempDirFile.exists() && tempDirFile.isDirectory()) {
			// Only direct entries are deleted; File.delete removes files and empty directories
			// only, so the directory itself goes only if every entry went.
			for (File f : tempDirFile.listFiles()) {
				f.delete();
			}
			tempDirFile.delete();
		}
		System.exit(0);
	}


	/**
	 * Does nothing before the constructor sets frame. The title is the program title and add-on
	 * joined by a dash, plus the user dictionary's absolute path in brackets when a dictionary
	 * file is set.
	 */
	public static final void updateTitle() {
		if (frame != null) {
			frame.setTitle(Starter.title + " - " + Starter.titleAddOn
					+ (DictionaryFiles.getDictionaryFile() != null ? " - [Benutzerwörterbuch: "
							+ DictionaryFiles.getDictionaryFile()
									.getAbsolutePath() + "]" : ""));
		}
	}
	/**
	 * Created on the first call and returned for every later call.
	 */
	public static PrinterJob getPrinterJob(){
		if(printerJob==null){
			printerJob=PrinterJob.getPrinterJob();
		}
		return printerJob;
	}
	
	/**
	 * Built once from the shared printer job's default page and cached until setPageFormat
	 * replaces it.
	 */
	public static PageFormat getPageFormat(){
		if(pageFormat==null){
			pageFormat=getPrinterJob().defaultPage();
			//Raender von 1,5 cm
			Paper paper=pageFormat.getPaper();
			// Margins are converted at 72 points per inch: 1.5*72/2.54 is about 42.52 points per
			// side, so a 595x842 point sheet keeps about 510x757 points of printable area.
			paper.setImageableArea(1.5*72/2.54, 1.5*72/2.54, paper.getWidth()-2*1.5*72/2.54, paper.getHeight()-2*1.5*72/2.54);
			pageFormat.setPaper(paper);
			
		}
		return pageFormat;
	}
	
	/**
	 * Replaces the cached format; passing null makes the next getPageFormat rebuild the default
	 * with margins.
	 */
	public static void setPageFormat(PageFormat format){
		pageFormat=format;
	}

	/**
	 * Marks every page dirty but refreshes only the current one, which is skipped while no page is
	 * shown.
	 */
	public final void notifyPages() {
		for (Iterator i = pages.iterator(); i.hasNext();) {
			((BasePage) i.next()).markDirty();
		}
		if (currentPage != null) {
			currentPage.refresh();
		}
	}

	/**
	 * Created on first request and reused for the lifetime of this window.
	 */
	public final DictionarySearchDialog getDictionarySearchDialog() {
		if (dictionarySearchDialog == null) {
			dictionarySearchDialog = new DictionarySearchDialog(this);
		}
		return dictionarySearchDialog;
	}

	public static EntryPopup getPopupHelper() {
		if (popupHelper == null) {
			popupHelper = new EntryPopup();
		}
		return popupHelper;
	}
	
	/**
	 * The launcher is created once; if its constructor throws, the field stays null and the next
	 * call tries again. The URL is handed to a newly started BrowserOpener whether or not the
	 * launcher exists.
	 */
	public static final void openUrl(String url) {
		if (browserLauncher == null) {
			try {
				browserLauncher = new BrowserLauncher();
			} catch (Exception e) {
			}
		}
		new BrowserOpener(url).start();
	}

}
