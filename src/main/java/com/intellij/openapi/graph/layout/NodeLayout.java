package com.intellij.openapi.graph.layout;

/**
 * Box of a node: the upper left corner and the size.
 */
public interface NodeLayout
{
    /**
     * This is the left side of the box, so the center x is getX() + getWidth() / 2: 10 + 40 / 2 =
     * 30.
     */
    double getX();

    double getY();

    double getWidth();

    double getHeight();
}
