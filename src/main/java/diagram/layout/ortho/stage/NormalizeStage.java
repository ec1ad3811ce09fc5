package diagram.layout.ortho.stage;

import app.lookup.GraphNode;
import graphlib.base.NodeMap;
import java.util.List;

/**
 * Moves the grid points so that the smallest x and the smallest y are 0.
 */
public class NormalizeStage implements Stage
{
    public void apply(LayoutPipeline pipeline, NodeMap points)
    {
        List<GraphNode> nodes = pipeline.nodes();

        for (boolean horizontal : new boolean[] {true, false})
        {
            // Each axis shifts by its own minimum, so x from 3..9 becomes 0..6.
            double min = ReorderStage.extent(points, nodes, horizontal)[0];

            for (GraphNode node : nodes)
            {
                LayoutPipeline.move(points, node, horizontal, -min);
            }
        }
    }
}
