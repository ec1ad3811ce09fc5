package com.intellij.openapi.graph.view;

/**
 * A text label of a node or an edge realizer.
 */
public interface YLabel
{
}
