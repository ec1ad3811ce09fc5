package app.layout.hierarchic.incremental;

import app.layout.grid.RowDescriptorDelegate;
import app.lookup.ChainNode;
import app.lookup.DeferredSet;
import app.lookup.EntryList;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import app.lookup.NodeList2;
import java.util.ArrayList;
import java.util.List;

/**
 * One layer of a layering: its type, its nodes in order, the edges between its nodes and its row.
 * Its index is its place among its layers.
 */
public class LayerDelegate
{
    public static final byte NORMAL = 0, LABEL = 1, GROUP_NODE = 2, GROUP_CONNECTOR = 3;

    private final LayersDelegate layers;
    private final byte type;
    /**
     * This is package visible so that the merger and the layers can read it directly.
     */
    final List<GraphNode> nodes = new ArrayList<>();
    final EntryList sameLayerEdges = new EntryList();
    private RowDescriptorDelegate row;

    LayerDelegate(LayersDelegate layers, byte type)
    {
        this.layers = layers;
        this.type = type;
    }

    public void add(GraphNode node)
    {
        nodes.add(node);
    }

    public void addSameLayerEdge(GraphEdge edge)
    {
        sameLayerEdges.add(edge);
    }

    public DeferredSet getSameLayerEdges()
    {
        return sameLayerEdges;
    }

    public void remove(GraphNode node)
    {
        // This removes the first occurrence only, and does nothing if the node is absent.
        nodes.remove(node);
    }

    /**
     * Takes the layer out of its layers.
     */
    public void remove()
    {
        // Call this once only: on a removed layer, getIndex gives -1, and the list throws on
        // remove(-1).
        layers.remove(getIndex());
    }

    /**
     * A new list of the nodes, in order.
     */
    public NodeList2 getList()
    {
        // The list is new, so changing it does not change the layer.
        return new NodeList2(nodes.iterator());
    }

    /**
     * The nodes of the layer become the elements of the set, in its order.
     */
    public void setNodeOrder(DeferredSet order)
    {
        // The old order is dropped, so a node missing from the set leaves the layer. Every value
        // must be a GraphNode.
        nodes.clear();

        for (ChainNode cell = order.firstCell(); cell != null; cell = cell.getNext())
        {
            nodes.add((GraphNode) cell.getValue());
        }
    }

    public byte getType()
    {
        return type;
    }

    /**
     * The place of the layer among its layers, or -1 once it is removed.
     */
    public int getIndex()
    {
        // This is a linear search among the layers.
        return layers.indexOf(this);
    }

    public RowDescriptorDelegate getRow()
    {
        return row;
    }

    public void setRow(RowDescriptorDelegate row)
    {
        this.row = row;
    }
}
