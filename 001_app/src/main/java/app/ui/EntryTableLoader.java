package app.ui;

import java.util.Vector;

import app.trainer.Starter;
import rus.data.WordStore;

final class EntryTableLoader {
   private PageHolder owner;

   EntryTableLoader(PageHolder owner) {
      this.owner = owner;
      Vector duplicates = DictionaryEditorPage.findDuplicates(WordStore.getAllEntries(), Starter.admin?1:2);
      this.owner.panel.table.setRows(duplicates);
      this.owner.panel.table.refresh();
   }
}
