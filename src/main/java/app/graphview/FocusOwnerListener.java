package app.graphview;

import java.awt.KeyboardFocusManager;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Listener class that passes the permanent focus owner to the tracker on
 * each property change.
 */
class FocusOwnerListener implements PropertyChangeListener {
    private final KeyboardFocusManager focusManager;

	private final FocusTracker tracker;

    public FocusOwnerListener(FocusTracker focusTracker,
            KeyboardFocusManager focusManager)
    {
    	this.tracker = focusTracker;
        this.focusManager = focusManager;
    }
    
    /* (non-Javadoc)
     * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
     */
    public void propertyChange(PropertyChangeEvent evt)
    {
        // Reads the permanent focus owner on every change, whichever property fired, so the
        // tracker stays current.
        FocusTracker.setFocusOwner(tracker, focusManager.getPermanentFocusOwner());
    }

}
