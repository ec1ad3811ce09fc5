/*
 * Declares the contract of a mutable directed graph. It covers building, removing, hiding and
 * reinserting nodes and edges, moving and sorting them, and counting them or walking them by
 * cursor or array. It also covers per-node and per-edge data maps with their disposal, and data
 * providers looked up by key. Listener registration comes with paired pre and post events, and a
 * settable GraphCopier.CopyFactory sits next to createCopy and createGraph.
 */
package com.intellij.openapi.graph.base;

import com.intellij.openapi.graph.util.GraphCopier;
import java.util.Comparator;
import java.util.Iterator;

/**
 * A directed graph of nodes and edges. The positioned forms of createEdge and changeEdge place the
 * edge next to a reference edge: before it for 1, after it for 0, and at the end for a null
 * reference.
 */
public interface Graph extends GraphInterface
{
    GraphCopier.CopyFactory getGraphCopyFactory();

    void setGraphCopyFactory(GraphCopier.CopyFactory f);

    Graph createCopy();

    Node createNode();

    Edge createEdge(Node v, Node w);

    Edge createEdge(Node source, Edge sourceRef, Node target, Edge targetRef, int sourceBefore, int targetBefore);

    void removeNode(Node v);

    void removeEdge(Edge e);

    void reInsertNode(Node v);

    void reInsertEdge(Edge e);

    void changeEdge(Edge e, Edge sourceRef, Edge targetRef, int sourceBefore, int targetBefore);

    /**
     * Unlike the five-argument form, this one also names a new source and a new target node, each
     * with its own reference edge and position code.
     */
    void changeEdge(Edge e, Node source, Edge sourceRef, int sourceBefore, Node target, Edge targetRef, int targetBefore);

    void changeEdge(Edge e, Node v, Node w);

    void reverseEdge(Edge e);

    void hide(Edge e);

    void unhide(Edge e);

    void hide(Node v);

    void unhide(Node v);

    void moveToLast(Node v);

    void moveToFirst(Node v);

    void moveToLast(Edge e);

    void moveToFirst(Edge e);

    int N();

    int nodeCount();

    int E();

    int edgeCount();

    boolean isEmpty();

    void clear();

    boolean contains(Node v);

    boolean contains(Edge e);

    boolean containsEdge(Node v, Node w);

    Node firstNode();

    Edge firstEdge();

    Node lastNode();

    Edge lastEdge();

    Node[] getNodeArray();

    Edge[] getEdgeArray();

    NodeCursor nodes();

    EdgeCursor edges();

    EdgeList moveSubGraph(NodeList nodes, Graph target);

    Graph createGraph();

    void sortEdges(Comparator cmp);

    void sortNodes(Comparator cmp);

    void sortEdges(Comparator inComparator, Comparator outComparator);

    void addGraphListener(GraphListener l);

    void removeGraphListener(GraphListener l);

    Iterator getGraphListeners();

    /**
     * Pre and post events come in pairs, each with and without an Object argument, matching the id
     * a GraphEvent can carry as its data.
     */
    void firePreEvent();

    void firePreEvent(Object o);

    void firePostEvent();

    void firePostEvent(Object o);

    NodeMap createNodeMap();

    EdgeMap createEdgeMap();

    void disposeNodeMap(NodeMap map);

    void disposeEdgeMap(EdgeMap map);

    NodeMap[] getRegisteredNodeMaps();

    EdgeMap[] getRegisteredEdgeMaps();

    void addDataProvider(Object key, DataProvider dp);

    void removeDataProvider(Object key);

    void printNodeSlotSize();
}
