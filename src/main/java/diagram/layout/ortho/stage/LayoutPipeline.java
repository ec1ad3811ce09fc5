/*
 * run turns an orthogonal representation into grid points in three steps. First, leastCoordinates
 * solves each axis on its own as a longest-path problem over classes of nodes bound to one
 * coordinate. Next, the components are shifted apart along x and, if flipped, mirrored. Last,
 * every added Stage edits the points in order. The stages read back through nodes, requirements,
 * classes and components, which rebuild their answers from the graph on each call, and through
 * coordinate and move. setGraph must come before run.
 */
package diagram.layout.ortho.stage;

import app.geom.PortPlacement;
import app.lookup.EdgeCursor2;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import diagram.layout.ortho.grid.LayoutGraph2;
import diagram.layout.ortho.grid.Orientation;
import diagram.layout.ortho.grid.RingConstraint;
import graphlib.base.NodeMap;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Gives each node of an orthogonal representation a grid point. A vertical edge keeps x and a
 * horizontal one y; the target of an edge lies at least the edge's length along its orientation;
 * the constraints hold; each coordinate is the least that does. Components lie side by side,
 * spacing apart; flipped mirrors x. Then the stages run in order.
 */
public class LayoutPipeline
{
    /**
     * On one axis, node after lies at least min beyond node before.
     */
    record Requirement(GraphNode after, GraphNode before, int min)
    {
    }

    /**
     * Applied in the order added; each stage sees the points the previous one left.
     */
    private final List<Stage> stages = new ArrayList<>();
    private LayoutGraph2 graph;
    /**
     * Gap in grid units between neighbouring components; 0 until set.
     */
    private int spacing;
    private boolean flipped;

    public void setSpacing(int spacing)
    {
        this.spacing = spacing;
    }

    int getSpacing()
    {
        return spacing;
    }

    public void addStage(Stage stage)
    {
        stages.add(stage);
    }

    public void setGraph(LayoutGraph2 graph)
    {
        this.graph = graph;
    }

    public void setFlipped(boolean flipped)
    {
        this.flipped = flipped;
    }

    /**
     * Puts a PortPlacement of grid coordinates into the map for each node.
     */
    public void run(NodeMap points)
    {
        Map<GraphNode, Integer> x = leastCoordinates(true), y = leastCoordinates(false);
        // Each component is shifted right by offset, and the next one starts spacing past the
        // greatest x so far. Example: spacing 2, A spans 0..3 and B spans 0..4, so B moves to 5..9
        // and right ends at 9.
        int offset = 0, right = 0;

        for (List<GraphNode> component : components())
        {
            for (GraphNode node : component)
            {
                x.put(node, x.get(node) + offset);
                right = Math.max(right, x.get(node));
            }

            offset = right + spacing;
        }

        for (GraphNode node : nodes())
        {
            // right - x mirrors about the middle, so with right 9 a node at 0 goes to 9 and one at
            // 9 goes to 0.
            points.put(node, new PortPlacement(flipped ? right - x.get(node) : x.get(node), y.get(node)));
        }

        for (Stage stage : stages)
        {
            stage.apply(this, points);
        }
    }

    /**
     * Nodes of one class share a value, and each requirement is lifted to the representatives of
     * its two nodes.
     */
    private Map<GraphNode, Integer> leastCoordinates(boolean horizontal)
    {
        Map<GraphNode, GraphNode> classes = classes(horizontal);
        Map<GraphNode, List<Requirement>> out = new HashMap<>();
        Map<GraphNode, Integer> in = new HashMap<>(), value = new HashMap<>();

        for (Requirement r : requirements(horizontal, false))
        {
            GraphNode after = classes.get(r.after()), before = classes.get(r.before());
            out.computeIfAbsent(before, n -> new ArrayList<>()).add(new Requirement(after, before, r.min()));
            in.merge(after, 1, Integer::sum);
        }

        Deque<GraphNode> ready = new ArrayDeque<>();

        for (GraphNode node : classes.values())
        {
            // classes.values() repeats a representative once per member; put returns null only the
            // first time, so each source class is queued once and starts at 0.
            if (!in.containsKey(node) && value.put(node, 0) == null)
            {
                ready.add(node);
            }
        }

        // Classes are settled in topological order: a class is queued once every requirement into
        // it has raised it to before + min, so its value is the longest path from a source.
        // Example: a to b min 2, a to c min 1, c to b min 3 give a 0, c 1, b max(2, 4) = 4.
        while (!ready.isEmpty())
        {
            GraphNode node = ready.poll();

            for (Requirement r : out.getOrDefault(node, List.of()))
            {
                value.merge(r.after(), value.get(node) + r.min(), Math::max);

                // A class on a cycle of requirements, or behind one, never reaches zero and is
                // never expanded. It keeps the largest value pushed into it, or 0 through
                // getOrDefault below.
                if (in.merge(r.after(), -1, Integer::sum) == 0)
                {
                    ready.add(r.after());
                }
            }
        }

        Map<GraphNode, Integer> coordinates = new HashMap<>();

        for (GraphNode node : nodes())
        {
            coordinates.put(node, value.getOrDefault(classes.get(node), 0));
        }

        return coordinates;
    }

    LayoutGraph2 getGraph()
    {
        return graph;
    }

