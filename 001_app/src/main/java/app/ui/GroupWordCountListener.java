package app.ui;

/**
 * The handler for updating the word counts.
 */
final class GroupWordCountListener implements UpdateListener
{
    private ExplanationPanel owner;

    /**
     * The GroupWordCountListener.
     * @param panel The panel to inform.
     */
    GroupWordCountListener(ExplanationPanel panel)
    {
        this.owner = panel;
    }

    /**
     * Update the group label counting words.
     */
    @Override
    public final void onEvent()
    {
        // Update the label:
        owner.statusLabel.setText("Wörter in dieser Gruppe: " + owner.groupTree.getRowCount());
    }
}
