package app.ui;

import com.jgoodies.forms.builder.PanelBuilder;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.font.TextLayout;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.util.Collections;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import app.trainer.MainWindow;
import app.trainer.Starter;
import rus.data.CyrillicTranslit;
import rus.data.Entry;
import rus.data.SearchFilter;
import rus.data.WordStore;

/**
 * Stellt ein alphabetisch sortiertes Wörterbuch dar.
 */
public final class DictionaryPanel extends BasePage {

    /** Schriftart */
    static final Font defaultFont = new Font("SansSerif", Font.PLAIN, 12);

    /** Hintergrundfarbe */
    static final Color backgroundColor = new Color(220, 220, 220);

    /** Legt fest, welches Verzeichnis noch aktualisiert werden muss */
    final boolean[] needsRefresh = new boolean[2];

    /** Pfad des linken Pfeils */
    static GeneralPath leftArrow;

    /** Pfad des rechten Pfeils */
    static GeneralPath rightArrow;

    /** Diese Registerkarten wählen zwischen den Wörterbuchteilen aus */
    JTabbedPane directionTabs;

    // -- Russisch-Deutsch-Verzeichnis -- //

    /** Sortierte Einträge des Verzeichnisses */
    static Vector ruSorted;

    /** Registerkarten mit den Anfangsbuchstaben */
    JTabbedPane ruTabs;

    /** Anzeigefläche */
    JPanel ruPanel;

    /** Einträge, die die Registerkarten beschriften */
    static Vector ruEntries;

    /**
     * Enthält je Registerkarte den ersten passenden Index in {@link #ruSorted}
     */
    static int[] ruIndex = new int[31];

    /** Aktuell angezeigte Position */
    static int ruCurrentIndex = 0;

    /** Position, die von {@link #selectRuFirst()} übernommen wird */
    static int ruFirst;

    /** Position, die von {@link #selectRuSecond()} übernommen wird */
    static int ruSecond;

    /** Position, die von {@link #selectRuThird()} übernommen wird */
    static int ruThird;

    /** Position, die von {@link #selectRuFourth()} übernommen wird */
    static int ruFourth;

    // -- Deutsch-Russisch-Verzeichnis -- //

    /** Sortierte Einträge des Verzeichnisses */
    static Vector deSorted;

    /** Registerkarten mit den Anfangsbuchstaben */
    JTabbedPane deTabs;

    /** Anzeigefläche */
    JPanel dePanel;

    /** Einträge, die die Registerkarten beschriften */
    static Vector deEntries;

    /**
     * Enthält je Registerkarte den ersten passenden Index in {@link #deSorted}
     */
    static int[] deIndex = new int[26];

    /** Aktuell angezeigte Position */
    static int deCurrentIndex = 0;

    /** Position, die von {@link #selectDeFirst()} übernommen wird */
    static int deFirst;

    /** Position, die von {@link #selectDeSecond()} übernommen wird */
    static int deSecond;

    /** Position, die von {@link #selectDeThird()} übernommen wird */
    static int deThird;

    /** Position, die von {@link #selectDeFourth()} übernommen wird */
    static int deFourth;

    /**
     * Standard-Konstruktor.
     * 
     * @param optionsDialog das Hauptfenster
     */
    public DictionaryPanel(MainWindow optionsDialog) {
        // The second argument is the page title passed to the base page.
        super(optionsDialog, "Nachschlagen: Wörterbuch");
    }

    /**
     * Setzt die Russisch-Deutsch-Anzeige auf {@link #ruFirst}.
     */
    final void selectRuFirst() {
        // Only moves the shown position; the value in ruFirst must already be a valid position in
        // ruSorted.
        ruCurrentIndex = ruFirst;
        ruPanel.repaint();
    }

    /**
     * Setzt die Russisch-Deutsch-Anzeige auf {@link #ruSecond}.
     */
    final void selectRuSecond() {
        ruCurrentIndex = ruSecond;
        ruPanel.repaint();
    }

    /**
     * Setzt die Russisch-Deutsch-Anzeige auf {@link #ruThird}.
     */
    final void selectRuThird() {
        ruCurrentIndex = ruThird;
        ruPanel.repaint();
    }

