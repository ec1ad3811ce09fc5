package com.intellij.openapi.graph.view;

/**
 * Hears the selection changes of a Graph2D; the event's source is the item whose state changed.
 */
public interface Graph2DSelectionListener extends javax.swing.event.ChangeListener
{
}
