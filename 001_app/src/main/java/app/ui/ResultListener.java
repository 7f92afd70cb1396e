package app.ui;

import java.util.Vector;

import rus.data.Entry;

final class ResultListener implements SelectionListener {

    /** Die zugehörige Suchseite. */
    private WordSearchPanel dialog;

    /**
     * Erzeugt einen neuen Listener.
     * 
     * @param optionsDialog die zugehörige Suchseite
     */
    ResultListener(WordSearchPanel optionsDialog) {
        dialog = optionsDialog;
    }

    /**
     * Übernimmt den ersten ausgewählten Eintrag, sonst keinen.
     * 
     * @param items die ausgesuchten Objekte
     */
    @Override
    public final void onItemsChanged(ItemsEvent items) {
        Vector vec;
        // An empty selection clears the result; otherwise only the first item is used.
        if ((vec = items.getItems()).size() == 0) {
            dialog.resultModel.showEntry((Entry) null);
        } else {
            dialog.resultModel.showEntry((Entry) vec.get(0));
        }
    }
}
