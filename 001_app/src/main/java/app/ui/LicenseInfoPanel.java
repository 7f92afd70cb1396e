/*
 * Builds a fixed, read-only screen that compares the trial version with the full version, and does
 * all of it inside the constructor. The outer panel stacks a wrapped notice text above a white
 * content panel with a bevel border. The content panel holds a FormLayout grid with feature names
 * in column 1, trial values in column 3 and full-version values in column 5, one feature per odd
 * row. Trial values are plain JTextArea or JLabel components, while full-version values are HTML
 * JTextPanes whose markup colours and bolds the items that differ. Every component is kept in a
 * private field, but only the notice text area is handed out through a getter.
 */
package app.ui;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.factories.DefaultComponentFactory;
import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

import app.trainer.Starter;

/**
 * Declared final, so the layout can only be changed by editing the constructor, not by overriding
 * it in a subclass.
 */
public final class LicenseInfoPanel
extends JPanel {
	
	private static final long serialVersionUID = -7577513235176297516L;
	/**
	 * Instance initializers run before the constructor body, so this image is already loaded when
	 * the constructor passes this to ImageFitPanel; the field has package visibility rather than
	 * private, so code in the same package can read it.
	 */
	Image logoImage = new ImageIcon(Starter.class.getResource("/rus/resources/Ruslanka_vertikal_br.png")).getImage();

	public LicenseInfoPanel() {
		super();
		// One shared factory creates every JLabel in the grid, including the one-word values in
		// the user dictionary, keyboard and price rows.
		DefaultComponentFactory compFac = DefaultComponentFactory.getInstance(); 

		// A single CellConstraints instance serves every add call; each xy or xywh call sets all
		// of its values again before the component is added, so no setting carries over from one
		// cell to the next.
		CellConstraints cc = new CellConstraints();

		//>>> Panel
		{
			// The notice panel asks for at least 61 pixels of height and the content panel for at
			// least 388, so this 505 must stay above their sum of 449 plus the two unrelated gaps
			// whenever those child minimums change.
			setMinimumSize(new Dimension(100,505));
			// One column grows to the panel width, and three preferred-height rows are separated
			// by unrelated gaps: row 1 takes the notice, row 3 takes the content panel, and row 5
			// gets no component in this constructor.
			final FormLayout formLayout = new FormLayout(
					ColumnSpec.decodeSpecs("pref:grow"), 
					new RowSpec[] {
						FormFactory.PREF_ROWSPEC,
						FormFactory.UNRELATED_GAP_ROWSPEC,
						FormFactory.PREF_ROWSPEC,
						FormFactory.UNRELATED_GAP_ROWSPEC,
						FormFactory.PREF_ROWSPEC}); 
			setLayout(formLayout);

			{
				// overall notice
				int rowNo = 1;
				JPanel noticePanel = new JPanel();
				this.add(noticePanel, cc.xy(1, rowNo));
				// The 61-pixel minimum equals the minimum set on the text area below, so the panel
				// never reports less than its only child needs.
				noticePanel.setMinimumSize(new Dimension(100,61));
				// create layout to arrange components
				FormLayout layout = new FormLayout("default:grow", "pref");
				noticePanel.setLayout(layout);

				JTextArea text = new JTextArea();
				noticePanel.add(text, cc.xy(1, 1));
				// The notice is one long string built from concatenated sentences with no line
				// breaks of its own, so its shape comes entirely from the word wrapping turned on
				// next.
				text.setText(
						"Diese Version von Ruslanka ist nicht lizenziert. " +
						"Der Hauptunterschied zwischen der Schnupper- und der Vollversion besteht im Wortschatzumfang und der Möglichkeit, eigene Wörterbücher zu verwalten. "+
						"Alle Funktionalitäten von Ruslanka basieren auf dem vorhandenen Wortschatz. "+
						"Die Schnupperversion enthält ausschließlich Wörter zum Thema \"Zahlen\". "+
						"Die Vollversion enthält 11 Hauptthemen mit insgesamt 100 Wortgruppen (inklusive Zahlen), die weiter in mehr als 200 Untergruppen unterteilt sind.");
				// Line wrapping breaks the text at the panel width, and with
				// setWrapStyleWord(true) the breaks fall between words rather than inside them.
				text.setLineWrap(true);
				text.setWrapStyleWord(true);
				// Made read-only here, and given the label background and no highlighter below,
				// the area looks like a multi-line label that still reflows when the width
				// changes.
				text.setEditable(false);
				text.setMinimumSize(new Dimension(100,61));
				text.setBackground(UIManager.getColor("Label.background"));
				// Removing the highlighter stops a mouse drag from showing a selection in
				// read-only text; the same is done for every text area and pane in the grid.
				text.setHighlighter(null);

				// The local variable noticePanel shadows the field of the same name, so this. is
				// needed here; noticeText has no local twin and is assigned directly.
				this.noticePanel = noticePanel;
				noticeText = text;
			}

			{
				// Components within the main panel
				// All elments are contained in the panel "contentPanel" to allow a
				// uniform background color for all components
				JPanel contentPanel = new ImageFitPanel(this);
				// The content panel goes into row 3 of the outer layout, below the notice and one
				// unrelated gap.
				this.add(contentPanel, cc.xy(1, 3));
				final FormLayout formLayout2 = new FormLayout("pref:grow", "pref");
				// The content panel paints the white background; the nested information panel and
				// all value components are made non-opaque so this white shows behind every cell.
				contentPanel.setBackground(Color.WHITE);
				// The raised bevel is the outer border and the tabbed-dialog border is the inner
				// one, so the padding sits inside the bevel line.
				Border border = new CompoundBorder(new BevelBorder(BevelBorder.RAISED), 
						Borders.TABBED_DIALOG_BORDER);
				contentPanel.setBorder(border);
				// This 388 is counted in the outer minimum of 505, which must keep covering it.
				contentPanel.setMinimumSize(new Dimension(100,388));
				contentPanel.setLayout(formLayout2);

				{
					JPanel informationPanel = new JPanel();
					// Made non-opaque so the white of the content panel shows through instead of
					// the default panel background.
					informationPanel.setOpaque(false);
					contentPanel.add(informationPanel, cc.xy(1, 1));
					informationPanel.setMinimumSize(new Dimension(100,191));
					// Column 1 holds the feature names at their preferred width and never grows.
					// Column 2 is a fixed unrelated gap and column 4 a fixed 10-dialog-unit
					// spacer. Columns 3 and 5 share any extra width equally, with weight 1.0 each.
					// Odd rows hold content and even rows are line gaps. Only the vocabulary row 3
					// has a grow weight, so extra height lands there, and its cells are centred
					// unless they ask for TOP.
					FormLayout layout = new FormLayout(
							new ColumnSpec[] {
								new ColumnSpec(ColumnSpec.LEFT, 
										Sizes.PREFERRED,
										0.0),	// attribute names
								FormFactory.UNRELATED_GAP_COLSPEC,
								new ColumnSpec(ColumnSpec.FILL, 
										Sizes.PREFERRED,
										1.0),	// values for free version
										new ColumnSpec(ColumnSpec.LEFT,
												Sizes.dluX(10), 	// spacer between the value columns
												0.0),
												new ColumnSpec(ColumnSpec.FILL, 
														Sizes.PREFERRED, 
														1.0),	// values for licensed version
														},
														new RowSpec[] {
							FormFactory.DEFAULT_ROWSPEC,		// (1) line header
							FormFactory.LINE_GAP_ROWSPEC,
							new RowSpec(RowSpec.CENTER, 
									Sizes.DEFAULT,		// (3) line vocabulary
									1.0),
									FormFactory.LINE_GAP_ROWSPEC, 
									FormFactory.DEFAULT_ROWSPEC,		// (5) line user dictionary
									FormFactory.LINE_GAP_ROWSPEC, 
									FormFactory.DEFAULT_ROWSPEC,		// (7) line lesson
									FormFactory.LINE_GAP_ROWSPEC, 
									FormFactory.DEFAULT_ROWSPEC,		// (9) line training
									FormFactory.LINE_GAP_ROWSPEC, 
									FormFactory.DEFAULT_ROWSPEC,		// (11) line play
									FormFactory.LINE_GAP_ROWSPEC, 
									FormFactory.DEFAULT_ROWSPEC,		// (13) line lookup
									FormFactory.LINE_GAP_ROWSPEC, 
									FormFactory.DEFAULT_ROWSPEC,		// (15) line: word of the day
									FormFactory.LINE_GAP_ROWSPEC, 
									FormFactory.DEFAULT_ROWSPEC,		// (17) line: print
									FormFactory.LINE_GAP_ROWSPEC, 
									FormFactory.DEFAULT_ROWSPEC,		// (19) line: virtual russian keyboard
									FormFactory.LINE_GAP_ROWSPEC, 
									FormFactory.DEFAULT_ROWSPEC,		// (21) line: price
									});
					informationPanel.setLayout(layout);
					// Grouping columns 3 and 5 gives both value columns the same width, the larger
					// of their preferred widths, so trial and full entries line up side by side.
					layout.setColumnGroups(new int[][]{{3, 5}});

					// columns and rows
					final int columnLabel = 1;		// names for attributes
					// These indices must match the specs above: content sits only in odd rows 1 to
					// 21 and in columns 1, 3 and 5. A new feature needs a row spec, a gap spec and
					// a constant two higher than the last one.
					final int columnFreeValue = 3;	// values for free version
					final int columnLicensedValue = 5;		// values for licensed version
					final int rowHeader = 1;
					final int rowVocabulary = 3;
					final int rowUserDictionary = 5;
					final int rowLesson = 7;
					final int rowTraining = 9;
					final int rowGames = 11;
					final int rowLookup = 13;
					final int rowWordOfDay = 15;
					final int rowPrint = 17;
					final int rowVirtualRussianKeyboard = 19;
					final int rowPrice = 21;

					// labelText and label are reused by each label block below; labelText starts
					// empty because the first cell is a blank header.
					String labelText = "";
					JLabel label;

					{
						// Zeile - Ueberschrift (leere Zelle ueber den Bezeichnungen)
						label = compFac.createLabel(labelText);
						// The blank label fills the header cell above the feature names, so the
						// header row has a component in all three content columns.
						informationPanel.add(label, cc.xy(columnLabel, rowHeader));
						headerLabel = label;
					}
					{
						// Zeile - Ueberschrift
						labelText = "Schnupperversion";
						label = compFac.createLabel(labelText);
						// OR-ing Font.BOLD into the current style adds bold while keeping any
						// italic flag; every header and feature name uses this idiom.
						label.setFont(label.getFont().deriveFont(label.getFont().getStyle() | Font.BOLD));
						// LEFT overrides the FILL alignment of column 3, so the header keeps its
						// preferred width at the left of the cell instead of stretching.
						informationPanel.add(label, cc.xywh(columnFreeValue, rowHeader, 1, 1, CellConstraints.LEFT, CellConstraints.DEFAULT));
						trialHeaderLabel = label;
					}
					{
						// Zeile - Ueberschrift
						labelText = "Vollversion";
						label = compFac.createLabel(labelText);
						label.setFont(label.getFont().deriveFont(label.getFont().getStyle() | Font.BOLD));
						informationPanel.add(label, cc.xywh(columnLicensedValue, rowHeader, 1, 1, CellConstraints.LEFT, CellConstraints.DEFAULT));
						fullHeaderLabel = label;
					}

					{
						// Zeile - Wortschatz
						labelText = "Wortschatz";
						label = compFac.createLabel(labelText);
						label.setFont(label.getFont().deriveFont(label.getFont().getStyle() | Font.BOLD));
						// TOP keeps the feature name level with the first line of the multi-line
						// values; without it the vocabulary row, the only row with a grow weight,
						// would centre the label vertically.
						informationPanel.add(label, cc.xywh(columnLabel, rowVocabulary, 1, 1, CellConstraints.DEFAULT, CellConstraints.TOP));
						vocabularyLabel = label;
					}
					{
						// Zeile - Wortschatz
						JTextArea text = new JTextArea();
						// A JTextArea takes plain text, so lines are split with the newline
						// character; the full-version panes use <br> instead, because HTML treats
						// newlines as spaces.
						text.setText(
								"1 Thema: Zahlen\n"+
								"ca. 70 Wörter");
						text.setEditable(false);
						text.setLineWrap(true);
						text.setWrapStyleWord(true);
						// Non-opaque, borderless and without a highlighter, the trial text areas
						// blend into the white grid like labels; every trial text area below
						// repeats these settings.
						text.setOpaque(false);
						text.setBorder(null);
						text.setHighlighter(null);
						informationPanel.add(text, cc.xywh(columnFreeValue, rowVocabulary, 1, 1, CellConstraints.DEFAULT, CellConstraints.TOP));
						vocabularyTrialText = text;
					}
					{
						// Zeile - Wortschatz
						JTextPane pane = new JTextPane();
						// The content type is set before setText because the text is parsed by the
						// content type in effect at that moment; changing it afterwards replaces
						// the document.
						pane.setContentType("text/html");
						pane.setText(
								"<font color=\"#de32de\"><b>\n"+
								"11 Hauptthemen <br>\n"+ 
								"ca. 3200 Wörter</b><br>\n"+
								"(siehe Tooltip für<br>weitere Details)\n"+
								"</font>");
						pane.setOpaque(false);
						pane.setEditable(false);
						pane.setBorder(null);
						// Swing renders a tooltip as HTML when its text starts with <html>,
						// matched case-insensitively, so the uppercase tag still produces the
						// numbered list of eleven topics.
						pane.setToolTipText("<HTML><u>11 Hauptthemen</u>:<br>\n"+
								"<ol>\n"+
								"<li>Menschen (Lebenslauf, Körper, Kleidung, ...)</li>\n"+
								"<li>Wohnung und Hausarbeit</li>\n"+
								"<li>Essen (Zubereitung und Restaurantauswahl)</li>\n"+
								"<li>Ausbildung (Schule und Studium)</li>\n"+
								"<li>Arbeit und Berufe (Vom Bewerbungsschreiben bis zum Alltag im Büro)</li>\n"+
								"<li>Kultur und Sport (Musik, Kino, Theater, Fußball, ...)</li>\n"+
								"<li>Staat und Stadt (Reisen, Sprachen und Länder, in der Stadt, Schilder, ...)</li>\n"+
								"<li>Natur (Tiere, Pflanzen, ...)</li>\n"+
								"<li>Kalender und Zeit (Jahr, Jahreszeiten, Uhrzeit, ...)</li>\n"+
								"<li>Kommunikation (sich verständigen, Bekanntschaft machen, Meinungen äußern, Telefonieren, Briefe schreiben, ...)</li>\n"+								"<li>Wichtige Wörter (Pronomen, Substantive, Adjektive, Adverbien, Verben, ...)</li>\n"+
								"</ol>\n"+
						"</HTML>");
						pane.setHighlighter(null);
						// Each full-version pane receives the look-and-feel's Label.font through
						// this call after its text is set, and the call is repeated for every pane
						// in column 5.
						DialogUtils.applyPaneStyle(pane, UIManager.getFont("Label.font"));
						informationPanel.add(pane, cc.xywh(columnLicensedValue, rowVocabulary, 1, 1, CellConstraints.DEFAULT, CellConstraints.TOP));
						vocabularyFullPane = pane;
					}

					{
						// Zeile - Benutzerwoerterbuch
						labelText = "Benutzerwörterbuch";
						label = compFac.createLabel(labelText);
						label.setFont(label.getFont().deriveFont(label.getFont().getStyle() | Font.BOLD));
						// Unlike the other feature names, this label uses FILL horizontally and is
						// stretched to the column width; its text stays left because a JLabel is
						// leading-aligned.
						informationPanel.add(label, cc.xywh(columnLabel, rowUserDictionary, 1, 1, CellConstraints.FILL, CellConstraints.TOP));
						userDictLabel = label;
					}
					{
						// Zeile - Benutzerwoerterbuch
						JLabel jLabel = compFac.createLabel("nein");
						jLabel.setBorder(null);
						informationPanel.add(jLabel, cc.xywh(columnFreeValue, rowUserDictionary, 1, 1, CellConstraints.DEFAULT, CellConstraints.TOP));
						userDictTrialValue = jLabel;
					}
					{
						// Zeile - Benutzerwoerterbuch
						JTextPane pane = new JTextPane();
						pane.setContentType("text/html");
						pane.setText(
								"<font color=\"#de32de\"><b>ja</b></font>");
						pane.setBorder(null);
						pane.setOpaque(false);
						pane.setEditable(false);
						pane.setHighlighter(null);
						DialogUtils.applyPaneStyle(pane, UIManager.getFont("Label.font"));
						// This pane uses cc.xy, which keeps the default alignments of its column
						// and row, so it fills column 5 and is not pinned to TOP like its
						// neighbours.
						informationPanel.add(pane, cc.xy(columnLicensedValue, rowUserDictionary));
						userDictFullValue = pane;
					}

					{
						// Zeile - Lernen
						labelText = "Lernen";
						label = compFac.createLabel(labelText);
						label.setFont(label.getFont().deriveFont(label.getFont().getStyle() | Font.BOLD));
						informationPanel.add(label, cc.xywh(columnLabel, rowLesson, 1, 1, CellConstraints.DEFAULT, CellConstraints.TOP));
						lessonLabel = label;
					}
					{
						// Zeile - Lernen
						JTextArea text = new JTextArea();
						text.setText(
								"Wörterdiashow\n"+
								"Erklärungen (7 Themen)");
						text.setEditable(false);
						text.setLineWrap(true);
						text.setWrapStyleWord(true);
						text.setOpaque(false);
						text.setBorder(null);
						text.setHighlighter(null);
						// Both lesson values ask for FILL; in columns 3 and 5 this is the same as
						// DEFAULT, because those column specs already fill.
						informationPanel.add(text, cc.xywh(columnFreeValue, rowLesson, 1, 1, CellConstraints.FILL, CellConstraints.TOP));
						lessonTrialText = text;
					}
					{
						// Zeile - Lernen
						JTextPane pane = new JTextPane();
						pane.setContentType("text/html");
						// Only the highlighted number of explanation topics differs from the trial
						// column; the rest repeats the trial text with <br> in place of newlines.
						pane.setText(
								"Wörterdiashow<br>\n"+
								"Erklärungen (<font color=\"#de32de\"><b>205 Themen</b></font>)");
						pane.setEditable(false);
						pane.setOpaque(false);
						pane.setBorder(null);
						pane.setHighlighter(null);
						DialogUtils.applyPaneStyle(pane, UIManager.getFont("Label.font"));
						informationPanel.add(pane, cc.xywh(columnLicensedValue, rowLesson, 1, 1, CellConstraints.FILL, CellConstraints.TOP));
						lessonFullPane = pane;
					}

					{
						// Zeile - Training
						labelText = "Training";
						label = compFac.createLabel(labelText);
						label.setFont(label.getFont().deriveFont(label.getFont().getStyle() | Font.BOLD));
						informationPanel.add(label, cc.xywh(columnLabel, rowTraining, 1, 1, CellConstraints.DEFAULT, CellConstraints.TOP));
						trainingLabel = label;
					}
					{
						// Zeile - Training
						JTextArea text = new JTextArea();
						text.setText(
								"Klassische Abfrage\n"+
								"Multiple Choice\n"+
								"Betonung üben");
						text.setEditable(false);
						text.setLineWrap(true);
						text.setWrapStyleWord(true);
						text.setOpaque(false);
						text.setBorder(null);
						text.setHighlighter(null);
						informationPanel.add(text, cc.xywh(columnFreeValue, rowTraining, 1, 1, CellConstraints.DEFAULT, CellConstraints.TOP));
						trainingTrialText = text;
					}
					{
						// Zeile - Training
						JTextPane pane = new JTextPane();
						pane.setContentType("text/html");
						// Both columns list the same three items, and only the pane ends with a
						// trailing <br>.
						pane.setText(
								"Klassische Abfrage<br>\n"+
								"Multiple Choice<br>\n"+
								"Betonung üben<br>");
						pane.setEditable(false);
						pane.setOpaque(false);
						pane.setBorder(null);
						pane.setHighlighter(null);
						DialogUtils.applyPaneStyle(pane, UIManager.getFont("Label.font"));
						informationPanel.add(pane, cc.xywh(columnLicensedValue, rowTraining, 1, 1, CellConstraints.DEFAULT, CellConstraints.TOP));
						trainingFullPane = pane;
					}

					{
						// Zeile - Spielen
						labelText = "Spielen";
						label = compFac.createLabel(labelText);
						label.setFont(label.getFont().deriveFont(label.getFont().getStyle() | Font.BOLD));
						informationPanel.add(label, cc.xywh(columnLabel, rowGames, 1, 1, CellConstraints.DEFAULT, CellConstraints.TOP));
						playLabel = label;
					}
					{
						// Zeile - Spielen
						JTextArea text = new JTextArea();
						text.setText(
								"Gitterrätsel\n"+
								"Memory");
						text.setEditable(false);
						text.setLineWrap(true);
						text.setWrapStyleWord(true);
						text.setOpaque(false);
						text.setBorder(null);
						text.setHighlighter(null);
						informationPanel.add(text, cc.xywh(columnFreeValue, rowGames, 1, 1, CellConstraints.DEFAULT, CellConstraints.TOP));
						playTrialText = text;
					}
					{
						// Zeile - Spielen
						JTextPane pane = new JTextPane();
						pane.setContentType("text/html");
						// The last entry, in the highlight colour and bold, is the only one
						// missing from the trial column.
						pane.setText(
								"Gitterrätsel<br>\n"+
								"Memory<br>\n"+
								"<font color=\"#de32de\"><b>Sudoku</b></font>");
						pane.setEditable(false);
						pane.setOpaque(false);
						pane.setBorder(null);
						pane.setHighlighter(null);
						DialogUtils.applyPaneStyle(pane, UIManager.getFont("Label.font"));
						informationPanel.add(pane, cc.xywh(columnLicensedValue, rowGames, 1, 1, CellConstraints.DEFAULT, CellConstraints.TOP));
						playFullPane = pane;
					}

					{
						// Zeile - Nachschlagen
						labelText = "Nachschlagen";
						label = compFac.createLabel(labelText);
						label.setFont(label.getFont().deriveFont(label.getFont().getStyle() | Font.BOLD));
						informationPanel.add(label, cc.xywh(columnLabel, rowLookup, 1, 1, CellConstraints.DEFAULT, CellConstraints.TOP));
						lookupLabel = label;
					}
					{
						// Zeile - Nachschlagen
						JTextArea text = new JTextArea();
						text.setText(
								"Kyrillisches Alphabet\n"+
								"Wörterbuch");
						text.setEditable(false);
						text.setLineWrap(true);
						text.setWrapStyleWord(true);
						text.setOpaque(false);
						text.setBorder(null);
						text.setHighlighter(null);
						informationPanel.add(text, cc.xywh(columnFreeValue, rowLookup, 1, 1, CellConstraints.DEFAULT, CellConstraints.TOP));
						lookupTrialText = text;
					}
					{
						// Zeile - Nachschlagen
						JTextPane pane = new JTextPane();
						pane.setContentType("text/html");
						pane.setText(
								"Kyrillisches Alphabet<br>\n"+
								"Wörterbuch");
						pane.setEditable(false);
						pane.setOpaque(false);
						pane.setBorder(null);
						pane.setHighlighter(null);
						DialogUtils.applyPaneStyle(pane, UIManager.getFont("Label.font"));
						informationPanel.add(pane, cc.xywh(columnLicensedValue, rowLookup, 1, 1, CellConstraints.DEFAULT, CellConstraints.TOP));
						lookupFullPane = pane;
					}

			    	{
			    		// Zeile - Wort des Tages
			    		labelText = "Wort des Tages";
			    		label = compFac.createLabel(labelText);
			    		label.setFont(label.getFont().deriveFont(label.getFont().getStyle() | Font.BOLD));
			    		informationPanel.add(label, cc.xywh(columnLabel, rowWordOfDay, 1, 1, CellConstraints.DEFAULT, CellConstraints.TOP));
			    		wordOfDayLabel = label;
			    	}
			    	{
			    		// Zeile - Wort des Tages
			    		JTextArea text = new JTextArea();
			    		text.setText(
			    				"Nur vom aktuellen Tag\n"+ 
			    		"(keine Blättermöglichkeit)");
			    		text.setEditable(false);
			    		text.setLineWrap(true);
			    		text.setWrapStyleWord(true);
			    		text.setOpaque(false);
			    		text.setBorder(null);
			    		text.setHighlighter(null);
			    		informationPanel.add(text, cc.xywh(columnFreeValue, rowWordOfDay, 1, 1, CellConstraints.DEFAULT, CellConstraints.TOP));
			    		wordOfDayTrialText = text;
			    	}
			    	{
			    		// Zeile - Wort des Tages
			    		JTextPane pane = new JTextPane();
			    		pane.setContentType("text/html");
			    		// The whole entry is highlighted and split over three lines by two <br>
			    		// tags; the newline inside the strings is only whitespace in HTML.
			    		pane.setText(
			    				"<font color=\"#de32de\"><b>Zugriff auf das<br>"+
			    		"gesamte Jahr</b></font><br>\n"+
			    		"<font color=\"#de32de\"><b>(Blättermöglichkeiten)</b></font>");
			    		pane.setEditable(false);
			    		pane.setOpaque(false);
			    		pane.setBorder(null);
			    		pane.setHighlighter(null);
			    		DialogUtils.applyPaneStyle(pane, UIManager.getFont("Label.font"));
			    		informationPanel.add(pane, cc.xywh(columnLicensedValue, rowWordOfDay, 1, 1, CellConstraints.DEFAULT, CellConstraints.TOP));
			    		wordOfDayFullPane = pane;
			    	}

					{
						// Zeile - Drucken
						labelText = "Druckmöglichkeiten";
						label = compFac.createLabel(labelText);
						label.setFont(label.getFont().deriveFont(label.getFont().getStyle() | Font.BOLD));
						informationPanel.add(label, cc.xywh(columnLabel, rowPrint, 1, 1, CellConstraints.DEFAULT, CellConstraints.TOP));
						printLabel = label;
					}
					{
						// Zeile - Drucken
						JTextArea text = new JTextArea();
						text.setText(
								"Lernkarten\n"+
								"Wortlisten");
						text.setEditable(false);
						text.setLineWrap(true);
						text.setWrapStyleWord(true);
						text.setOpaque(false);
						text.setBorder(null);
						text.setHighlighter(null);
						informationPanel.add(text, cc.xywh(columnFreeValue, rowPrint, 1, 1, CellConstraints.DEFAULT, CellConstraints.TOP));
						printTrialText = text;
					}
					{
						// Zeile - Drucken
						JTextPane pane = new JTextPane();
						pane.setContentType("text/html");
						pane.setText(
								"Lernkarten<br>\n"+
								"Wortlisten");
						pane.setEditable(false);
						pane.setOpaque(false);
						pane.setBorder(null);
						pane.setHighlighter(null);
						DialogUtils.applyPaneStyle(pane, UIManager.getFont("Label.font"));
						informationPanel.add(pane, cc.xywh(columnLicensedValue, rowPrint, 1, 1, CellConstraints.DEFAULT, CellConstraints.TOP));
						printFullPane = pane;
					}

					{
						// Zeile - Virtuelle russische Tastatur
						labelText = "Virtuelle russische Tastatur";
						label = compFac.createLabel(labelText);
						label.setFont(label.getFont().deriveFont(label.getFont().getStyle() | Font.BOLD));
						informationPanel.add(label, cc.xywh(columnLabel, rowVirtualRussianKeyboard, 1, 1, CellConstraints.DEFAULT, CellConstraints.TOP));
						virtualKeyboardLabel = label;
					}
					{
						// Zeile - Virtuelle russische Tastatur
						JLabel jLabel = compFac.createLabel("ja");
						jLabel.setBorder(null);
						informationPanel.add(jLabel, cc.xywh(columnFreeValue, rowVirtualRussianKeyboard, 1, 1, CellConstraints.DEFAULT, CellConstraints.TOP));
						virtualKeyboardTrialValue = jLabel;
					}
					{
						// Zeile - Virtuelle russische Tastatur
						JTextPane pane = new JTextPane();
						pane.setContentType("text/html");
						// Text without tags is still parsed as HTML, so it renders unhighlighted
						// in the label font, like the plain trial label beside it.
						pane.setText(
								"ja");
						pane.setEditable(false);
						pane.setBorder(null);
						pane.setOpaque(false);
						pane.setHighlighter(null);
						DialogUtils.applyPaneStyle(pane, UIManager.getFont("Label.font"));
						informationPanel.add(pane, cc.xywh(columnLicensedValue, rowVirtualRussianKeyboard, 1, 1, CellConstraints.DEFAULT, CellConstraints.TOP));
						virtualKeyboardFullPane = pane;
					}
					{
						// Zeile - Preis
						labelText = "Preis";
						label = compFac.createLabel(labelText);
						label.setFont(label.getFont().deriveFont(label.getFont().getStyle() | Font.BOLD));
						informationPanel.add(label, cc.xywh(columnLabel, rowPrice, 1, 1, CellConstraints.DEFAULT, CellConstraints.TOP));
						priceLabel = label;
					}
					{
						// Zeile - Preis
						JLabel jLabel = compFac.createLabel("kostenlos");
						// The border is cleared here as for the other one-word value labels.
						jLabel.setBorder(null);
						informationPanel.add(jLabel, cc.xywh(columnFreeValue, rowPrice, 1, 1, CellConstraints.DEFAULT, CellConstraints.TOP));
						priceTrialValue = jLabel;
					}
					{
						// Zeile - Preis
						JTextPane pane = new JTextPane();
						pane.setContentType("text/html");
						// The only price value in column 5, shown in the same highlight colour and
						// bold as the other differences.
						pane.setText(
								"<font color=\"#de32de\"><b>25 Euro</b></font>");
						pane.setEditable(false);
						pane.setBorder(null);
						pane.setOpaque(false);
						pane.setHighlighter(null);
						DialogUtils.applyPaneStyle(pane, UIManager.getFont("Label.font"));
						informationPanel.add(pane, cc.xywh(columnLicensedValue, rowPrice, 1, 1, CellConstraints.DEFAULT, CellConstraints.TOP));
						priceFullPane = pane;
					}

					// The finished grid is stored only after all rows have been added.
					comparisonPanel = informationPanel;
				}	// parts for comparison between "free" and "licensed"

				// The local contentPanel shadows the field, so the field has to be reached through
				// this.
				this.contentPanel = contentPanel;
			}	// overall notice and content panel
		}	// main panel
	}

	/**
	 * get notice text
	 * @return text area showing the license notice
	 */
	public final JTextArea getNoticeText() {
		// Returns the notice area itself, so callers can change its text or style; no other
		// component of this panel is handed out.
		return noticeText;
	}

	/**
	 * These fields are declared after the constructor but, being instance fields, exist before it
	 * runs; each is assigned once, at the end of the block that builds its component.
	 */
	private JPanel noticePanel;
	private JTextArea noticeText;
	private JPanel contentPanel;
	private JPanel comparisonPanel;
	private JLabel headerLabel;
	private JLabel trialHeaderLabel;
	private JLabel fullHeaderLabel;
	private JLabel vocabularyLabel;
	private JTextArea vocabularyTrialText;
	private JTextPane vocabularyFullPane;
	private JLabel userDictLabel;
	private JLabel userDictTrialValue;
	private JTextPane userDictFullValue;
	private JLabel lessonLabel;
	private JTextArea lessonTrialText;
	private JTextPane lessonFullPane;
	private JLabel trainingLabel;
	private JTextArea trainingTrialText;
	private JTextPane trainingFullPane;
	private JLabel playLabel;
	private JTextArea playTrialText;
	private JTextPane playFullPane;
	private JLabel lookupLabel;
	private JTextArea lookupTrialText;
	private JTextPane lookupFullPane;
	private JLabel wordOfDayLabel;
	private JTextArea wordOfDayTrialText;
	private JTextPane wordOfDayFullPane;
	private JLabel printLabel;
	private JTextArea printTrialText;
	private JTextPane printFullPane;
	private JLabel virtualKeyboardLabel;
	private JLabel virtualKeyboardTrialValue;
	private JTextPane virtualKeyboardFullPane;
	private JLabel priceLabel;
	private JLabel priceTrialValue;
	private JTextPane priceFullPane;

}
