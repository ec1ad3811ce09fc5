package com.intellij.openapi.graph.layout;

/**
 * The layout helpers.
 */
public interface LayoutTool
{
}
