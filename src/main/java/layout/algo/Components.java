package layout.algo;

import app.lookup.GraphBuilder;
import app.lookup.GraphNode;
import app.lookup.NodeCursor2;
import app.lookup.NodeList2;
import graphlib.base.NodeMap;

/**
 * Connected components, the directions of the edges left aside.
 */
public class Components
{
    /**
     * Numbers the components from 0, puts each node's number into the map as an Integer and
     * returns how many there are.
     */
    public static int countComponents(GraphBuilder graph, NodeMap component)
    {
        int count = 0;

        for (NodeCursor2 c = graph.nodes(); c.valid(); c.forward())
        {
            // Only null marks a node as unvisited, so the map must hold no entries for the graph's
            // nodes beforehand.
            if (component.get(c.getNode()) == null)
            {
                // One boxed number is shared by the whole component.
                Integer number = count++;
                component.put(c.getNode(), number);
                NodeList2 pending = new NodeList2(c.getNode());

                while (!pending.isEmpty())
                {
                    // Neighbours are taken in both directions, so nodes joined by edges either way
                    // share a number.
                    for (NodeCursor2 n = pending.popNode().neighbors(); n.valid(); n.forward())
                    {
                        if (component.get(n.getNode()) == null)
                        {
                            // A node is marked when it is queued, so no node enters pending twice.
                            component.put(n.getNode(), number);
                            pending.add(n.getNode());
                        }
                    }
                }
            }
        }

        return count;
    }
}
