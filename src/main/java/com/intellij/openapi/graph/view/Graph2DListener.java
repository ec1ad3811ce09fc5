package com.intellij.openapi.graph.view;

/**
 * Hears the property changes a Graph2D fires.
 */
public interface Graph2DListener extends java.beans.PropertyChangeListener
{
}
