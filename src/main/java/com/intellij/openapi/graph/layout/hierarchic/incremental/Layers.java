package com.intellij.openapi.graph.layout.hierarchic.incremental;

/**
 * The layers of a layering, in order from top to bottom.
 */
public interface Layers
{
}
