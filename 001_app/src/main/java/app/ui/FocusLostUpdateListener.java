package app.ui;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * A handler for saving group explanations if we change focus.
 */
final class FocusLostUpdateListener implements FocusListener
{
    private DictionaryEditorPage view;

    /**
     * The FocusLostUpdateListener constructor.
     * @param view The view.
     */
    FocusLostUpdateListener(DictionaryEditorPage view)
    {
        this.view = view;
    }

    /**
     * This method implements the focusGained() method of the FocusListener.
     * @param e The focus event.
     */
    @Override
    public final void focusGained(FocusEvent e)
    {
        // Not necessary here...
    }

    /**
     * This method implements the focusLost() method of the FocusListener.
     * @param e The focus event.
     */
    @Override
    public final void focusLost(FocusEvent e)
    {
        // When this component loses focus, we should also update the database:
        e.getOppositeComponent();
        // The explanation of the currently selected group is saved whenever this component loses
        // focus, wherever focus moves.
        view.saveExplanation(view.groupTree.getSelectedGroup());
    }
}