    /**
     * Setzt die Russisch-Deutsch-Anzeige auf {@link #ruFourth}.
     */
    final void selectRuFourth() {
        ruCurrentIndex = ruFourth;
        ruPanel.repaint();
    }

    /**
     * Setzt die Deutsch-Russisch-Anzeige auf {@link #deFirst}.
     */
    final void selectDeFirst() {
        deCurrentIndex = deFirst;
        dePanel.repaint();
    }

    /**
     * Setzt die Deutsch-Russisch-Anzeige auf {@link #deSecond}.
     */
    final void selectDeSecond() {
        deCurrentIndex = deSecond;
        dePanel.repaint();
    }

    /**
     * Setzt die Deutsch-Russisch-Anzeige auf {@link #deThird}.
     */
    final void selectDeThird() {
        deCurrentIndex = deThird;
        dePanel.repaint();
    }

    /**
     * Setzt die Deutsch-Russisch-Anzeige auf {@link #deFourth}.
     */
    final void selectDeFourth() {
        deCurrentIndex = deFourth;
        dePanel.repaint();
    }

    /**
     * Baut die Oberfläche des Wörterbuchs auf.
     * 
     * @return Panel mit dem Wörterbuch
     */
    @Override
    public final JComponent getView() {

        // Both arrows lie in a 60 by 60 box: a shaft along y = 30 and two head strokes. The second
        // moveTo starts a separate stroke, so the lower head line is not joined to the end of the
        // upper one.
        leftArrow = new GeneralPath();
        leftArrow.moveTo(48.0f, 30.0f);
        leftArrow.lineTo(12.0f, 30.0f);
        leftArrow.lineTo(27.0f, 15.0f);
        leftArrow.moveTo(12.0f, 30.0f);
        leftArrow.lineTo(27.0f, 45.0f);

        // This is the mirror image of the left arrow at x = 30: the shaft runs from 12 to 48, and
        // the head opens from x = 48 back to x = 33.
        rightArrow = new GeneralPath();
        rightArrow.moveTo(12.0f, 30.0f);
        rightArrow.lineTo(48.0f, 30.0f);
        rightArrow.lineTo(33.0f, 15.0f);
        rightArrow.moveTo(48.0f, 30.0f);
        rightArrow.lineTo(33.0f, 45.0f);

        // --- RUSSISCH-DEUTSCH --- //

        ruPanel = new DictionaryPreviewPanel();
        // Tabs at the bottom with scroll layout keep all letters in one row. The fixed row height
        // below relies on that.
        ruTabs = new JTabbedPane(JTabbedPane.BOTTOM, JTabbedPane.SCROLL_TAB_LAYOUT);

        // Höhe der Registerkartenleiste mit einer Probekarte ermitteln
        ruTabs.addTab("x", createTabPanel());
        // A single probe tab gives the height of one tab row. It is removed again before the real
        // letter tabs are added.
        final int height = ruTabs.getPreferredSize().height;
        ruTabs.removeAll();

        ruCurrentIndex = 0;
        ruEntries = CyrillicTranslit.getUpperEntries(false);
        // The index array is resized to the number of letter entries, so any earlier length does
        // not apply.
        ruIndex = new int[ruEntries.size()];

        for (int i = 0; i < ruEntries.size(); i++) {
            // The tab titles come from field 1 of each letter entry.
            ruTabs.addTab(WordStore.getEntryField((Entry) ruEntries.get(i), 1),
                createTabPanel());
        }

        ruTabs.addChangeListener(new ColorSchemeListener(this));

        ruPanel.addMouseWheelListener(new WheelNavigationListener(this));
        ruPanel.addMouseListener(new ButtonCornerAdapter(this));

        // --- DEUTSCH-RUSSISCH --- //

        dePanel = new WordCardPanel();
        deTabs = new JTabbedPane(JTabbedPane.BOTTOM, JTabbedPane.SCROLL_TAB_LAYOUT);

        deCurrentIndex = 0;
        deEntries = CyrillicTranslit.getLatinAlphabetEntries();
        // There is one index slot per German letter tab, kept in the same order as deEntries.
        deIndex = new int[deEntries.size()];

        for (int i = 0; i < deEntries.size(); i++) {
            // German tabs are labelled from field 2, whereas the Russian tabs use field 1.
            deTabs.addTab(WordStore.getEntryField((Entry) deEntries.get(i), 2),
                createTabPanel());
        }

        deTabs.addChangeListener(new PaletteChangeListener(this));

        dePanel.addMouseWheelListener(new ZoomWheelListener(this));
        dePanel.addMouseListener(new CornerClickAdapter(this));

        // --- KOMPONENTEN ZUSAMMENSTELLEN --- //

        PanelBuilder panelBuilder;

        // Row layout: a growing display area, no gap, then the tab bar at the measured pixel
        // height. With a height of 28 this gives "fill:0:grow, 0dlu, 28px".
        final PanelBuilder ruDeBuilder = panelBuilder =
            DialogUtils.createPanelBuilder("fill:0:grow", "fill:0:grow, 0dlu, " + height + "px",
                true);
        ruDeBuilder.add(ruPanel, cellConstraints.xy(1, 1));
        ruDeBuilder.add(ruTabs, cellConstraints.xy(1, 3));

        // The German side reuses the height measured on the Russian tab bar.
        final PanelBuilder deRuBuilder = panelBuilder =
            DialogUtils.createPanelBuilder("fill:0:grow", "fill:0:grow, 0dlu, " + height + "px",
                true);
        deRuBuilder.add(dePanel, cellConstraints.xy(1, 1));
        deRuBuilder.add(deTabs, cellConstraints.xy(1, 3));

        directionTabs = new JTabbedPane();
        directionTabs.addTab("Russisch-Deutsch", ruDeBuilder.getPanel());
        directionTabs.addTab("Deutsch-Russisch", deRuBuilder.getPanel());
        directionTabs.addChangeListener(new TabChangeListener(this));

        panelBuilder = DialogUtils.createPanelBuilder("fill:0:grow", "pref, 8dlu, fill:0:grow", true);

        panelBuilder.add(new JLabel("Zum Blättern klicken Sie bitte auf "
            + "die grauen Markierungen an den Ecken (oder benutzen Sie das Mausrad)."),
            cellConstraints.xy(1, 1));
        panelBuilder.add(directionTabs, cellConstraints.xy(1, 3));

        // The page keeps no saved state.
        defaultButton = null;

        // Both directions start out stale. refresh loads only the direction that is
        // currently selected, and only once.
        needsRefresh[0] = true;
        needsRefresh[1] = true;

        // The watermark is enabled only in the demo version.
        if (Starter.settings.isZeroOrOne()) {
            super.showGlassPane();
        }

        return panelBuilder.getPanel();
    }

