package com.intellij.openapi.graph.geom;

/**
 * An immutable size.
 */
public interface YDimension
{
    /**
     * Immutable, so one size may be shared without copying.
     */
    double getWidth();

    double getHeight();
}
