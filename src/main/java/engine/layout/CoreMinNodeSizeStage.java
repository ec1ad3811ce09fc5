/*
 * Records the original size of only the nodes it enlarges and restores them in a finally block, so
 * a failing core run still gets the sizes back. Each resize keeps the centre fixed: the
 * enlargement grows the box evenly on all sides, and the restore keeps the position the core
 * layouter chose.
 */
package engine.layout;

import app.lookup.GraphNode;
import app.lookup.NodeCursor2;
import engine.geom.NodeBox;
import java.util.HashMap;
import java.util.Map;

/**
 * Enlarges the nodes below the minimum size around their centres, runs the core layouter, then
 * gives the nodes back their sizes around the centres the core layouter chose.
 */
public class CoreMinNodeSizeStage extends CoreAbstractLayoutStage
{
    private final double minWidth, minHeight;

    public CoreMinNodeSizeStage(CoreLayouter coreLayouter, double minWidth, double minHeight)
    {
        super(coreLayouter);
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }

    public boolean canLayout(OrthogonalGraph graph)
    {
        return canLayoutCore(graph);
    }

    public void doLayout(OrthogonalGraph graph)
    {
        Map<GraphNode, NodeBox> sizes = new HashMap<>();

        for (NodeCursor2 c = graph.nodes(); c.valid(); c.forward())
        {
            GraphNode node = c.getNode();
            NodeBox size = graph.size(node);

            // Each dimension is raised on its own; with a minimum of 30 by 30, a 10 by 50 node
            // becomes 30 by 50, and a 40 by 40 node is left untouched and not recorded.
            if (size.width < minWidth || size.height < minHeight)
            {
                sizes.put(node, size);
                resize(graph, node, Math.max(size.width, minWidth), Math.max(size.height, minHeight));
            }
        }

        try
        {
            doLayoutCore(graph);
        }
        finally
        {
            sizes.forEach((node, size) -> resize(graph, node, size.width, size.height));
        }
    }

    private static void resize(OrthogonalGraph graph, GraphNode node, double width, double height)
    {
        // The centre is read before setSize, which keeps the upper left corner, and then set again
        // to move the box back around it.
        double x = graph.centerX(node), y = graph.centerY(node);
        graph.setSize(node, width, height);
        graph.setCenter(node, x, y);
    }
}
