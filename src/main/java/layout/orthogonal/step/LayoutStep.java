package layout.orthogonal.step;

import app.lookup.GraphNode;
import app.lookup.NodeCursor2;
import engine.layout.CoreLayouter;
import engine.layout.OrthogonalGraph;

/**
 * Lays out a forest top down: each node's children stand in a row below it, the given distance
 * below and apart, and the node is centred over them. The trees stand side by side.
 */
public class LayoutStep implements CoreLayouter
{
    public static final double DEFAULT = 30;

    private final double distance;

    public LayoutStep(double distance)
    {
        this.distance = distance;
    }

    public boolean canLayout(OrthogonalGraph graph)
    {
        return true;
    }

    public void doLayout(OrthogonalGraph graph)
    {
        double left = 0;

        for (NodeCursor2 c = graph.nodes(); c.valid(); c.forward())
        {
            // Only nodes without in-edges start a tree. A node not reached from any such node is
            // never moved.
            if (c.getNode().inDegree() == 0)
            {
                // Each tree takes its width plus one distance. With widths 40 and 60 and distance
                // 30, the trees start at 0 and 70.
                left += place(graph, c.getNode(), left, 0) + distance;
            }
        }
    }

    /**
     * Places the node's subtree in the column that starts at left and returns its width.
     */
    private double place(OrthogonalGraph graph, GraphNode node, double left, double top)
    {
        double width = width(graph, node);
        // Centres the node in its column: a column 100 wide with a node 40 wide puts the node at
        // left + 30.
        graph.setLocation(node, left + (width - graph.width(node)) / 2, top);
        // The row of children is centred in the column too, which matters when the node is wider
        // than its children.
        double childLeft = left + (width - childrenWidth(graph, node)) / 2;

        for (NodeCursor2 c = node.successors(); c.valid(); c.forward())
        {
            // Children stand one distance below the node's bottom edge.
            childLeft += place(graph, c.getNode(), childLeft, top + graph.height(node) + distance) + distance;
        }

        return width;
    }

    private double width(OrthogonalGraph graph, GraphNode node)
    {
        return Math.max(graph.width(node), childrenWidth(graph, node));
    }

    private double childrenWidth(OrthogonalGraph graph, GraphNode node)
    {
        // Starts at minus one distance so n children get n - 1 gaps. Widths 20 and 30 with
        // distance 30 give 80.
        double width = -distance;

        for (NodeCursor2 c = node.successors(); c.valid(); c.forward())
        {
            width += width(graph, c.getNode()) + distance;
        }

        // With no children the sum stays at minus one distance, so it is clamped to 0.
        return Math.max(width, 0);
    }
}
