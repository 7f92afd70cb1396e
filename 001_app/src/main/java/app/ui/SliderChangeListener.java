/*
 * Forwards slider changes to SlideshowPanel.onTick, but only once the user has stopped dragging.
 */
package app.ui;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class SliderChangeListener implements ChangeListener
{

    SliderChangeListener(SlideshowPanel panel)
    {
        target = panel;
    }

    public final void stateChanged(ChangeEvent changeevent)
    {
        // Intermediate drag events are dropped, so one drag yields a single onTick call.
        if(((JSlider)changeevent.getSource()).getValueIsAdjusting())
            return;
        target.onTick();
    }

    private SlideshowPanel target;
}