    // --- MARKE --- //

    /**
     * Zeichnet die Marke.
     * 
     * @param g           Grafikobjekt
     * @param canvasHoriz X-Position
     * @param canvasVert  Y-Position
     * @param canvasWidth Breite
     * @param canvasHigh  Höhe
     */
    @Override
    protected final void paintExtras(Graphics2D g, int canvasHoriz, int canvasVert,
            int canvasWidth, int canvasHigh) {
        final Graphics2D g2d = g;
        g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
            RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g2d.setFont(new java.awt.Font("Serif", Font.BOLD, 60));
        // Text is drawn around the centre of the canvas, turned 30 degrees against the clock.
        g2d.translate(canvasHoriz + canvasWidth / 2, canvasVert + canvasHigh / 2);
        g2d.rotate(Math.toRadians(-30));
        // The offsets -60, 0 and 60 match the 60 pt font size, so the three lines stack without
        // overlapping.
        drawOutlinedText("Über 3000 Einträge", -60, g2d, canvasWidth, canvasHigh);
        drawOutlinedText("verfügbar in der", 0, g2d, canvasWidth, canvasHigh);
        drawOutlinedText("lizenzierten Version", 60, g2d, canvasWidth, canvasHigh);
    }

    /**
     * Zeichnet einen kontrastreichen Schriftzug.
     * 
     * @param s      Zeichenkette
     * @param offset vertikaler Abstand vom Mittelpunkt
     * @param g      Grafikobjekt
     * @param width  Breite der Zeichenfläche
     * @param heigth Höhe der Zeichenfläche
     */
    private static void drawOutlinedText(String s, int offset, Graphics2D g, int width, int heigth) {
        final TextLayout layout = new TextLayout(s, g.getFont(), g.getFontRenderContext());
        final Rectangle2D bounds = layout.getBounds();
        final double w = bounds.getWidth();
        final double h = bounds.getHeight();
        final int cwidth = width / 2;
        final int cheight = heigth / 2;
        // Schatten um zwei Pixel versetzt
        g.setColor(Color.RED);
        // The red copy is drawn first, 2 px right and down, so the blue text ends up on top with a
        // shadow.
        layout.draw(g, (float) (-w / 2 + cwidth * 0) + 2, (float) (-h / 2 + cheight * 0) + offset
            + 2);
        g.setColor(Color.BLUE);
        layout.draw(g, (float) (-w / 2 + cwidth * 0), (float) (-h / 2 + cheight * 0) + offset);
    }

