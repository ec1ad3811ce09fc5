package app.graphview;

import app.lookup.GraphNode;
import app.lookup.NodeCursor2;

/**
 * The nodes of a view graph with the centres their realizers have when the state is taken.
 */
class NodeState
{
    final GraphNode[] nodes;
    final double[] x, y;

    NodeState(GraphContext graph)
    {
        // x[i] and y[i] hold the centre of nodes[i] as it was at construction; later moves do not
        // change them.
        nodes = graph.getNodeArray();
        x = new double[nodes.length];
        y = new double[nodes.length];

        for (int i = 0; i < nodes.length; i++)
        {
            ConfigurablePainter realizer = graph.getRealizer(nodes[i]);
            x[i] = realizer.getCenterX();
            y[i] = realizer.getCenterY();
        }
    }
}