    List<GraphNode> nodes()
    {
        return Arrays.asList(graph.getGraph().getNodeArray());
    }

    /**
     * What the edges and constraints ask on the x axis (horizontal) or the y axis, mirrored on x
     * when the pipeline is flipped.
     */
    List<Requirement> requirements(boolean horizontal)
    {
        // Stages see points that run has already mirrored, so on x they get after and before
        // swapped. leastCoordinates asks for the unmirrored form because it mirrors only
        // afterwards.
        return requirements(horizontal, flipped && horizontal);
    }

    private List<Requirement> requirements(boolean horizontal, boolean mirrored)
    {
        List<Requirement> requirements = new ArrayList<>();

        for (EdgeCursor2 c = graph.getGraph().edges(); c.valid(); c.forward())
        {
            GraphEdge edge = c.getEdge();
            Orientation orientation = graph.getOrientation(edge);

            // Edges with no orientation, or oriented on the other axis, add nothing here.
            if (orientation != null && orientation.isHorizontal() == horizontal)
            {
                // RIGHT or DOWN puts the target at least length beyond the source; LEFT or UP puts
                // the source beyond the target. Example: u to v LEFT with length 2 asks u.x >= v.x
                // + 2.
                boolean forward = orientation == Orientation.RIGHT || orientation == Orientation.DOWN;
                requirements.add(requirement(forward ? edge.getTo() : edge.getFrom(), forward ? edge.getFrom() : edge.getTo(), graph.getLength(edge), mirrored));
            }
        }

        for (RingConstraint constraint : graph.getConstraints())
        {
            if (constraint.axis.isHorizontal() == horizontal)
            {
                requirements.add(requirement(constraint.after, constraint.before, constraint.min, mirrored));
            }
        }

        return requirements;
    }

    private static Requirement requirement(GraphNode after, GraphNode before, int min, boolean mirrored)
    {
        // Swapping the two nodes turns after >= before + min into the same rule on mirrored x.
        return mirrored ? new Requirement(before, after, min) : new Requirement(after, before, min);
    }

    /**
     * For each node, one node of those that share its coordinate on the axis through edges across
     * it.
     */
    Map<GraphNode, GraphNode> classes(boolean horizontal)
    {
        Map<GraphNode, GraphNode> parent = new HashMap<>();

        for (EdgeCursor2 c = graph.getGraph().edges(); c.valid(); c.forward())
        {
            Orientation orientation = graph.getOrientation(c.getEdge());

            // For x the vertical edges bind nodes, since they keep x; for y the horizontal edges
            // do.
            if (orientation != null && orientation.isVertical() == horizontal)
            {
                // Links root to root, with no ranks and no path compression; when both ends
                // already share a root, the root maps to itself, which find treats as a root.
                parent.put(find(parent, c.getEdge().getFrom()), find(parent, c.getEdge().getTo()));
            }
        }

        return representatives(parent);
    }

    /**
     * The connected components, through edges and constraints, in node order.
     */
    List<List<GraphNode>> components()
    {
        Map<GraphNode, GraphNode> parent = new HashMap<>();

        for (EdgeCursor2 c = graph.getGraph().edges(); c.valid(); c.forward())
        {
            // Every edge counts here whatever its orientation, and so does every constraint, so a
            // constraint can join two otherwise separate parts into one component.
            parent.put(find(parent, c.getEdge().getFrom()), find(parent, c.getEdge().getTo()));
        }

        for (RingConstraint constraint : graph.getConstraints())
        {
            parent.put(find(parent, constraint.after), find(parent, constraint.before));
        }

        Map<GraphNode, List<GraphNode>> components = new LinkedHashMap<>();
        // The LinkedHashMap lists components in the order of their first node and keeps their
        // members in node order.
        representatives(parent).forEach((node, rep) -> components.computeIfAbsent(rep, n -> new ArrayList<>()).add(node));

        return new ArrayList<>(components.values());
    }

    private Map<GraphNode, GraphNode> representatives(Map<GraphNode, GraphNode> parent)
    {
        Map<GraphNode, GraphNode> representatives = new LinkedHashMap<>();

        for (GraphNode node : nodes())
        {
            representatives.put(node, find(parent, node));
        }

        return representatives;
    }

    private static GraphNode find(Map<GraphNode, GraphNode> parent, GraphNode node)
    {
        GraphNode up = parent.get(node);

        // Follows parent links until a node has no entry or maps to itself; the recursion depth
        // equals the chain length, since nothing shortens the chains.
        return up == null || up == node ? node : find(parent, up);
    }

    static double coordinate(NodeMap points, GraphNode node, boolean horizontal)
    {
        // Throws ClassCastException if the map holds anything but a PortPlacement for the node.
        PortPlacement point = (PortPlacement) points.get(node);

        return horizontal ? point.x : point.y;
    }

    static void move(NodeMap points, GraphNode node, boolean horizontal, double by)
    {
        PortPlacement point = (PortPlacement) points.get(node);
        // Replaces the stored placement with a new one moved on one axis; the other coordinate is
        // copied unchanged.
        points.put(node, horizontal ? new PortPlacement(point.x + by, point.y) : new PortPlacement(point.x, point.y + by));
    }
}
