package com.intellij.openapi.graph.layout.hierarchic.incremental;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeList;
import com.intellij.openapi.graph.base.YList;
import com.intellij.openapi.graph.layout.grid.RowDescriptor;

/**
 * One layer of a layering: its nodes in order, its edges between nodes of the layer, its type, its
 * index among the layers and its row.
 */
public interface Layer
{
    /**
     * Nodes join this layer's ordered list; setNodeOrder later replaces the order of the nodes
     * already in it.
     */
    void add(Node node);

    void addSameLayerEdge(Edge e);

    YList getSameLayerEdges();

    void remove(Node node);

    /**
     * Takes the layer out of its layers.
     */
    void remove();

    NodeList getList();

    void setNodeOrder(YList nodeOrder);

    byte getType();

    int getIndex();

    RowDescriptor getRow();

    void setRow(RowDescriptor row);
}
