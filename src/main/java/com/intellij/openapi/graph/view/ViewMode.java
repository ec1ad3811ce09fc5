package com.intellij.openapi.graph.view;

/**
 * A mode of a view that reacts to the pointer.
 */
public interface ViewMode
{
    /**
     * Tells the mode that the pointer moved to (x, y), in world coordinates.
     */
    void mouseMoved(double x, double y);
}
