package com.intellij.openapi.graph.layout;

/**
 * Runs the layouter that a data provider of the graph names for it, else its core layouter.
 */
public interface LayoutMultiplexer extends AbstractLayoutStage
{
}
