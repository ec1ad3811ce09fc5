package com.intellij.openapi.graph.view;

/**
 * A mode of a view that reacts to the pointer.
 */
public interface ViewMode
{
    /**
     * In world coordinates.
     */
    void mouseMoved(double x, double y);
}
