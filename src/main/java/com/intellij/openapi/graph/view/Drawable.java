package com.intellij.openapi.graph.view;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Something painted with a graph, such as a highlight.
 */
public interface Drawable
{
    /**
     * getBounds should cover everything paint draws, so that redrawing that area shows all of it.
     */
    void paint(Graphics2D graphics);

    Rectangle getBounds();
}
