package com.intellij.openapi.graph.layout;

import com.intellij.openapi.graph.geom.YRectangle;

/**
 * Layout of a node label.
 */
public interface NodeLabelLayout
{
    /**
     * The box this label takes; its owning node comes from
     * LayoutGraph.getFeature(NodeLabelLayout).
     */
    YRectangle getBox();
}
