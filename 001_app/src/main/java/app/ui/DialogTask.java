/*
 * Background task for the editor page. Its compute step builds an EntryTableLoader from this task,
 * and its finish step hides the given dialog.
 */
package app.ui;

import javax.swing.JDialog;

final class DialogTask extends BackgroundTask {
    private JDialog dialog;
    final DictionaryEditorPage owner;
    
    DialogTask(DictionaryEditorPage owner, JDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }
    
    @Override
    public final Object compute() {
        return new EntryTableLoader(this);
    }
    
    @Override
    public final void onFinished() {
        // hide the dialog
        dialog.setVisible(false);
    }
    
}
