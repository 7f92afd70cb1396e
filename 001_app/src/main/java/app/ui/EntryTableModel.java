/*
 * Table model for dictionary entries from WordStore, showing two or three visible columns mapped
 * onto five logical ones: Russian, an audio icon, transcription, German and a second audio icon.
 * Rows load lazily on the first getRowCount according to loadMode, or are supplied through
 * setRows. Cell values are raw entry fields by default. In alternate mode they are EntryFormatter
 * output, rendered when the search mode is not OFF and plain otherwise. Nothing is editable.
 */
package app.ui;

import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.table.AbstractTableModel;

import app.trainer.ColorMode;
import app.trainer.Starter;
import rus.data.CyrillicTranslit;
import rus.data.Entry;
import rus.data.EntryFormatter;
import rus.data.SearchFilter;
import rus.data.WordStore;

public final class EntryTableModel extends AbstractTableModel {
   /**
    * Shared by both audio columns; loaded from the classpath when the class initialises.
    */
   private static final ImageIcon volumeIcon = new ImageIcon(Starter.class.getResource("/rus/resources/audio-volume-medium.png"));
   private static final long serialVersionUID = -3276344371012370000L;
   private static String russianHeader = Messages.translate("Component.EntryTable.Header.Russian");
   private static String transcriptionHeader = Messages.translate("Component.EntryTable.Header.Transcription");
   private static String germanHeader = Messages.translate("Component.EntryTable.Header.German");
   private boolean extendedColumns = false;
   private boolean modified = false;
   private final boolean hasAudio;
   private final boolean highlightGerman;
   private final int loadMode;
   private ColorMode searchMode;
   private boolean filtered;
   private SearchFilter source = null;
   /**
    * null means not yet loaded; getRowCount then calls loadRows.
    */
   private Vector rows = null;
   private boolean alternate = false;

   private EntryTableModel(boolean hasAudio, int loadMode, boolean highlightGerman) {
      this.hasAudio = hasAudio;
      this.highlightGerman = highlightGerman;
      this.loadMode = loadMode;
   }

   public static final EntryTableModel create(boolean hasAudio, int loadMode, boolean highlightGerman) {
      return new EntryTableModel(hasAudio, loadMode, highlightGerman);
   }

   /**
    * 256 loads all entries, 512 the default group search, and 1024 a search by source (empty
    * without one). 2048 keeps the current rows and creates an empty vector only if there are none.
    * 4096 always clears. Any other mode leaves rows unchanged.
    */
   public final void loadRows() {
      switch(this.loadMode) {
      case 256:
         this.rows = WordStore.getAllEntries();
         return;
      case 512:
         this.rows = WordStore.getGroupsSearchDefault();
         return;
      case 1024:
         if(this.source == null) {
            this.rows = new Vector();
            return;
         }

         this.rows = WordStore.searchEntries(this.source);
         return;
      case 2048:
         if(this.rows == null) {
            this.rows = new Vector();
            return;
         }
         break;
      case 4096:
         // Falls through to the default return.
         this.rows = new Vector();
      default:
         return;
      }

   }

   @Override
   public final int getRowCount() {
      if(this.rows == null) {
         this.loadRows();
      }

      return this.rows.size();
   }

   public final Entry getEntry(int row) {
      // Checks only the upper bound and does not load rows, so getRowCount or setRows must have
      // run first.
      if(row >= this.rows.size()) {
         return null;
      } else {
         return (Entry)this.rows.get(row);
      }
   }

   @Override
   public final int getColumnCount() {
      return !this.extendedColumns?2:3;
   }

   /**
    * Basic view maps visible 0,1 to logical 0,3 (Russian, German); extended view maps 0,1,2 to
    * 0,2,3 (adding transcription). Logical columns 1 and 4, the icons, are never reached from
    * here.
    */
   final int toModelColumn(int col) {
      if(this.extendedColumns) {
         return col >= 1?col + 1:col;
      } else {
         return col == 1?3:col;
      }
   }

   @Override
   public final String getColumnName(int col) {
      switch(col = this.toModelColumn(col)) {
      case 0:
         return russianHeader;
      case 1:
         return " ";
      case 2:
         return transcriptionHeader;
      case 3:
         return germanHeader;
      case 4:
         return " ";
      default:
         return null;
      }
   }

   @Override
   public final Object getValueAt(int row, int col) {
      switch(col = this.toModelColumn(col)) {
      case 0:
         if(!this.alternate) {
            // Entry field 1 holds Russian, 3 the transcription and 2 the German text, as used in
            // the cases below.
            return WordStore.getEntryField((Entry)this.rows.get(row), 1);
         } else {
            return this.filtered?EntryFormatter.renderText((Entry)this.rows.get(row), 1):EntryFormatter.plainText((Entry)this.rows.get(row), 1);
         }
      case 1:
         return volumeIcon;
      case 2:
         if(!this.alternate) {
            return WordStore.getEntryField((Entry)this.rows.get(row), 3);
         } else {
            return this.filtered?EntryFormatter.renderText((Entry)this.rows.get(row), 3):EntryFormatter.plainText((Entry)this.rows.get(row), 3);
         }
      case 3:
         if(!this.highlightGerman) {
            return WordStore.getEntryField((Entry)this.rows.get(row), 2);
         } else {
            // Marks the positions of Cyrillic letters found in the German text, drawn white on
            // blue.
            return EntryFormatter.renderHighlighted((Entry)this.rows.get(row), 2, CyrillicTranslit.indicesOfCyrillicLetters(WordStore.getEntryField((Entry)this.rows.get(row), 2)), "white", "blue", false);
         }
      case 4:
         return volumeIcon;
      default:
         return null;
      }
   }

   @Override
   public final Class getColumnClass(int col) {
      col = this.toModelColumn(col);
      // Outside alternate mode, logical columns 0, 1, 2 and 4 report ImageIcon; German, and every
      // column in alternate mode, report String.
      if(!this.alternate) {
         if(col == 0) {
            return ImageIcon.class;
         }

         if(col == 1) {
            return ImageIcon.class;
         }

         if(col == 2) {
            return ImageIcon.class;
         }

         if(col == 4) {
            return ImageIcon.class;
         }
      }

      return String.class;
   }

   @Override
   public final boolean isCellEditable(int row, int col) {
      return false;
   }

   @Override
   public final void setValueAt(Object value, int row, int col) {
   }

   public final void setAlternate(boolean flag) {
      this.alternate = flag;
   }

   public final boolean canEdit() {
      return false;
   }

   public final boolean isExtended() {
      return this.extendedColumns;
   }

   public final void setExtended(boolean flag) {
      this.extendedColumns = flag;
   }

   public final boolean hasAudioColumn() {
      return this.hasAudio;
   }

   public final int getLoadMode() {
      return this.loadMode;
   }

   public final void setSource(SearchFilter source) {
      this.source = source;
   }

   public final void setRows(Vector entries) {
      this.rows = entries;
   }

   public final Vector getRows() {
      return this.rows;
   }

   public final SearchFilter getSource() {
      return this.source;
   }

   public final void setSearchMode(ColorMode mode) {
      this.searchMode = mode;
      // filtered drives the choice between renderText and plainText in getValueAt.
      this.filtered = this.searchMode != ColorMode.OFF;
   }
}
