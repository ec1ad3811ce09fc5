package com.intellij.openapi.graph.layout.hierarchic.incremental;

/**
 * A swim lane that nodes of a layering belong to.
 */
public interface SwimLaneDescriptor
{
}
