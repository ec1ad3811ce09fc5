package com.intellij.openapi.graph.view;

/**
 * A bend of an edge realizer.
 */
public interface Bend
{
}
