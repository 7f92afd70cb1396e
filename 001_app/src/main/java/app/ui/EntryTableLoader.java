/*
 * On construction, finds duplicate entries among all stored words and loads them into the owner
 * page's duplicates tree, passing 1 when Starter.admin is set and 2 otherwise.
 */
package app.ui;

import java.util.Vector;

import app.trainer.Starter;
import rus.data.WordStore;

final class EntryTableLoader {
   private DialogTask owner;

   EntryTableLoader(DialogTask owner) {
      this.owner = owner;
      Vector duplicates = DictionaryEditorPage.findDuplicates(WordStore.getAllEntries(), Starter.admin?1:2);
      this.owner.owner.duplicatesTree.setEntries(duplicates);
      this.owner.owner.duplicatesTree.refresh();
   }
}
