package com.intellij.openapi.graph.layout.hierarchic.incremental;

import com.intellij.openapi.graph.layout.LayoutGraph;

/**
 * Merges the layering of one part of a graph into the layering of the rest.
 */
public interface LayeredComponentsMerger
{
    /**
     * ldp supplies the data record of each node and edge of the layering being merged.
     */
    void merge(LayoutGraph graph, LayoutDataProvider ldp, Layers layers, Layers cleanupLayers);
}
