package app.lookup;

/**
 * Edge of a graph that connects a source node with a target node.
 */
public class GraphEdge extends ListNode
{
    /**
     * nextOut/prevOut and nextIn/prevIn link this edge into its source's out-edges and its
     * target's in-edges, the two per-node edge lists that BaseCursor walks.
     */
    GraphEdge nextOut, nextIn;

    GraphEdge prevOut;

    GraphEdge prevIn;

    /**
     * Node this edge leaves.
     */
    GraphNode from;

    /**
     * Node this edge ends at.
     */

    GraphNode to;

    /**
     * May be stale. Read it through getIndex(), which renumbers the owner first when it is dirty.
     */
    int index;

    GraphBuilder owner;

    protected GraphEdge(GraphBuilder owner, GraphNode source, GraphEdge sourceRef, GraphNode target, GraphEdge targetRef, int sourceBefore, int targetBefore)
    {
        // All linking and field setup is left to owner.attach().
        owner.attach(this, source, sourceRef, target, targetRef, sourceBefore, targetBefore);
    }

    public GraphEdge createEdge(GraphBuilder owner, GraphNode source, GraphNode target)
    {
        // The receiver is not used. The new edge gets null neighbours and 0 for both list
        // positions.
        return new GraphEdge(owner, source, null, target, null, 0, 0);
    }

    public GraphBuilder getOwner()
    {
        return owner;
    }

    public int getIndex()
    {
        if (owner.dirty)
        {
            owner.renumber();
        }

        return index;
    }

    public GraphNode getFrom()
    {
        return from;
    }

    public GraphNode getTo()
    {
        return to;
    }

    public GraphNode getOpposite(GraphNode other)
    {
        // Returns from for any node that is not from, even one that is not an end of this edge.
        return from == other ? to : from;
    }

    public boolean isLoop()
    {
        return to == from;
    }

    public String toString()
    {
        return getFrom() + " -> " + getTo();
    }

    protected void clearLinks()
    {
        // Only the list links are cleared. from, to and owner stay, so the edge can still report
        // its ends.
        prevIn = null;
        prevOut = null;
        nextIn = null;
        nextOut = null;
    }

    public GraphEdge nextOutEdge()
    {
        return nextOut;
    }

    public GraphEdge nextInEdge()
    {
        return nextIn;
    }

    public GraphEdge prevOutEdge()
    {
        return prevOut;
    }

    public GraphEdge prevInEdge()
    {
        return prevIn;
    }

    /**
     * Sets the graph, source and target of this edge and allocates its data
     * slots.
     */
    void init(GraphBuilder graph, GraphNode source, GraphNode target, int slots)
    {
        // allocate() replaces the data slots, so init() discards values stored before.
        allocate(slots);
        this.owner = graph;
        this.from = source;
        this.to = target;
    }

    void setOwner(GraphBuilder graph)
    {
        this.owner = graph;
    }

    boolean isFrom(GraphNode node)
    {
        return from == node;
    }

    boolean isTo(GraphNode node)
    {
        return to == node;
    }
}
