package com.intellij.openapi.graph.layout;

import com.intellij.openapi.graph.geom.YPoint;

/**
 * Path of an edge; its points are the bends.
 */
public interface EdgeLayout
{
    /**
     * Counts only the bends, since the points of this layout are the bends; valid indexes for
     * getPoint run from 0 to pointCount() - 1.
     */
    int pointCount();

    YPoint getPoint(int i);
}