    /**
     * Erzeugt ein Panel für die Registerkarte.
     * 
     * @return das Panel
     */
    private static JPanel createTabPanel() {
        final JPanel panel = new JPanel();
        // A height of 0 keeps the tab content from taking space, so the tab pane shows only its
        // tab bar.
        panel.setPreferredSize(new Dimension(10, 0));
        panel.setMinimumSize(new Dimension(10, 0));
        panel.setMaximumSize(new Dimension(10, 0));
        panel.setSize(new Dimension(10, 0));
        return panel;
    }

    /**
     * Lädt das russische Verzeichnis.
     */
    final void loadRuIndex() {
        // --- WÖRTER LADEN UND SORTIEREN --- //

        final SearchFilter fltr = new SearchFilter();
        // Only entries with a single Russian word are taken.
        fltr.setMaxWordsRussian(1);

        ruSorted = rus.data.WordStore.searchEntries(fltr);

        // ggf. Querverweise einbeziehen
        addCrossReferences(ruSorted);
        // außerdem Äquivalente einbeziehen
        addEquivalents(ruSorted);

        // Sorting has to come after cross-references and equivalents are added, so generated
        // entries are placed in order as well.
        Collections.sort(ruSorted, rus.data.WordStore.entryComparator);

        // --- INDEX ERSTELLEN --- //

        String current = "";
        int currentPos = 0;

        // This scan needs ruSorted in sorted order. Each letter is searched only after the
        // previous match, and it stays -1 when no entry starts with it.
        for (int i = 0; i < ruIndex.length; i++) {
            ruIndex[i] = -1;
            current = WordStore.getEntryField((Entry) ruEntries.get(i), 13);

            for (int j = currentPos; j < ruSorted.size(); j++) {
                if (WordStore.getEntryField((Entry) ruSorted.get(j), 13)
                    .startsWith(current)) {
                    ruIndex[i] = j;
                    currentPos = j + 1;
                    break;
                }
            }
        }

        // fehlende Einträge mit dem nächsten gefundenen Index auffüllen
        for (int i = ruIndex.length - 2; i >= 0; i--) {
            if (ruIndex[i] == -1) {
                for (int j = i + 1; j < ruIndex.length; j++)
                    if (ruIndex[j] != -1) {
                        ruIndex[i] = ruIndex[j];
                        break;
                    }
            }
        }
    }

