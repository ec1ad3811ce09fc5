package app.lookup;

/**
 * Node of a graph, with its list of out-edges and its list of in-edges.
 */
public class GraphNode extends ListNode
{
    /**
     * The link fields are named against their use, as BaseCursor reads them: firstOut is the first
     * out-edge, firstIn the last out-edge, lastOut the first in-edge and lastIn the last in-edge.
     */
    GraphEdge firstOut, lastOut, firstIn, lastIn;

    int outCount, inCount;

    /**
     * May be stale. Read it through index(), which renumbers the graph first when it is dirty.
     */
    int index;

    /**
     * Null once the node is removed.
     */
    GraphBuilder graph;

    GraphNode(GraphBuilder graph)
    {
        this.graph = graph;
    }

    public GraphBuilder getGraph()
    {
        return graph;
    }

    public int index()
    {
        if (graph.dirty)
        {
            graph.renumber();
        }

        return index;
    }

    public int degree()
    {
        return outCount + inCount;
    }

    public int outDegree()
    {
        return outCount;
    }

    public int inDegree()
    {
        return inCount;
    }

    public GraphEdge firstOutEdge()
    {
        return firstOut;
    }

    public GraphEdge lastOutEdge()
    {
        return firstIn;
    }

    public GraphEdge firstInEdge()
    {
        return lastOut;
    }

    public GraphEdge lastInEdge()
    {
        return lastIn;
    }

    /**
     * Cursor over the out-edges, then the in-edges. A self-loop comes once on each list.
     */
    public EdgeCursor2 edges()
    {
        return new BaseCursor(this);
    }

    /**
     * Cursor over the opposite end of each edge, in the order of edges().
     */
    public NodeCursor2 neighbors()
    {
        return new ItemCursor(this);
    }

    /**
     * Cursor over the target of each out-edge.
     */
    public NodeCursor2 successors()
    {
        return new ViewCursor(this);
    }

    public String toString()
    {
        return "#" + index();
    }
}
