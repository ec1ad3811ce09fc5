package layout.orthogonal.step;

import app.lookup.BooleanMap;
import app.lookup.GraphBuilder;
import app.lookup.GraphNode;
import app.lookup.NodeCursor2;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the connectors of a graph: the nodes flagged in its data provider CONNECTORS, which stand
 * for nodes of other parts.
 */
public class NeighbourScan
{
    public static final Object CONNECTORS = "NeighbourScan.CONNECTORS";

    private final BooleanMap connectors;

    private List<GraphNode> walk;

    public NeighbourScan(GraphBuilder graph)
    {
        // May be null; isSkipped is then false for every node and every walk is empty.
        this.connectors = graph.getDataProvider(CONNECTORS);
    }

    public boolean isSkipped(GraphNode node)
    {
        return connectors != null && connectors.getBool(node);
    }

    /**
     * Called with a node that the current walk has not given, it begins a walk over the connectors
     * next to that node and gives the first; called with a connector of the walk, it gives the
     * next one. Null ends the walk.
     */
    public GraphNode nextNeighbour(GraphNode node)
    {
        // A node that is not in the current walk starts a new one, even if the old walk is not
        // finished.
        if (walk == null || !walk.contains(node))
        {
            walk = new ArrayList<>();

            for (NodeCursor2 c = node.neighbors(); c.valid(); c.forward())
            {
                if (isSkipped(c.getNode()))
                {
                    // Neighbours are kept in cursor order; only flagged ones join the walk.
                    walk.add(c.getNode());
                }
            }
        }

        // The start node is not in the walk, so indexOf gives -1 and the first connector is
        // returned. An empty walk gives null at once.
        int next = walk.indexOf(node) + 1;

        return next < walk.size() ? walk.get(next) : null;
    }

    public void close()
    {
        // After close even a connector of the old walk starts a new walk.
        walk = null;
    }
}
