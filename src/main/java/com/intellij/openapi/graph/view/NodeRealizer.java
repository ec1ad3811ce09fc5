package com.intellij.openapi.graph.view;

/**
 * Realizer of a node: its box, colours, labels and selection state.
 */
public interface NodeRealizer
{
}
