package diagram.layout.ortho.stage;

import app.lookup.GraphNode;
import graphlib.base.NodeMap;
import java.util.Comparator;
import java.util.List;

/**
 * Reorders the components, which lie side by side, so that the tallest comes first (equal ones
 * keep their order), still spacing apart.
 */
public class ReorderStage implements Stage
{
    public void apply(LayoutPipeline pipeline, NodeMap points)
    {
        List<List<GraphNode>> components = pipeline.components();
        // Negated height sorts tallest first. List.sort is stable, so equal heights keep their
        // order.
        components.sort(Comparator.comparingDouble((List<GraphNode> c) -> -extent(points, c, false)[2]));
        // The first component starts where the least x was.
        double start = extent(points, pipeline.nodes(), true)[0];

        for (List<GraphNode> component : components)
        {
            double[] x = extent(points, component, true);

            for (GraphNode node : component)
            {
                LayoutPipeline.move(points, node, true, start - x[0]);
            }

            // Next start is width plus spacing: start 0, width 4 and spacing 2 give 6.
            start += x[2] + pipeline.getSpacing();
        }
    }

    /**
     * The least and greatest coordinate of the nodes on the axis, and their difference.
     */
    static double[] extent(NodeMap points, List<GraphNode> nodes, boolean horizontal)
    {
        // -Double.MAX_VALUE, not Double.MIN_VALUE, which is positive. Callers pass non-empty
        // lists, or the difference is -Infinity.
        double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;

        for (GraphNode node : nodes)
        {
            min = Math.min(min, LayoutPipeline.coordinate(points, node, horizontal));
            max = Math.max(max, LayoutPipeline.coordinate(points, node, horizontal));
        }

        return new double[] {min, max, max - min};
    }
}
