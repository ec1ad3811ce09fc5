package app.graphview;

import javax.swing.event.ChangeListener;

/**
 * A mouse input editor, written by the library's caller: it edits a graph by the mouse events a
 * view hands it while it is editing, and tells its change listeners when it starts or stops.
 */
public interface StateSource
{
    boolean isInterestedInEvents();

    boolean startsEditing(Mouse2DEventDelegate event);

    boolean isEditing();

    void startEditing();

    /**
     * Handed events only while it is editing, as the contract above says.
     */
    void mouse2DEventHappened(Mouse2DEventDelegate event);

    void stopEditing();

    /**
     * Listeners hear when editing starts and when it stops.
     */
    void addChangeListener(ChangeListener listener);

    void removeChangeListener(ChangeListener listener);
}