    /**
     * Lädt das deutsche Verzeichnis.
     */
    final void loadDeIndex() {
        deSorted = WordStore.getAllEntries();

        // Wörter mit Semikolons aufspalten, Wörter mit Leerzeichen entfernen
        final Vector rem = new Vector();
        String str = null;

        final Vector add = new Vector();
        rus.data.Entry e;

        // Entries with ';' in field 2 are queued for splitting and removal. Entries without ';'
        // but containing a space are removed. All others are kept as they are.
        for (int i = 0; i < deSorted.size(); i++) {
            e = (Entry) deSorted.get(i);
            str = WordStore.getEntryField((Entry) deSorted.get(i), 2);
            // Semikolons prüfen
            if (str.indexOf(';') == -1) {
                // Einträge mit Leerzeichen werden entfernt
                if (str.indexOf(' ') != -1) {
                    rem.add(deSorted.get(i));
                }
                continue;
            }
            add.add(e);
            rem.add(e);
        }
        // Removal happens after the loop, so the scan above is not disturbed by shifting
        // positions.
        for (int i = 0; i < rem.size(); i++) {
            deSorted.remove(rem.get(i));
        }
        rem.clear();

        rus.data.Entry newEntry;
        StringTokenizer tok;
        for (int i = 0; i < add.size(); i++) {
            e = (rus.data.Entry) add.get(i);
            // je Abschnitt einen eigenen Eintrag anlegen
            str = WordStore.getEntryField(e, 2);
            // Each ';' section becomes its own entry, copying fields 1, 3, 4 and 5. For example
            // "Haus; Gebäude" gives "Haus" and "Gebäude".
            tok = new StringTokenizer(str, ";");
            while (tok.hasMoreTokens()) {
                newEntry = rus.data.WordStore.newEntry();
                rus.data.WordStore.setEntryField(newEntry, 1,
                    rus.data.WordStore.getEntryField(e, 1));
                rus.data.WordStore.setEntryField(newEntry, 3,
                    rus.data.WordStore.getEntryField(e, 3));
                rus.data.WordStore.setEntryField(newEntry, 2, tok.nextToken().trim());
                rus.data.WordStore.setEntryField(newEntry, 5,
                    rus.data.WordStore.getEntryField(e, 5));
                rus.data.WordStore.setEntryField(newEntry, 4,
                    rus.data.WordStore.getEntryField(e, 4));
                deSorted.add(newEntry);
            }
        }

        // ggf. Querverweise einbeziehen
        addCrossReferences(deSorted);
        // außerdem Äquivalente einbeziehen
        addEquivalents(deSorted);

        // The German side sorts with groupComparator, unlike the Russian side.
        Collections.sort(deSorted, rus.data.WordStore.groupComparator);

        // --- INDEX ERSTELLEN --- //

        String current = "";
        int currentPos = 0;

        for (int i = 0; i < deIndex.length; i++) {
            deIndex[i] = -1;
            // Tab letters are matched against field 15 here, while the Russian index uses field
            // 13.
            current = WordStore.getEntryField((Entry) deEntries.get(i), 15);

            for (int j = currentPos; j < deSorted.size(); j++) {
                if (WordStore.getEntryField((Entry) deSorted.get(j), 15)
                    .startsWith(current)) {
                    deIndex[i] = j;
                    currentPos = j + 1;
                    break;
                }
            }
        }

        // fehlende Einträge mit dem nächsten gefundenen Index auffüllen
        for (int i = deIndex.length - 2; i >= 0; i--) {
            if (deIndex[i] == -1) {
                for (int j = i + 1; j < deIndex.length; j++)
                    if (deIndex[j] != -1) {
                        deIndex[i] = deIndex[j];
                        break;
                    }
            }
        }
    }

