package app.ui;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import app.trainer.MainWindow;

/**
 * A simple listener for opening links.
 */
final class HyperlinkOpener implements HyperlinkListener
{
    /**
     * The HyperlinkOpener constructor.
     * @param f The license dialog.
     */
    HyperlinkOpener(LicenseDialog f) {}

    /**
     * A hyperlink was clicked...
     * @param event The hyperlink event.
     */
    @Override
    public final void hyperlinkUpdate(HyperlinkEvent event)
    {
        // Only an activated link opens the page; hover events are ignored, and the link target is
        // always this fixed URL.
        if (event.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
        {
            MainWindow.openUrl("http://www.vocab-trainer.example"); // NOI18N
        }
    }
}
