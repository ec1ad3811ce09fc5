/*
 * Node list built on DeferredSet. Its constructors fill it from a cursor, an optional filter, an
 * iterator, an array, a single node or another NodeList2. The typed getters cast stored elements
 * to GraphNode, and sort rebuilds the list in comparator order.
 */
package app.lookup;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;

/**
 * A collection of nodes.
 */
public class NodeList2 extends DeferredSet
{
    public NodeList2()
    {
    }

    public NodeList2(NodeCursor2 cursor)
    {
        super(cursor);
    }

    public NodeList2(NodeCursor2 cursor, BooleanMap filter)
    {
        super(cursor, filter);
    }

    public NodeList2(Iterator iterator)
    {
        super(iterator);
    }

    public NodeList2(GraphNode nodes[])
    {
        super();

        for (int i = 0; i < nodes.length; i++)
        {
            add(nodes[i]);

            if (DeferredSet.FLAG)
            {
                break;
            }
        }
    }

    public NodeList2(GraphNode node)
    {
        add(node);
    }

    public NodeList2(NodeList2 list)
    {
        this(list.newCursor());
    }

    /**
     * Returns a cursor for this set.
     */
    public NodeCursor2 newCursor()
    {
        return new NodeViewCursor(this);
    }

    public GraphNode getFirst()
    {
        return (GraphNode) first();
    }

    public GraphNode getLast()
    {
        return (GraphNode) last();
    }

    public GraphNode popNode()
    {
        return (GraphNode) pop();
    }

    /**
     * Appends the nodes from the cursor's position to its end.
     */
    public void addFrom(NodeCursor2 nodes)
    {
        // The loop moves the caller's cursor itself, so the cursor ends invalid and needs toFirst
        // before reuse.
        for (; nodes.valid(); nodes.forward())
        {
            add(nodes.getNode());
        }
    }

    public void addAll(NodeList2 list)
    {
        addFrom(list.newCursor());
    }

    public void sort(Comparator comparator)
    {
        // Arrays.sort orders the array stably, keeping equal nodes in their old order. The list is
        // then emptied and refilled from a temporary NodeList2 built over that array.
        GraphNode[] nodes = toNodeArray();
        Arrays.sort(nodes, comparator);
        clearNodes();
        addFrom(new NodeList2(nodes).newCursor());
    }

    public void clearNodes()
    {
        // Only head, tail and size are reset; the old ChainNode elements are not unlinked from
        // each other.
        head = tail = null;
        size = 0;
    }

    public GraphNode[] toNodeArray()
    {
        return (GraphNode[]) toArray(new GraphNode[size()]);
    }
}
