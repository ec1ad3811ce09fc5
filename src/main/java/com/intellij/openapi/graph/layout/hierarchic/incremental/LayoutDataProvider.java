package com.intellij.openapi.graph.layout.hierarchic.incremental;

/**
 * The data record of each node and edge of a layering.
 */
public interface LayoutDataProvider
{
}
