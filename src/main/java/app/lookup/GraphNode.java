package app.lookup;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Node of a graph, with its list of out-edges and its list of in-edges.
 */
public class GraphNode extends ListNode
{
    /**
     * The first and last out-edge, and the first and last in-edge.
     */
    GraphEdge firstOut, firstIn, lastOut, lastIn;

    /**
     * These counters are kept in step with the out-list and the in-list. degree() and the cursors'
     * size() read the counters, not the lists.
     */
    int outCount, inCount;

    /**
     * May be stale. Read it through index(), which renumbers the graph first when it is dirty. A
     * removed node keeps its last index.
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
        // A removed node has a null graph, so it skips renumbering and answers its last index.
        if (graph != null && graph.dirty)
        {
            graph.renumber();
        }

        return index;
    }

    public int degree()
    {
        // A self-loop counts twice, once on each list.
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
        return lastOut;
    }

    public GraphEdge firstInEdge()
    {
        return firstIn;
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

    public EdgeCursor2 outEdges()
    {
        return new IncidentEdgeCursor(this, false);
    }

    public EdgeCursor2 inEdges()
    {
        return new IncidentEdgeCursor(this, true);
    }

    /**
     * Cursor over the out-edges, placed at the given one.
     */
    public EdgeCursor2 outEdges(GraphEdge start)
    {
        IncidentEdgeCursor cursor = new IncidentEdgeCursor(this, false);
        // The start must be an out-edge of this node, or null for an invalid cursor. The cursor
        // walks nextOut from it.
        cursor.current = start;

        return cursor;
    }

    /**
     * Cursor over the in-edges, placed at the given one.
     */
    public EdgeCursor2 inEdges(GraphEdge start)
    {
        IncidentEdgeCursor cursor = new IncidentEdgeCursor(this, true);
        // The start must be an in-edge of this node, or null. The cursor walks nextIn from it.
        cursor.current = start;

        return cursor;
    }

    /**
     * Cursor over the source of each in-edge.
     */
    public NodeCursor2 predecessors()
    {
        return new PredecessorCursor(this);
    }

    /**
     * The first out-edge to the given node, or null.
     */
    public GraphEdge getEdgeTo(GraphNode target)
    {
        // Linear in the out-degree. With parallel edges, only the first in list order is found.
        for (GraphEdge edge = firstOut; edge != null; edge = edge.nextOut)
        {
            if (edge.to == target)
            {
                return edge;
            }
        }

        return null;
    }

    /**
     * The first in-edge from the given node, or null.
     */
    public GraphEdge getEdgeFrom(GraphNode source)
    {
        for (GraphEdge edge = firstIn; edge != null; edge = edge.nextIn)
        {
            if (edge.from == source)
            {
                return edge;
            }
        }

        return null;
    }

    /**
     * An edge between this node and the other, in either direction, or null.
     */
    public GraphEdge getEdge(GraphNode other)
    {
        GraphEdge edge = getEdgeTo(other);

        // Out-edges are tried first, so when edges run both ways the one to other is returned.
        return edge != null ? edge : getEdgeFrom(other);
    }

    /**
     * Orders the out-edges by the comparator, which receives core edges.
     */
    public void sortOutEdges(Comparator comparator)
    {
        // The array is taken before the list ends are cleared. Clearing first would leave nothing
        // to sort.
        GraphEdge[] edges = new EntryList(outEdges()).toEdgeArray();
        Arrays.sort(edges, comparator);
        // Both ends are reset so the list is rebuilt only from the sorted array.
        firstOut = lastOut = null;
        GraphBuilder.relink(edges, true);
    }

    /**
     * Orders the in-edges by the comparator, which receives core edges.
     */
    public void sortInEdges(Comparator comparator)
    {
        GraphEdge[] edges = new EntryList(inEdges()).toEdgeArray();
        Arrays.sort(edges, comparator);
        firstIn = lastIn = null;
        GraphBuilder.relink(edges, false);
    }

    /**
     * A new node in the given graph, made by that graph's copy factory.
     */
    public GraphNode createCopy(GraphBuilder graph)
    {
        // The copy belongs to the given graph, which may differ from this node's graph.
        return graph.getGraphCopyFactory().createNode(graph, this);
    }

    public String toString()
    {
        // Goes through index(), so printing a node of a dirty graph renumbers that graph first.
        return "#" + index();
    }
}