    /** Hilfsmethode, welche die Querverweise aufbaut. */
    private static void addCrossReferences(Vector vec) {
        final Vector rem = new Vector();
        rus.data.Entry e = null;

        String group = null;
        String remark = null;
        String word = null;

        // The size is read again on every pass, so entries appended inside this loop are visited
        // too.
        for (int i = 0; i < vec.size(); i++) {
            e = (Entry) vec.get(i);
            remark = WordStore.getEntryField(e, 5);

            // nur Bemerkungen mit Querverweis bearbeiten
            if (remark.toLowerCase().indexOf("auch:") == -1) {
                continue; // kein Querverweis
            }
            group = extractSection(remark, "auch:");

            // Querverweise auf anderes Wort auslesen und aussortieren
            final StringTokenizer tok = new StringTokenizer(remark, ";");
            while (tok.hasMoreTokens()) {
                word = tok.nextToken();
                if (word.indexOf("auch:") == -1) {
                    continue;
                }
                // --- EINEN QUERVERWEIS EINTRAGEN --- //
                word = word.substring(word.indexOf("auch:") + "auch:".length()).trim();
                // bei Leerzeichen oder Komma abbrechen
                if (word.indexOf(' ') != -1 || word.indexOf(',') != -1) {
                    break;
                }

                final rus.data.Entry newEntry = rus.data.WordStore.newEntry();
                rus.data.WordStore.setEntryField(newEntry, 5, group);

                // A Cyrillic reference becomes the Russian side next to the original German.
                // Anything else becomes the German side.
                if (CyrillicTranslit.hasCyrillicLetter(word)) {
                    rus.data.WordStore.setEntryField(newEntry, 1, word);
                    rus.data.WordStore.setEntryField(newEntry, 2,
                        rus.data.WordStore.getEntryField(e, 2));
                } else {
                    rus.data.WordStore.setEntryField(newEntry, 1,
                        rus.data.WordStore.getEntryField(e, 1));
                    rus.data.WordStore.setEntryField(newEntry, 2, word);
                }
                vec.add(newEntry);
            }

            // --- ZUSÄTZLICHEN RESTLICHEN EINTRAG ANLEGEN --- //
            rem.add(e);
            final rus.data.Entry newEntry = rus.data.WordStore.newEntry();
            rus.data.WordStore.setEntryField(newEntry, 1,
                rus.data.WordStore.getEntryField(e, 1));
            rus.data.WordStore.setEntryField(newEntry, 3,
                rus.data.WordStore.getEntryField(e, 3));
            rus.data.WordStore.setEntryField(newEntry, 2,
                rus.data.WordStore.getEntryField(e, 2));
            rus.data.WordStore.setEntryField(newEntry, 5, group);
            rus.data.WordStore.setEntryField(newEntry, 4,
                rus.data.WordStore.getEntryField(e, 4));
            vec.add(newEntry);
        }

        // Alt-Einträge löschen
        for (int i = 0; i < rem.size(); i++) {
            vec.remove(rem.get(i));
        }
        rem.clear();
    }

    /** Hilfsmethode, welche die Äquivalente aufbaut. */
    private static void addEquivalents(Vector vec) {
        final Vector rem = new Vector();
        rus.data.Entry e = null;

        String group = null;
        String remark = null;
        String word = null;

        // As above, entries appended here are visited within the same loop.
        for (int i = 0; i < vec.size(); i++) {
            e = (Entry) vec.get(i);
            remark = WordStore.getEntryField(e, 5);

            // nur Bemerkungen mit Gleichung bearbeiten
            if (remark.toLowerCase().indexOf("=") == -1) {
                continue; // keine Gleichung
            }
            group = extractSection(remark, "=");

            // Gleichung auslesen und aussortieren
            final StringTokenizer tok = new StringTokenizer(remark, ";");
            String cyrillic = null, latin = null;
            while (tok.hasMoreTokens()) {
                word = tok.nextToken();
                if (word.indexOf("=") == -1) {
                    continue;
                }
                // --- EINEN EINTRAG ANLEGEN --- //

                // linke Seite der Gleichung
                cyrillic = word.substring(0, word.indexOf("="));
                cyrillic = cyrillic.trim();
                if (cyrillic.indexOf(':') != -1) {
                    cyrillic = cyrillic.substring(cyrillic.lastIndexOf(':') + 1).trim();
                }

                // rechte Seite der Gleichung
                latin = word.substring(word.indexOf("=") + "=".length()).trim();

                // bei Leerzeichen oder Komma abbrechen
                if (cyrillic.indexOf(' ') != -1 || cyrillic.indexOf(',') != -1 || latin.indexOf(' ') != -1
                    || latin.indexOf(',') != -1) {
                    break;
                }

                final rus.data.Entry newEntry = rus.data.WordStore.newEntry();
                rus.data.WordStore.setEntryField(newEntry, 5, group);

                // The Cyrillic word always ends up in field 1, whichever side of "=" it stood on.
                if (CyrillicTranslit.hasCyrillicLetter(latin)) {
                    // rechte Seite ist kyrillisch: Seiten tauschen
                    rus.data.WordStore.setEntryField(newEntry, 1, latin);
                    rus.data.WordStore.setEntryField(newEntry, 2, cyrillic);
                } else {
                    rus.data.WordStore.setEntryField(newEntry, 1, cyrillic);
                    rus.data.WordStore.setEntryField(newEntry, 2, latin);
                }
                vec.add(newEntry);
            }

            // --- ZUSÄTZLICHEN RESTLICHEN EINTRAG ANLEGEN --- //
            rem.add(e);
            final rus.data.Entry newEntry = rus.data.WordStore.newEntry();
            rus.data.WordStore.setEntryField(newEntry, 1,
                rus.data.WordStore.getEntryField(e, 1));
            rus.data.WordStore.setEntryField(newEntry, 3,
                rus.data.WordStore.getEntryField(e, 3));
            rus.data.WordStore.setEntryField(newEntry, 2,
                rus.data.WordStore.getEntryField(e, 2));
            rus.data.WordStore.setEntryField(newEntry, 5, group);
            rus.data.WordStore.setEntryField(newEntry, 4,
                rus.data.WordStore.getEntryField(e, 4));
            vec.add(newEntry);
        }

        // Alt-Einträge löschen
        for (int i = 0; i < rem.size(); i++) {
            vec.remove(rem.get(i));
        }
        rem.clear();
    }

