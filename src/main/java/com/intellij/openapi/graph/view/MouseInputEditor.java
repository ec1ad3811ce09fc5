package com.intellij.openapi.graph.view;

import javax.swing.event.ChangeListener;

/**
 * Edits a graph by the mouse events a view hands it while it is editing; it tells its change
 * listeners when it starts or stops editing.
 */
public interface MouseInputEditor
{
    boolean isInterestedInEvents();

    /**
     * True means this event should begin an edit.
     */
    boolean startsEditing(Mouse2DEvent event);

    boolean isEditing();

    void startEditing();

    void mouse2DEventHappened(Mouse2DEvent event);

    void stopEditing();

    void addChangeListener(ChangeListener listener);

    void removeChangeListener(ChangeListener listener);
}
