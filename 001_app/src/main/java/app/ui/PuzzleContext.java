/*
 * Component showing one tip: an icon label with an HTML title on top, and a non-editable HTML pane
 * below it in a borderless scroll pane, all on white. The constructor builds the layout and loads
 * a stylesheet that matches the component font into the pane's document. showTip then fills the
 * label and the pane and puts the pane into the scroll viewport.
 */
package app.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.io.StringReader;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;
import javax.swing.plaf.BorderUIResource;
import javax.swing.text.html.HTMLDocument;

import app.trainer.Starter;
import rus.data.EntryFormatter;

final class PuzzleContext extends JComponent {
	private static final long serialVersionUID = -1845774828099725433L;

	/**
	 * This instance is replaced by a new one in the constructor, and showTip sets its view.
	 */
	JScrollPane scrollPane = new JScrollPane();
	JEditorPane tipText;
	JLabel tipLabel;
	private JPanel contentPanel;
	
	public PuzzleContext(PuzzleDialog dialog) {
		setLayout(new BorderLayout());
		setFont(UIManager.getFont("TextPane.font"));
        setBorder(new BorderUIResource(BorderFactory.createLineBorder(new Color(117, 117, 117))));
        setBackground(Color.WHITE);
        setOpaque(true);
        
        tipLabel = new JLabel();
        tipLabel.setIcon(new ImageIcon(Starter.class.getResource("/rus/resources/tipoftheday.png")));
        tipLabel.setIconTextGap(15);
        tipLabel.setBorder(BorderFactory.createEmptyBorder(22, 15, 10, 15));
        tipLabel.setHorizontalAlignment(JLabel.LEFT);
		tipLabel.setOpaque(true);
		tipLabel.setBackground(Color.WHITE);
		add(BorderLayout.NORTH, tipLabel);
		
		contentPanel = new JPanel(new BorderLayout(2, 2));
		contentPanel.setOpaque(true);
		// The label has a 15 left border and a 15 icon gap, so its text starts at 30 plus the icon
		// width. This margin lines the content up with that text; for example, a 32-pixel icon
		// gives a margin of 62.
		int margin = 30 + tipLabel.getIcon().getIconWidth();
		contentPanel.setBorder(BorderFactory.createEmptyBorder(0, margin, 4, 4));
		contentPanel.setBackground(Color.WHITE);
		add(BorderLayout.CENTER, contentPanel);
		
		scrollPane = new JScrollPane();
		scrollPane.setOpaque(false);
		scrollPane.getViewport().setOpaque(false);
        scrollPane.setBorder(null);
        
		tipText = new SelectAllEditorPane(this, dialog);
        tipText.setEditable(false);
        tipText.setBorder(null);
        tipText.setMargin(null);
        tipText.setOpaque(false);
        
        // set stylesheet
        tipText.setContentType("text/html");
        Font font = getFont();
        // The rules zero the margins of body, a, p and li and give them the component's font
        // family and point size. Paragraphs then get 3px top and bottom margins. For example, a
        // 12pt font yields font-size: 12pt.
        String rules = "body { margin-top: 0; margin-bottom: 0; margin-left: 0; margin-right: 0; font-family: "
                + font.getName() + "; font-size: " + font.getSize() + "pt;\t}"
                + "a, p, li { margin-top: 0; margin-bottom: 0; margin-left: 0; margin-right: 0; font-family: "
                + font.getName() + "; font-size: " + font.getSize() + "pt;\t}"
                + "p { margin-bottom: 3px; margin-top: 3px; }";
        try {
            HTMLDocument document = null;
            // The instanceof check skips the rules when the document is not HTML. Any exception
            // while loading is printed, and the pane keeps its default styles.
            if (tipText.getDocument() instanceof HTMLDocument) {
                document = (HTMLDocument) tipText.getDocument();
            }
            if (document != null) {
                document.getStyleSheet().loadRules(new StringReader(rules), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // add to layout
        contentPanel.add(BorderLayout.CENTER, scrollPane);
	}

	// shows a tip; a title starting with <br> is converted like the text
	static void showTip(PuzzleContext context, String title, String text) {
		// title must not be null. Only a title starting with <br> has that prefix cut off and is
		// converted by EntryFormatter.convertAccentTags; any other title is inserted as raw HTML.
		if (title.startsWith("<br>")) {
			context.tipLabel.setText("<HTML><table border=\"0\" width=\"100%\"><tr><td valign=\"top\">"
					+ EntryFormatter.convertAccentTags(title.substring("<br>".length()), false)
					+ "</td></table></HTML>");
		} else {
			context.tipLabel.setText("<HTML><table border=\"0\" width=\"100%\"><tr><td valign=\"top\">"
					+ title
					+ "</td></table></HTML>");
		}
		// The text is always converted. select(0, 0) puts the caret at the start, and each call
		// sets the pane as the viewport view.
		context.tipText.setText("<HTML><BODY>" + EntryFormatter.convertAccentTags(text, false) + "</BODY></HTML>");
		context.tipText.select(0, 0);
		context.scrollPane.getViewport().setView(context.tipText);
	}
	
}
