/*
 * Shows the text of the current one of several text fields as one large styled line, where
 * characters marked in a per-field boolean table are drawn inside braces and one character can be
 * highlighted. stripBraces turns brace-delimited field text into plain text plus marks, and
 * getBracedText rebuilds the braced form from those marks. updateLayout and setHighlight pass that
 * braced form to EntryFormatter to build the attributed text, and paintComponent lays it out. The
 * current field is chosen by selectField, with a FocusTracker on every field in multi-field mode,
 * or is fixed at zero in single-field mode. indexAt maps a mouse point back to a character index
 * in the most recent layout, so a paint must have run first.
 */
package app.ui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.font.TextHitInfo;
import java.awt.font.TextLayout;
import java.text.AttributedString;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentListener;

import app.trainer.AppSettings;
import app.trainer.ColorMode;
import rus.data.CyrillicTranslit;
import rus.data.EntryFormatter;

public final class BracedTextPanel extends JPanel {
   private static final long serialVersionUID = -4544754550244534943L;
   private Font font;
   private Graphics2D graphics;
   private static Color highlightColor = Color.RED.darker();
   protected JTextField[] fields;
   protected boolean[] fieldFlags;
   /**
    * Index into fields, or -1 when selectField was given a field that is not in the array.
    */
   protected int currentField;
   private AttributedString text;
   protected TextLayout layout;
   /**
    * -1 means no highlight; otherwise it is a character offset, passed to EntryFormatter as a
    * one-element array.
    */
   protected int highlightIndex = -1;
   /**
    * One row per field and one column per character offset of the stripped text; true means that
    * character was inside braces.
    */
   protected boolean[][] braced = null;
   private boolean smoothing = true;
   protected int mode = 0;
   protected BracedTextListener listener;
   private boolean singleField;
   /**
    * One shared instance, so stripBraces can detach it while it rewrites a field and attach it
    * again afterwards.
    */
   private DocumentListener documentListener = new GridTextListener(this);

   /**
    * Centres the last layout in the panel: with a panel 400 wide and text 200 wide, leftOffset is
    * 100, so x = 150 is tested at 50 inside the layout. Points left or right of the text give -1.
    * Needs a layout from an earlier paint.
    */
   final int indexAt(int x, int y) {
      int leftOffset = (this.getWidth() - (int)(this.layout.getBounds().getWidth() + 0.5D)) / 2;
      int topOffset = (this.getHeight() - (int)(this.layout.getBounds().getHeight() + 0.5D)) / 2;
      if(x >= leftOffset && x <= leftOffset + this.layout.getBounds().getWidth()) {
         TextHitInfo hit;
         return (hit = this.layout.hitTestChar(x - leftOffset, y - topOffset)).getCharIndex();
      } else {
         return -1;
      }
   }

   /**
    * Compares by identity, not by text; null or an unknown field gives -1.
    */
   private int indexOf(JTextField field) {
      if(field == null) {
         return -1;
      } else {
         for(int i = 0; i < this.fields.length; ++i) {
            if(this.fields[i] == field) {
               return i;
            }
         }

         return -1;
      }
   }

   /**
    * Clears any highlight so an offset from the old field is not applied to the new one.
    */
   public final void selectField(JTextField field) {
      this.currentField = this.indexOf(field);
      this.highlightIndex = -1;
      this.updateLayout();
   }

   public BracedTextPanel(JTextField[] fields, boolean[] fieldFlags, boolean smoothing, boolean mouseEnabled) {
      this(fields, fieldFlags, smoothing, mouseEnabled, false);
   }

   public BracedTextPanel(JTextField[] fields, boolean[] fieldFlags, boolean smoothing, boolean mouseEnabled, boolean singleField) {
      this(fields, fieldFlags, smoothing, mouseEnabled, singleField, 36);
   }

   private BracedTextPanel(JTextField[] fields, boolean[] fieldFlags, boolean smoothing, boolean mouseEnabled, boolean singleField, int fontSize) {
      this.fields = fields;
      this.singleField = singleField;
      this.fieldFlags = fieldFlags;
      this.braced = new boolean[this.fields.length][700];
      // Style 1 is Font.BOLD, at 36 points.
      this.font = this.getFont().deriveFont(1, 36);
      this.graphics = TextLayoutUtil.createGraphics2(this.font);
      // Multi-field panels follow focus through listeners; a single-field panel pins the current
      // field to 0.
      if(!this.singleField) {
         for(JTextField field : this.fields) {
            field.addFocusListener(new FocusTracker(this));
         }
      } else {
         this.currentField = 0;
      }

      this.smoothing = smoothing;
      this.setFont(this.font);
      this.graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
      if(mouseEnabled) {
         this.addMouseMotionListener(new GridMouseMotionListener(this));
         this.addMouseListener(new GridMouseListener(this));
         if(!this.singleField) {
            // currentField still has its default of 0 here, so the listener goes on the first
            // field only.
            this.fields[this.currentField].getDocument().addDocumentListener(this.documentListener);
         }
      }

   }