    /**
     * Liefert die durch Semikolons getrennten Abschnitte, die auf den ersten Abschnitt mit dem
     * gesuchten Wort folgen.
     * 
     * @param remark        die Bemerkung
     * @param importantWord das gesuchte Wort
     * @return die folgenden Abschnitte, durch Semikolons getrennt
     */
    private static final String extractSection(String remark, String importantWord) {
        // Sections before the first section containing importantWord, and every section containing
        // it, are dropped. Example: "a;auch: b;c;d" with "auch:" gives "c;d". Sections are
        // compared in lowercase, so importantWord must be lowercase to match.
        final StringBuffer buf = new StringBuffer();
        final StringTokenizer tok = new StringTokenizer(remark, ";");
        String current;
        boolean containedWord = false;
        while (tok.hasMoreTokens()) {
            current = tok.nextToken();
            if (current.toLowerCase().indexOf(importantWord) != -1) {
                containedWord = true;
                continue; // Text, in dem sich das wichtige Wort befindet
            }
            if (!containedWord) {
                continue; // Text, welcher vor dem wichtigen Wort erscheint
            }
            buf.append(current + ";");
        }

        // abschließendes Semikolon entfernen
        if (buf.length() > 0 && buf.charAt(buf.length() - 1) == ';') {
            return buf.substring(0, buf.length() - 1);
        }
        return buf.toString();
    }

    @Override
    public final void reset() {}

    @Override
    public final boolean canLeave() {
        // Marks the page inactive before it closes; closing is never refused.
        super.setGlassVisible(false);
        return true;
    }

    @Override
    public final boolean enter() {
        // Runs the base check, loads the selected direction, then marks the page active; opening
        // is always allowed.
        super.enter();
        refresh();
        super.setGlassVisible(true);
        return true;
    }

    @Override
    public final WordListTable getData() {
        // This page has no toolbar.
        return null;
    }

    @Override
    protected final void commit() {}

    @Override
    public final void refresh() {
        // The glass pane is shown while an index loads and hidden again afterwards.
        MainWindow.setGlassPaneVisible(true);
        // Index 0 is Russian-German and 1 is German-Russian, matching the order of directionTabs.
        if (needsRefresh[directionTabs.getSelectedIndex()]) {
            if (directionTabs.getSelectedIndex() == 0) {
                loadRuIndex();
            } else if (directionTabs.getSelectedIndex() == 1) {
                loadDeIndex();
            }
            needsRefresh[directionTabs.getSelectedIndex()] = false;
        }
        // unabhängig davon neu zeichnen
        ruPanel.repaint();
        dePanel.repaint();

        MainWindow.setGlassPaneVisible(false);
    }
}
