/*
 * Declares what one directed edge answers: its graph, index, end nodes, and neighbouring in- and
 * out-edges.
 */
package com.intellij.openapi.graph.base;

/**
 * A directed edge of a graph.
 */
public interface Edge
{
    Graph getGraph();

    int index();

    Node source();

    Node target();

    Node opposite(Node v);

    boolean isSelfLoop();

    Edge nextOutEdge();

    Edge prevOutEdge();

    Edge nextInEdge();

    Edge prevInEdge();
}
