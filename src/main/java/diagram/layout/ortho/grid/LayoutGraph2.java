package diagram.layout.ortho.grid;

import app.lookup.EdgeCursor2;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import app.lookup.NodeCursor2;
import app.lookup.PositionCursor;
import engine.layout.OrthogonalGraph;
import graphcore.layout.planar.PlanarInfo;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Orthogonal representation of a layout graph over its planar embedding. Each edge (a dart; its
 * reverse is the other dart) has a minimum length in grid units, 1 by default, an orientation, and
 * an angle: the quarter turns (1 to 4) that the face of the edge makes at its source, from the
 * previous out-edge to the edge. The next out-edge of a node turns rotateLeft once per quarter turn
 * of its angle, so a face has its inside on the right of its edges.
 */
public class LayoutGraph2
{
    private final OrthogonalGraph graph;
    private final PlanarInfo splitGraph;
    private final Set<GraphEdge> registered = new HashSet<>();
    private final Set<GraphEdge> locked = new HashSet<>();
    private final Map<GraphEdge, Integer> lengths = new HashMap<>();
    private final Map<GraphEdge, Integer> angles = new HashMap<>();
    private final Map<GraphEdge, Orientation> orientations = new HashMap<>();
    private final Map<GraphEdge, Double> costs = new HashMap<>();
    private final List<RingConstraint> constraints = new ArrayList<>();

    public LayoutGraph2(OrthogonalGraph graph, PlanarInfo splitGraph)
    {
        this.graph = graph;
        this.splitGraph = splitGraph;
    }

    public OrthogonalGraph getGraph()
    {
        return graph;
    }

    public PlanarInfo getSplitGraph()
    {
        return splitGraph;
    }

    /**
     * The faces of the embedding.
     */
    public PositionCursor faces()
    {
        return splitGraph.faces();
    }

    public boolean isRegistered(GraphEdge edge)
    {
        return registered.contains(edge);
    }

    public void register(GraphEdge edge)
    {
        registered.add(edge);
    }

    public void setLength(GraphEdge edge, int length)
    {
        lengths.put(edge, length);
    }

    public int getLength(GraphEdge edge)
    {
        // An unset edge counts as length 1.
        return lengths.getOrDefault(edge, 1);
    }

    public void setAngle(GraphEdge edge, int angle)
    {
        angles.put(edge, angle);
    }

    public int getAngle(GraphEdge edge)
    {
        // An unset angle counts as 0. validate then fails any node whose angles are missing, and
        // update turns such an edge zero times.
        return angles.getOrDefault(edge, 0);
    }

    /**
     * The orientation, or null while the edge has none.
     */
    public Orientation getOrientation(GraphEdge edge)
    {
        return orientations.get(edge);
    }

    /**
     * Sets the orientation of the edge and the opposite one of its reverse.
     */
    public void setOrientation(GraphEdge edge, Orientation orientation)
    {
        orientations.put(edge, orientation);
        // The orientation must not be null, since opposite() is called on it.
        orientations.put(splitGraph.getReverse(edge), orientation.opposite());
    }

    public String getOrientationName(GraphEdge edge)
    {
        Orientation orientation = getOrientation(edge);

        return orientation == null ? null : orientation.toString();
    }

    public void setOrientationName(GraphEdge edge, String name)
    {
        // Enum.valueOf accepts only the four constant names, so "HORIZONTAL" throws
        // IllegalArgumentException.
        setOrientation(edge, Orientation.valueOf(name));
    }

    /**
     * Keeps the orientation of the edge through update().
     */
    public void lockOrientation(GraphEdge edge)
    {
        // A lock seeds update() only while the edge is still in the graph and has an orientation.
        locked.add(edge);
    }

    public void setCost(GraphEdge edge, double cost)
    {
        costs.put(edge, cost);
    }

    public void addConstraint(RingConstraint constraint)
    {
        constraints.add(constraint);
    }

    public List<RingConstraint> getConstraints()
    {
        return constraints;
    }

    /**
     * Registers the edges of the graph that are not registered yet.
     */
    public void rebuild()
    {
        // register is a set add, so edges already registered stay once. Edges gone from the graph
        // are not unregistered.
        for (EdgeCursor2 c = graph.edges(); c.valid(); c.forward())
        {
            register(c.getEdge());
        }
    }

    /**
     * Checks that the angles at each node sum to 4 quarter turns.
     *
     * @throws IllegalStateException naming the first node where they do not
     */
    public void validate()
    {
        for (NodeCursor2 c = graph.nodes(); c.valid(); c.forward())
        {
            GraphNode node = c.getNode();
            int sum = 0;

            for (EdgeCursor2 edges = node.outEdges(); edges.valid(); edges.forward())
            {
                sum += getAngle(edges.getEdge());
            }

            // Nodes without out-edges are skipped. With two out-edges, angles 1 and 3 pass, while
            // 2 and 1 throw "sum to 3".
            if (node.outDegree() > 0 && sum != 4)
            {
                throw new IllegalStateException("angles at " + node + " sum to " + sum + ", not 4");
            }
        }
    }

    /**
     * Gives every edge that is not locked the orientation that the angles imply, starting from the
     * locked edges: the reverse of an edge has the opposite orientation, and the next out-edge at
     * its source turns rotateLeft once per quarter turn of its angle.
     */
    public void update()
    {
        // done holds every edge reached so far. Each edge is queued at most once, so the walk
        // ends, and the first orientation that reaches an edge wins.
        Set<GraphEdge> done = new HashSet<>();
        Deque<GraphEdge> queue = new ArrayDeque<>();

        for (GraphEdge edge : locked)
        {
            // With no oriented locked edge, nothing is queued and no orientation changes.
            if (graph.contains(edge) && orientations.get(edge) != null)
            {
                done.add(edge);
                queue.add(edge);
            }
        }

        while (!queue.isEmpty())
        {
            GraphEdge edge = queue.poll();
            Orientation orientation = orientations.get(edge);
            // The angle that counts is that of next, because an angle is measured from the
            // previous out-edge. For an edge pointing RIGHT, a next angle of 1 gives UP, 2 gives
            // LEFT and 4 gives RIGHT again.
            GraphEdge next = splitGraph.cyclicNextEdge(edge);
            Orientation turned = orientation;

            for (int i = 0; i < getAngle(next); i++)
            {
                turned = turned.rotateLeft();
            }

            imply(splitGraph.getReverse(edge), orientation.opposite(), done, queue);
            imply(next, turned, done, queue);
        }
    }

    private void imply(GraphEdge edge, Orientation orientation, Set<GraphEdge> done, Deque<GraphEdge> queue)
    {
        // A false result means the edge was reached before; its first implied orientation stays.
        if (done.add(edge))
        {
            // A locked edge keeps its own orientation but is still queued, so implications spread
            // from it.
            if (!locked.contains(edge))
            {
                orientations.put(edge, orientation);
            }

            queue.add(edge);
        }
    }
}
