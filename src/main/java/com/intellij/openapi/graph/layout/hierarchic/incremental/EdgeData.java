package com.intellij.openapi.graph.layout.hierarchic.incremental;

/**
 * The data record of an edge of a layering: its type and what it stands for.
 */
public interface EdgeData
{
}
