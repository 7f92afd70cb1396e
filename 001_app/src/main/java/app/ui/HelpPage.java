/*
 * Quick-help page that shows two HTML help documents from the resources side by side, with a
 * checkbox below them for showing the help at startup. getView builds both scrollable
 * HtmlTextPanes and lays them out. refresh keeps the checkbox in line with AppSettings. print
 * sends both loaded documents to printHtml. The page has no word table, and commit and reset do
 * nothing.
 */
package app.ui;

import com.jgoodies.forms.builder.PanelBuilder;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

import app.trainer.AppSettings;
import app.trainer.MainWindow;
import app.trainer.Starter;

/**
 * Seite mit der Kurzanleitung.
 *
 */
public final class HelpPage extends BasePage {
    private JScrollPane leftHelpScroll;
    private JScrollPane rightHelpScroll;
    private HtmlTextPane leftHelpPane;
    private HtmlTextPane rightHelpPane;
    /**
     * Its initial state comes from AppSettings, and refresh puts it back in line when the setting
     * changes.
     */
    JCheckBox showAtStartupBox;

    public HelpPage(MainWindow page) {
        super(page, "Kurzanleitung");
    }

    @Override
    public final JComponent getView() {
        leftHelpPane = new HtmlTextPane(true, true);
        leftHelpPane.setEditable(false);
        leftHelpPane.applyFont(UIManager.getFont("Label.font"));
        leftHelpPane.applyBaseUrl();
        leftHelpPane.setHighlighter(null);
        try {
            // The resource file name is taken from Messages, so each language can supply its own
            // help file. Any exception from loading is caught, and getView still returns the
            // panel.
            leftHelpPane.setPage(Starter.class.getResource("/rus/resources/" + Messages.get("Page.Help.QuickHelp.File1")));
        } catch (Exception e) {

        }
        leftHelpPane.setBorder(BorderFactory.createEmptyBorder());
        leftHelpScroll = new JScrollPane(leftHelpPane, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        leftHelpScroll.getViewport().setScrollMode(0);
        leftHelpScroll.setBorder(BorderFactory.createRaisedBevelBorder());

        rightHelpPane = new HtmlTextPane(true, false);
        // Only the right-hand pane gets the watermark image, on a white background.
        rightHelpPane.setWatermark(CommonUtils.loadIcon("Ruslanka_vertikal_br.png", (String) null).getImage(), Color.WHITE);
        rightHelpPane.setEditable(false);
        rightHelpPane.applyFont(UIManager.getFont("Label.font"));
        rightHelpPane.applyBaseUrl();
        rightHelpPane.setHighlighter(null);
        try {
            rightHelpPane.setPage(Starter.class.getResource("/rus/resources/" + Messages.get("Page.Help.QuickHelp.File2")));
        } catch (Exception e) {

        }
        rightHelpPane.setBorder(BorderFactory.createEmptyBorder());
        rightHelpScroll = new JScrollPane(rightHelpPane, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        rightHelpScroll.getViewport().setScrollMode(0);
        rightHelpScroll.setBorder(BorderFactory.createRaisedBevelBorder());
        showAtStartupBox = new JCheckBox(Messages.get("Page.Help.QuickHelp.ShowAtStartup"));
        // Reflects the stored setting. Clicks are handled by a CheckBoxListener that receives this
        // page.
        showAtStartupBox.setSelected(AppSettings.isShowQuickHelpAtStartup());
        showAtStartupBox.addActionListener(new CheckBoxListener(this));
        // Two equally growing columns (0.5 each) with an 8 dlu gap. The first row takes all spare
        // height, and the last row holds the checkbox.
        PanelBuilder panelBuilder = DialogUtils.createPanelBuilder("fill:0:grow(0.5), 8dlu, fill:0:grow(0.5)", "fill:0:grow, 2dlu, pref", true);
        panelBuilder.add(leftHelpScroll, cellConstraints.xy(1, 1));
        panelBuilder.add(rightHelpScroll, cellConstraints.xy(3, 1));
        // The checkbox spans all three columns and is right-aligned.
        panelBuilder.add(showAtStartupBox, cellConstraints.xyw(1, 3, 3, "r, d"));
        return panelBuilder.getPanel();
    }

    @Override
    public final boolean enter() {
        return super.enter();
    }

    @Override
    public final boolean canLeave() {
        return true;
    }

    @Override
    public final void reset() {

    }

    @Override
    public final void print() {
        // Prints from the URLs of the currently loaded pages.
        HtmlTextPane.printHtml(null, leftHelpPane.getPage(), "Kurzanleitung (1)");
        HtmlTextPane.printHtml(null, rightHelpPane.getPage(), "Kurzanleitung (2)");
    }

    @Override
    public final void updateActions() {
        // Only the active page may change the shared actions. Printing is always possible here.
        if (!super.isActive()) return;
        super.updateActions();
        MainWindow.printEditAction.setEnabled(true);
    }

    @Override
    public final WordListTable getData() {
        // Returns null because this page has no word table.
        return null;
    }

    @Override
    protected final void commit() {

    }

    @Override
    public final void refresh() {
        // Updates the checkbox only when the stored setting differs, for example after it was
        // changed somewhere else.
        if (AppSettings.isShowQuickHelpAtStartup() != showAtStartupBox.isSelected()) showAtStartupBox.setSelected(AppSettings.isShowQuickHelpAtStartup());
    }
}
