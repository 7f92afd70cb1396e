/*
 * Modal-free dialog that shows a licence text as HTML. The constructor first builds the
 * components, then loads the page from the classpath under a name taken from Messages and styles
 * it with the look and feel's label font. It then binds Escape and Enter and makes itself visible,
 * so creating an instance is enough to display it. If loading the page fails, the trace is printed
 * and the dialog still opens with an empty pane.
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
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.io.StringReader;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.text.html.HTMLDocument;

import app.trainer.Starter;

/**
 * Dialog showing the licence agreement
 */
public final class LicenseDialog2 extends JDialog {
	
	private static final long serialVersionUID = -2565894086586211922L;
	
	private JPanel dialogPane;
	private JPanel contentPanel;
	private JScrollPane scrollPane1;
	private JEditorPane editorPane;
	private JPanel buttonBar;
	JButton okButton;

	public LicenseDialog2(final Frame owner) {
		super(owner);
		// Must run first, because every field used below is created here.
		initComponents();
		
		// The file name comes from the message bundle, so each language can point to its own
		// licence file under /rus/resources/.
		URL url = Starter.class.getResource("/rus/resources/" + Messages.get("Dialog.Licensing.Agreement.File"));
		
		try {

			editorPane.setPage(url);
			
			// Style rules go into the document that setPage has just installed; rules loaded
			// before setPage would belong to the old document.
			LicenseDialog2.applyFontStyles(editorPane, UIManager.getFont("Label.font"));
			
			// With no highlighter the text cannot be shown as selected.
			editorPane.setHighlighter(null);
			editorPane.addHyperlinkListener(new WebsiteLinkListener(LicenseDialog2.this));
			
		} catch (IOException ioe) {
			
			ioe.printStackTrace();
			
		} 
		
		setTitle(Messages.get("Dialog.Licensing.Agreement.Title"));
		
		okButton.requestFocusInWindow();
		
		getRootPane().setDefaultButton(okButton);

		// Bound with WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, so Escape and Enter act while any
		// component in the dialog has focus, including the editor pane.
		getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,0),
		"CANCEL");
		getRootPane().getActionMap().put("CANCEL",  new ClickButtonActionB(LicenseDialog2.this));

		getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,0),
		"APPLY");
		getRootPane().getActionMap().put("APPLY", new ClickButtonActionA(LicenseDialog2.this));

		setVisible(true);
		
	}
	
	/**
	 * Lays the dialog out with JGoodies FormLayout: one growable cell of at least 500 by 400
	 * dialog units for the scrolled editor, and a button bar whose glue column pushes OK to the
	 * right.
	 */
	private void initComponents() {
		CellConstraints cc = new CellConstraints();

		//======== this ========
		setResizable(false);
		// Closing the window disposes the dialog, just as the OK path does.
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		Container contentPane = getContentPane();
		contentPane.setLayout(new BorderLayout());


		//======== dialogPane ========
		{
			dialogPane = new JPanel();
			dialogPane.setBorder(Borders.DIALOG_BORDER);
			dialogPane.setLayout(new BorderLayout());

			//======== contentPanel ========
			{
				contentPanel = new JPanel();

				contentPanel.setLayout(new FormLayout("500dlu:grow", "fill:400dlu:grow"));

				//======== scrollPane1 ========

				{
					scrollPane1 = new JScrollPane();

					//---- editorPane ----
					editorPane = new JEditorPane();
					editorPane.setEditable(false);
					editorPane.setContentType("text/html");
					scrollPane1.setViewportView(editorPane);
				}
				contentPanel.add(scrollPane1, cc.xy(1, 1));
			}
			dialogPane.add(contentPanel, BorderLayout.CENTER);

			//======== buttonBar ========
			{
				buttonBar = new JPanel();

				buttonBar.setBorder(Borders.BUTTON_BAR_GAP_BORDER);
				buttonBar.setLayout(new FormLayout(
						new ColumnSpec[] {
							FormFactory.GLUE_COLSPEC,
							FormFactory.BUTTON_COLSPEC
						},
						RowSpec.decodeSpecs("pref")));

				//---- okButton ----
				okButton = new JButton();
				okButton.setText("OK");
				okButton.addActionListener(new DelegatingActionListener(LicenseDialog2.this));
				buttonBar.add(okButton, cc.xy(2, 1));
			}
			dialogPane.add(buttonBar, BorderLayout.SOUTH);
		}
		contentPane.add(dialogPane, BorderLayout.CENTER);
		// pack must come first so that the owner-relative position is based on the final size.
		pack();
		setLocationRelativeTo(getOwner());

	}

	/**
	 * Closes the dialog when the OK button is pressed
	 */
	void okButtonActionPerformed(ActionEvent e) {
		setVisible(false);
		dispose();
	}

	/**
	 * Builds CSS rules from the given font's name and point size (for example Dialog at 12 gives
	 * "font-family: Dialog; font-size: 12pt"), adding a white body background, margins and blue
	 * underlined links. The rules are loaded only when the view holds an HTMLDocument; otherwise
	 * nothing changes, and any exception is printed and swallowed.
	 */
	public static final void applyFontStyles(JEditorPane view, Font f) {
		
		String html = "body { font-family: " + f.getName() + "; font-size: " + f.getSize() + "pt; background-color:#ffffff; margin-top: 5px; margin-bottom:5px; margin-left: 10px; margin-right: 10px;\t}" +
						"a, p, li { font-family: " + f.getName() + "; font-size: " + f.getSize() + "pt;}" +
							  "li { margin-top:5px; margin-bottom:5px; padding-left: 5px; } " +
							  "a { text-decoration: underline; color:#0000ff } " +
							  "a:hover { color:#0000ff; text-decoration: underline; } " +
							  "a:active { color:#0000ff; text-decoration: underline; } " + "";
		
		try {

			HTMLDocument doc = null;
			if(view.getDocument() instanceof HTMLDocument)
				doc = (HTMLDocument)view.getDocument();
			
           // load the CSS rules for correctly font-styling the view
           if (doc != null) 
               doc.getStyleSheet().loadRules(new StringReader(html), null);
           
       } catch (Exception e) {
    	   
           e.printStackTrace();
       }
	}
	
}
