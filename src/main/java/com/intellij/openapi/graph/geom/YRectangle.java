package com.intellij.openapi.graph.geom;

/**
 * An immutable rectangle: the upper left corner and the size.
 */
public interface YRectangle
{
    /**
     * X and Y give the upper left corner, not the centre.
     */
    double getX();

    double getY();

    double getWidth();

    double getHeight();
}
