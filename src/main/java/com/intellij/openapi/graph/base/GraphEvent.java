package com.intellij.openapi.graph.base;

/**
 * A change of a graph: its type, and the node, edge or batch id it concerns.
 */
public interface GraphEvent
{
    byte getType();

    /**
     * Node, edge or batch id, depending on getType().
     */
    Object getData();

    Graph getGraph();
}
