package com.intellij.openapi.graph.layout;

import com.intellij.openapi.graph.geom.YRectangle;

/**
 * Layout of a edge label.
 */
public interface EdgeLabelLayout
{
    /**
     * The box this label takes; its owning edge comes from
     * LayoutGraph.getFeature(EdgeLabelLayout), not from this layout.
     */
    YRectangle getBox();
}
