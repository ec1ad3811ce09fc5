package app.lookup;

/**
 * Directed graph: creates, links and removes nodes and edges, and keeps them numbered.
 */
public class GraphBuilder
{
    private final LinkedSequence nodeSequence = new LinkedSequence();
    private final LinkedSequence edgeSequence = new LinkedSequence();

    /**
     * Set when a removal leaves a gap in the indices; renumber() clears it.
     */
    boolean dirty;

    public GraphNode addNode()
    {
        GraphNode node = new GraphNode(this);
        node.index = nodeSequence.getSize();
        nodeSequence.addLast(node);

        return node;
    }

    /**
     * Adds an edge at the end of the source's out-edges and of the target's in-edges.
     */
    public GraphEdge connect(GraphNode source, GraphNode target)
    {
        return new GraphEdge(this, source, null, target, null, 0, 0);
    }

    /**
     * Links a new edge into the graph. It goes into the source's out-edges next to sourceRef and
     * into the target's in-edges next to targetRef: before the reference when the matching flag is
     * 1, after it otherwise, and at the end when the reference is null.
     */
    void attach(GraphEdge edge, GraphNode source, GraphEdge sourceRef, GraphNode target, GraphEdge targetRef, int sourceBefore, int targetBefore)
    {
        edge.init(this, source, target, 0);
        linkOut(edge, sourceRef, sourceBefore == 1);
        linkIn(edge, targetRef, targetBefore == 1);
        edge.index = edgeSequence.getSize();
        edgeSequence.addLast(edge);
    }

    private static void linkOut(GraphEdge edge, GraphEdge ref, boolean before)
    {
        GraphNode node = edge.from;
        node.outCount++;

        if (ref == null)
        {
            ref = node.firstIn;
            before = ref == null;
        }

        if (ref == null)
        {
            node.firstOut = node.firstIn = edge;
        }
        else if (before)
        {
            edge.prev2 = ref;
            edge.child = ref.child;

            if (ref.child == null)
            {
                node.firstOut = edge;
            }
            else
            {
                ref.child.prev2 = edge;
            }

            ref.child = edge;
        }
        else
        {
            edge.child = ref;
            edge.prev2 = ref.prev2;

            if (ref.prev2 == null)
            {
                node.firstIn = edge;
            }
            else
            {
                ref.prev2.child = edge;
            }

            ref.prev2 = edge;
        }
    }

    private static void linkIn(GraphEdge edge, GraphEdge ref, boolean before)
    {
        GraphNode node = edge.to;
        node.inCount++;

        if (ref == null)
        {
            ref = node.lastIn;
            before = ref == null;
        }

        if (ref == null)
        {
            node.lastOut = node.lastIn = edge;
        }
        else if (before)
        {
            edge.next2 = ref;
            edge.parent = ref.parent;

            if (ref.parent == null)
            {
                node.lastOut = edge;
            }
            else
            {
                ref.parent.next2 = edge;
            }

            ref.parent = edge;
        }
        else
        {
            edge.parent = ref;
            edge.next2 = ref.next2;

            if (ref.next2 == null)
            {
                node.lastIn = edge;
            }
            else
            {
                ref.next2.parent = edge;
            }

            ref.next2 = edge;
        }
    }

    private static void unlink(GraphEdge edge)
    {
        GraphNode source = edge.from;
        GraphNode target = edge.to;
        source.outCount--;
        target.inCount--;

        if (edge.child == null)
        {
            source.firstOut = edge.prev2;
        }
        else
        {
            edge.child.prev2 = edge.prev2;
        }

        if (edge.prev2 == null)
        {
            source.firstIn = edge.child;
        }
        else
        {
            edge.prev2.child = edge.child;
        }

        if (edge.parent == null)
        {
            target.lastOut = edge.next2;
        }
        else
        {
            edge.parent.next2 = edge.next2;
        }

        if (edge.next2 == null)
        {
            target.lastIn = edge.parent;
        }
        else
        {
            edge.next2.parent = edge.parent;
        }

        edge.clearLinks();
    }

    /**
     * Removes the edge from its ends' lists and from the graph.
     */
    public void removeEdge(GraphEdge edge)
    {
        unlink(edge);
        edgeSequence.remove(edge);
        dirty = true;
    }

    /**
     * Removes the node together with its edges.
     */
    public void removeNode(GraphNode node)
    {
        while (node.firstOut != null)
        {
            removeEdge(node.firstOut);
        }

        while (node.lastOut != null)
        {
            removeEdge(node.lastOut);
        }

        nodeSequence.remove(node);
        node.graph = null;
        dirty = true;
    }

    /**
     * Numbers the nodes and the edges 0..n-1 in sequence order.
     */
    void renumber()
    {
        int i = 0;

        for (NodeCursor2 c = nodes(); c.valid(); c.forward())
        {
            c.getNode().index = i++;
        }

        i = 0;

        for (EdgeCursor2 c = edges(); c.valid(); c.forward())
        {
            c.getEdge().index = i++;
        }

        dirty = false;
    }

    public NodeCursor2 nodes()
    {
        return nodeSequence.cursor();
    }

    public EdgeCursor2 edges()
    {
        return edgeSequence.cursor();
    }

    public int nodeCount()
    {
        return nodeSequence.getSize();
    }

    public int edgeCount()
    {
        return edgeSequence.getSize();
    }
}
