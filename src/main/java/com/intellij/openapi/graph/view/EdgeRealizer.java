package com.intellij.openapi.graph.view;

/**
 * Realizer of an edge: its path, line colour, labels and selection state.
 */
public interface EdgeRealizer
{
}
