package com.intellij.openapi.graph.layout.hierarchic.incremental;

import com.intellij.openapi.graph.layout.LayoutGraph;

/**
 * Puts each node of a graph into one layer, so that edges go from a layer to a lower one.
 */
public interface Layerer
{
    /**
     * Afterwards every edge runs from a layer to a lower one; ldp holds each item's data record.
     */
    void assignLayers(LayoutGraph graph, Layers layers, LayoutDataProvider ldp);
}
