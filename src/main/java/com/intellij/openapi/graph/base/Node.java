/*
 * Declares what a node answers about its place in a graph: its degrees and index, its in- and
 * out-edges by first, last or cursor, its neighbours, and the edge joining it to another node; it
 * can also copy itself into a graph and reorder its edge lists by a Comparator.
 */
package com.intellij.openapi.graph.base;

import java.util.Comparator;

/**
 * A node of a graph, with its in-edges and out-edges.
 */
public interface Node
{
    Node createCopy(Graph g);

    int degree();

    int inDegree();

    int outDegree();

    int index();

    Graph getGraph();

    Edge firstOutEdge();

    Edge firstInEdge();

    Edge lastOutEdge();

    Edge lastInEdge();

    EdgeCursor edges();

    EdgeCursor inEdges();

    EdgeCursor inEdges(Edge e);

    EdgeCursor outEdges();

    EdgeCursor outEdges(Edge e);

    NodeCursor neighbors();

    NodeCursor predecessors();

    NodeCursor successors();

    Edge getEdgeTo(Node node);

    Edge getEdgeFrom(Node node);

    Edge getEdge(Node node);

    void sortInEdges(Comparator comparator);

    void sortOutEdges(Comparator comparator);
}
