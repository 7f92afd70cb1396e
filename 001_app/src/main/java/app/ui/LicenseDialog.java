/*
 * Shows the license agreement as HTML in a modal, fixed-size dialog and reports whether the user
 * agreed. The constructor first builds all components in initComponents, then loads the agreement
 * page from a class-path resource under /rus/resources/ named by a message key, styles it with the
 * look-and-feel label font and sets the localized title and button texts. showDialog makes the
 * disagree button focused and default, then blocks on the modal setVisible call; the agree and
 * disagree handlers set accepted and dispose the dialog, and showDialog returns that flag.
 */
package app.ui;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

import app.trainer.Starter;

public final class LicenseDialog extends JDialog {
    // A flag storing whether user has accepted the license agreement
    boolean accepted;

    /**
     * Creates new form LicenseDialog
     */
    public LicenseDialog(Frame parent) {
        super(parent);
        // Must come first: every component field is only assigned in initComponents, so the calls
        // below would throw a NullPointerException before it.
        initComponents();

        // Runs after the pack in initComponents, so the dialog's final size is known when it is
        // centered on the owner.
        setLocationRelativeTo(getOwner());

        URL agreementFile = Starter.class.getResource("/rus/resources/" + Messages.get(
                "Dialog.Licensing.Agreement.File"));

        try {
            editorPane.setPage(agreementFile);
            LicenseDialog2.applyFontStyles(editorPane, UIManager.getFont("Label.font"));
            editorPane.setHighlighter(null);
            editorPane.addHyperlinkListener(new HyperlinkOpener(this));
        } catch (IOException e) {
            // A failed load is only printed; the dialog still opens, with an empty text pane and
            // working buttons.
            e.printStackTrace();
        }

        setTitle(Messages.get("Dialog.Licensing.Agreement.Title"));
        // These localized texts replace the OK and Cancel placeholders set in initComponents.
        agreeButton.setText(
                Messages.get("Dialog.Licensing.Agreement.Agree"));
        disagreeButton.setText(
                Messages.get("Dialog.Licensing.Agreement.Disagree"));
        // Declining is the default result, also when the window is closed with its close button,
        // since DISPOSE_ON_CLOSE runs neither button handler.
        accepted = false;
    }

    public boolean showDialog() {
        // Make the disagree button focused and the default one
        disagreeButton.requestFocusInWindow();
        getRootPane().setDefaultButton(disagreeButton);
        // The dialog is modal, so this call returns only after a handler or the close button hides
        // it; accepted is read afterwards.
        setVisible(true);
        return accepted;
    }

    //===================================================================
    // Event handlers
    //===================================================================

    void agreeButtonActionPerformed(ActionEvent e) {
        accepted = true;
        setVisible(false);
        dispose();
    }

    void disagreeButtonActionPerformed(ActionEvent e) {
        accepted = false;
        setVisible(false);
        dispose();
    }

    /**
	 * This method is called from within the constructor to initialize the form.
	 */
    private void initComponents() {
        mainPanel = new JPanel();
        textPanel = new JPanel();
        scrollPane = new JScrollPane();
        editorPane = new JEditorPane();
        buttonPanel = new JPanel();
        agreeButton = new JButton();
        disagreeButton = new JButton();

        CellConstraints cc = new CellConstraints();

        setResizable(false);
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setModal(true);
        Container contentPane = getContentPane();
        contentPane.setLayout(new BorderLayout());

        mainPanel.setBorder(Borders.DIALOG_BORDER);
        mainPanel.setLayout(new BorderLayout());

        textPanel.setLayout(new FormLayout(
        "500dlu:grow",
                "fill:400dlu:grow"));

        editorPane.setEditable(false);
        editorPane.setContentType("text/html"); 
        scrollPane.setViewportView(editorPane);

        textPanel.add(scrollPane, cc.xy(1,1));

        mainPanel.add(textPanel, BorderLayout.CENTER);

        buttonPanel.setBorder(Borders.BUTTON_BAR_GAP_BORDER);
        // Glue columns surround and separate the two button columns, and the column group on 2 and
        // 4 gives both buttons the same width.
        buttonPanel.setLayout(new FormLayout(
                new ColumnSpec[] {
                        FormFactory.GLUE_COLSPEC,
                        FormFactory.BUTTON_COLSPEC,
                        FormFactory.GLUE_COLSPEC,
                        FormFactory.BUTTON_COLSPEC,
                        FormFactory.GLUE_COLSPEC},
                RowSpec.decodeSpecs("pref")));
        ((FormLayout)buttonPanel.getLayout()).setColumnGroups(new int[][] {{2, 4}});

        agreeButton.setText("OK");
        agreeButton.addActionListener(new LicenseActionListener(this));
        buttonPanel.add(agreeButton, cc.xy(2,1));

        disagreeButton.setText("Cancel");
        disagreeButton.addActionListener(new DelegatingActionListener2(this));
        buttonPanel.add(disagreeButton, cc.xy(4,1));

        mainPanel.add(buttonPanel, BorderLayout.SOUTH);

        contentPane.add(mainPanel, BorderLayout.CENTER);

        pack();
    }

    private static final long serialVersionUID = -2565894086586211922L;
    private JPanel mainPanel;
    private JPanel textPanel;
    private JScrollPane scrollPane;
    private JEditorPane editorPane;
    private JPanel buttonPanel;
    private JButton agreeButton;
    private JButton disagreeButton;

}
