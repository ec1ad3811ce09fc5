package app.graphview;

import java.util.ArrayList;

import app.lookup.GraphEdge;
import app.lookup.GraphNode;

/**
 * Hands on the nodes and edges of a graph a few at a time: each fill() puts the next ones into
 * items, for the caller to take.
 */
abstract class ItemSource
{
    final GraphContext graph;
    final int maxItemsPerFrame;
    /**
     * A raw list that mixes nodes and edges. reset() puts in a new list rather than clearing this
     * one, so a list a caller has already taken keeps its items.
     */
    ArrayList items = new ArrayList();

    ItemSource(GraphContext graph, int maxItemsPerFrame)
    {
        this.graph = graph;
        this.maxItemsPerFrame = maxItemsPerFrame;
    }

    void reset()
    {
        items = new ArrayList();
    }

    abstract void fill();

    void addNode(GraphNode node)
    {
        items.add(node);
    }

    /**
     * Removes the first equal entry; an item that is not listed is ignored.
     */
    void removeNode(GraphNode node)
    {
        items.remove(node);
    }

    void addEdge(GraphEdge edge)
    {
        items.add(edge);
    }

    void removeEdge(GraphEdge edge)
    {
        items.remove(edge);
    }
}
