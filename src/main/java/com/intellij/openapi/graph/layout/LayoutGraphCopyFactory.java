package com.intellij.openapi.graph.layout;

import com.intellij.openapi.graph.util.GraphCopier;

/**
 * Copy factory of layout graphs: copies carry the boxes, paths and labels of their originals.
 */
public interface LayoutGraphCopyFactory extends GraphCopier.CopyFactory
{
    /**
     * Carries the grouping of the nodes over to the copy.
     */
    interface HierarchicGraphCopyFactory extends GraphCopier.GraphDataCopyFactory
    {
    }
}
