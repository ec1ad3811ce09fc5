package com.intellij.openapi.graph.geom;

/**
 * An immutable point.
 */
public interface YPoint
{
    /**
     * Immutable, so one point may be shared without copying.
     */
    double getX();

    double getY();
}
