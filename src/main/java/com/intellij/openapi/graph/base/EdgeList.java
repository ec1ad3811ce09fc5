/*
 * Edge-typed view of a YList: cursor, both ends, pop and array form.
 */
package com.intellij.openapi.graph.base;

/**
 * List of edges.
 */
public interface EdgeList extends YList
{
    EdgeCursor edges();

    Edge firstEdge();

    Edge lastEdge();

    Edge popEdge();

    Edge[] toEdgeArray();
}
