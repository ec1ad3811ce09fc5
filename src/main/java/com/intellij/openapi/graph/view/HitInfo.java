package com.intellij.openapi.graph.view;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Node;

/**
 * What a point of a Graph2D hits: the node, edge, bend or label there, null for the others.
 */
public interface HitInfo
{
    /**
     * Null unless the point hits a node; check each getter, since any of them may return null.
     */
    Node getHitNode();

    Edge getHitEdge();

    Bend getHitBend();

    YLabel getHitLabel();
}
