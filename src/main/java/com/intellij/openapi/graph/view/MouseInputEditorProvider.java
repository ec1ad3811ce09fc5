package com.intellij.openapi.graph.view;

/**
 * Finds the editor for a point of a view and what it hits there, or null.
 */
public interface MouseInputEditorProvider
{
    /**
     * Returns null when no editor is found at the point, so callers must check.
     */
    MouseInputEditor findMouseInputEditor(Graph2DView view, double x, double y, HitInfo hitInfo);
}
