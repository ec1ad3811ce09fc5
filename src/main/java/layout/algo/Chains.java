package layout.algo;

import app.lookup.GraphBuilder;
import app.lookup.GraphNode;
import app.lookup.NodeCursor2;

/**
 * Tests on the directed structure of a graph.
 */
public class Chains
{
    /**
     * True when no node has two in-edges.
     */
    public static boolean isChain(GraphBuilder graph)
    {
        for (NodeCursor2 c = graph.nodes(); c.valid(); c.forward())
        {
            // Out-degree is not looked at, so a node with several out-edges still passes.
            if (c.getNode().inDegree() > 1)
            {
                return false;
            }
        }

        return true;
    }

    /**
     * The first node without in-edges, or null.
     */
    public static GraphNode firstNode(GraphBuilder graph)
    {
        for (NodeCursor2 c = graph.nodes(); c.valid(); c.forward())
        {
            // With several sources, graph order decides which one is returned.
            if (c.getNode().inDegree() == 0)
            {
                return c.getNode();
            }
        }

        return null;
    }
}
