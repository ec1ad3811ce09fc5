package com.intellij.openapi.graph.layout.grid;

/**
 * A row of a grid that a layer stands in.
 */
public interface RowDescriptor
{
}
