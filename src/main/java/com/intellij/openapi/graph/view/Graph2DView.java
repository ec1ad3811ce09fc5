package com.intellij.openapi.graph.view;

/**
 * The view component that shows a Graph2D.
 */
public interface Graph2DView extends View
{
}
