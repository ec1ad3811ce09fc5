/*
 * Holds a focus owner component. The constructor registers a FocusOwnerListener with the given
 * focus manager, setFocusOwner stores a component, and getFocusOwner returns the last one stored,
 * or null until one is set.
 */
package app.graphview;

import java.awt.Component;
import java.awt.KeyboardFocusManager;

/**
 * Keeps the permanent focus owner of a focus manager.
 */
class FocusTracker
{
    private Component focusOwner;

    FocusTracker(KeyboardFocusManager focusManager)
    {
        focusManager.addPropertyChangeListener(new FocusOwnerListener(this, focusManager));
    }

    Component getFocusOwner()
    {
        return focusOwner;
    }

    static void setFocusOwner(FocusTracker tracker, Component owner)
    {
        tracker.focusOwner = owner;
    }
}