   /**
    * Only the attributed text is rebuilt here; the layout is rebuilt by the paint that repaint
    * schedules. fieldFlags picks the second formatter argument (0 or 1), and smoothing off forces
    * ColorMode.OFF.
    */
   final void updateLayout() {
      if(this.currentField != -1 && this.fields[this.currentField] != null) {
         if(!this.fieldFlags[this.currentField]) {
            this.text = EntryFormatter.attributedStyled(this.getBracedText(this.fields[this.currentField]), 0, this.font, false, this.smoothing?AppSettings.stressMode:ColorMode.OFF, this.highlightIndex != -1?new int[]{this.highlightIndex}:null, this.highlightIndex != -1?highlightColor:null, null);
         } else {
            this.text = EntryFormatter.attributedStyled(this.getBracedText(this.fields[this.currentField]), 1, this.font, false, this.smoothing?AppSettings.stressMode:ColorMode.OFF, this.highlightIndex != -1?new int[]{this.highlightIndex}:null, this.highlightIndex != -1?highlightColor:null, null);
         }
      } else {
         // Falls back to a single space so painting still has text when there is no valid current
         // field.
         this.text = EntryFormatter.attributedText(" ", 0, this.font);
      }

      this.repaint();
   }

   @Override
   public final void paintComponent(Graphics g) {
      Graphics2D g2;
      Object old = (g2 = (Graphics2D)g).getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING);
      g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
      super.paintComponent(g2);
      if(this.text != null) {
         // Rebuilt on every paint, so indexAt always works on the geometry of the last paint.
         this.layout = TextLayoutUtil.layoutAttributedWithLines(this.text, 0, 0, this.getWidth(), this.getHeight(), g2, false, 1);
      }

      // Restores the caller's hint so later painting with the same Graphics is not changed.
      g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, old);
   }

   // removes the braces from the field text and remembers which characters were enclosed
   public final void stripBraces(JTextField field) {
      // The field must be one of fields; index is used directly as a row of braced.
      int index = this.indexOf(field);
      if(!this.singleField) {
         this.fields[index].getDocument().removeDocumentListener(this.documentListener);
      }

      for(int i = 0; i < this.braced[index].length; ++i) {
         this.braced[index][i] = false;
      }

      char[] ch;
      // offset counts output characters, so marks line up with the stripped text: "a{bc}d" becomes
      // "abcd" with marks at 1 and 2.
      StringBuffer sb = new StringBuffer((ch = this.fields[index].getText().toCharArray()).length);
      int offset = 0;
      int i = 0;

      while(i < ch.length) {
         if(ch[i] == 123) {
            ++i;

            // Precondition: every '{' has a later '}', because this loop checks only for the
            // closing brace.
            while(ch[i] != 125) {
               sb.append(ch[i]);
               this.braced[index][offset] = true;
               ++i;
               ++offset;
            }

            ++i;
            continue;
         }

         sb.append(ch[i]);
         ++i;
         ++offset;
      }

      // Runs with the document listener detached, so this rewrite is not reported as user input.
      this.fields[index].setText(sb.toString());
      if(!this.singleField) {
         this.fields[index].getDocument().addDocumentListener(this.documentListener);
      }

      this.updateLayout();
   }

   // puts braces back around the marked characters
   public final String getBracedText(JTextField field) {
      StringBuffer newtext = new StringBuffer();
      String text = field.getText();
      int index = this.indexOf(field);
      int offset = 0;

      // Each run of consecutive marks gets one pair of braces, so marks at 1 and 2 on "abcd" give
      // "a{bc}d", the inverse of stripBraces.
      while(offset < text.length()) {
         if(!this.braced[index][offset]) {
            newtext.append(text.charAt(offset));
            ++offset;
            continue;
         }

         newtext.append("{");

         while(this.braced[index][offset]) {
            newtext.append(text.charAt(offset));
            ++offset;
         }

         newtext.append('}');
      }

      return newtext.toString();
   }

   /**
    * Clears marks for every field but does not call updateLayout; the display changes at the next
    * rebuild.
    */
   public final void clearMarks() {
      this.highlightIndex = -1;

      for(int i = 0; i < this.fields.length; ++i) {
         for(int j = 0; j < this.braced[i].length; ++j) {
            this.braced[i][j] = false;
         }
      }

   }

   public final void setAltMode(int i) {
      this.mode = 1;
   }

   public final void setListener(BracedTextListener l) {
      this.listener = l;
   }

   public final boolean isCurrentBraced() {
      // Only meaningful while highlightIndex is not -1.
      return this.braced[this.currentField][this.highlightIndex];
   }

   public final int getCurrentLength() {
      return this.fields[this.currentField].getText().length();
   }

   public final boolean isBraced(int index) {
      return this.braced[this.currentField][index];
   }

   public final boolean isWordChar(int index) {
      // True when the character at index is a vowel according to CyrillicTranslit.isVowel.
      return CyrillicTranslit.isVowel(this.fields[this.currentField].getText().charAt(index));
   }

   public final void setHighlight(int index, Color color) {
      this.highlightIndex = index;
      // Unlike updateLayout, this always passes 0 as the second argument, ignores fieldFlags and
      // calls no repaint; the new text appears at the next paint.
      this.text = EntryFormatter.attributedStyled(this.getBracedText(this.fields[this.currentField]), 0, this.font, false, this.smoothing?AppSettings.stressMode:ColorMode.OFF, this.highlightIndex != -1?new int[]{this.highlightIndex}:null, this.highlightIndex != -1?color:null, null);
   }

   public final int getHighlightIndex() {
      return this.highlightIndex;
   }
}
