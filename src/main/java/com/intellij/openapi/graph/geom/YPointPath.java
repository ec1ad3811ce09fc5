package com.intellij.openapi.graph.geom;

/**
 * An immutable list of points.
 */
public interface YPointPath
{
    int length();

    /**
     * Immutable, so length() stays valid across getPoint() calls.
     */
    YPoint getPoint(int i);
}
