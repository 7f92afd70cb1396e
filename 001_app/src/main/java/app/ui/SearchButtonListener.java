/*
 * Runs a word search from the search page's input fields when its button fires. It builds a query
 * entry from the trimmed field texts and stores it, with the selected groups and a row limit, in
 * the page's lastQuery. It then reloads resultTable and refills layoutPanel with either the
 * no-results panel or rootPanel.
 */
package app.ui;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import rus.data.Entry;
import rus.data.WordStore;

final class SearchButtonListener implements ActionListener {

    /** Die zugehörige Suchseite. */
    private WordSearchPanel dialog;

    /**
     * Erzeugt einen Listener.
     * 
     * @param optionsDialog die zugehörige Suchseite
     */
    SearchButtonListener(WordSearchPanel optionsDialog) {
        dialog = optionsDialog;
    }

    /**
     * Startet die Suche.
     * 
     * @param aEvent a event
     */
    @Override
    public final void actionPerformed(ActionEvent aEvent) {
        // neue Suche anstoßen
        final WordSearchPanel search = dialog;

        // -- ARGUMENTE EXTRAHIEREN -- //

        Entry searchEntry;

        // The Russian and German texts go into the new entry directly; transcription, remark and
        // example are then set as fields 3, 5 and 4.
        searchEntry =
            WordStore
                .createEntry(search.russianField.getText().trim(), search.germanField.getText()
                    .trim(), 4);
        WordStore.setEntryField(searchEntry, 3, search.transcriptionField
            .getText().trim());
        WordStore.setEntryField(searchEntry, 5, search.remarkField.getText().trim());
        WordStore.setEntryField(searchEntry, 4, search.exampleField.getText().trim());

        search.lastQuery.setEntry(searchEntry);
        search.lastQuery.setGroupsInclude(search.groupChooser.getSelectedIds());
        // Index 0 of countBox gives -1; any other item is parsed as a number, so "50" gives 50,
        // and a non-numeric item throws NumberFormatException.
        search.lastQuery
            .setMaximum(search.countBox.getSelectedIndex() == 0 ? -1 :
                Integer.parseInt("" + search.countBox.getSelectedItem()));

        search.searchButton.requestFocusInWindow();

        // --- SUCHE STARTEN --- //

        search.layoutPanel.removeAll();

        // Bearbeitungsbereich entleeren
        search.resultModel.showEntry((Entry) null);
        search.resultTable.setContent(search.lastQuery);
        search.resultTable.refresh();

        final int rowCount;
        if ((rowCount = search.resultTable.getRowCount()) == 0) {
            search.layoutPanel.add(search.noResultsPanel, BorderLayout.CENTER);
        } else {

            // Equal counts produce the plain message; with, say, getVocalMax 120 and 50 rows, the
            // label reports 120 in total, of which 50 were chosen at random.
            if (rowCount == search.lastQuery.getVocalMax()) {
                search.detailLabel.setText("Es wurden " + rowCount + " entsprechende Wörter gefunden.");

            } else {
                search.detailLabel.setText("Insgesamt wurden " + search.lastQuery.getVocalMax()
                    + " entsprechende Wörter gefunden. Davon wurden " + rowCount
                    + " Wörter zufällig ausgesucht.");
            }
            search.rootPanel.validate();
            search.layoutPanel.add(search.rootPanel, BorderLayout.CENTER);
        }
        // The panel's only child was just swapped, so validate lays out the new child and repaint
        // draws it.
        search.layoutPanel.validate();
        // Änderungen anwenden
        search.layoutPanel.repaint();
        search.updateActions();
    }

}
