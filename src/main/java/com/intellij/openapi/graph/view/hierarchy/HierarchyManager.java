package com.intellij.openapi.graph.view.hierarchy;

/**
 * The group hierarchy of a Graph2D.
 */
public interface HierarchyManager
{
}
