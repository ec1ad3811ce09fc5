package com.intellij.openapi.graph.layout;

/**
 * Lets its core layouter see every node at least as big as a minimum size.
 */
public interface MinNodeSizeStage extends AbstractLayoutStage
{
}
