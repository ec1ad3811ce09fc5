package com.intellij.openapi.graph.layout;

/**
 * The orientation of a layout.
 */
public interface LayoutOrientation
{
}
