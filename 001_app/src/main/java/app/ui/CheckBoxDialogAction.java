/*
 * Fires from the dialog's check box: it saves the box's current selection as the word-of-the-day
 * setting and then hides the owning dialog.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

import app.trainer.AppSettings;

/**
 * Stores the check box state in the settings and hides the dialog.
 */
final class CheckBoxDialogAction implements ActionListener {

    private PuzzleDialog owner;
    private JCheckBox checkBox;

    CheckBoxDialogAction(PuzzleDialog owner, JCheckBox checkBox) {
        this.owner = owner;
        this.checkBox = checkBox;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Reads the selection at the moment of the event, so the saved value matches what the user
        // just chose.
        AppSettings.setShowWordOfTheDay(checkBox.isSelected());
        owner.setVisible(false);
    }
}
