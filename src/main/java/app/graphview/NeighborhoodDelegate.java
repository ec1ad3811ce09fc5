/*
 * Builds the shown set in collect. It starts from the focus nodes, grows one ring of neighbours
 * per pass for maximumGraphDistance passes, and then adds every model edge whose two ends were
 * both reached. The other fields are only stored and read back. collect uses none of them.
 */
package app.graphview;

import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import app.lookup.NodeCursor2;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Shows the focus nodes, the nodes within the maximum graph distance of them along edges of either
 * direction, and the edges between them. The other settings are stored and read back.
 */
public class NeighborhoodDelegate extends AbstractLocalViewDelegate
{
    /**
     * With the default 1, the view shows the focus nodes and their direct neighbours.
     */
    private int maximumGraphDistance = 1;
    private byte neighborhoodType;
    private byte edgePolicy;
    private boolean hierarchyAware;
    private int focusedFolderPolicy;

    public NeighborhoodDelegate(GraphContext model)
    {
        super(model, NODES);
    }

    protected void collect(Set<Object> shown)
    {
        // reached is the frontier of the current pass. It starts as a copy, so replacing it never
        // touches focusNodes.
        List<GraphNode> reached = new ArrayList<>(focusNodes);
        shown.addAll(reached);

        // Zero or a negative distance skips the loop and leaves only the focus nodes. For example,
        // on a chain A-B-C-D with focus A and distance 2, pass 0 adds B and pass 1 adds C, so D
        // stays out.
        for (int distance = 0; distance < maximumGraphDistance; distance++)
        {
            List<GraphNode> next = new ArrayList<>();

            for (GraphNode node : reached)
            {
                for (NodeCursor2 c = node.neighbors(); c.valid(); c.forward())
                {
                    // Set.add returns false for a node already shown. So each node joins a
                    // frontier at most once, and cycles are not walked again.
                    if (shown.add(c.getNode()))
                    {
                        next.add(c.getNode());
                    }
                }
            }

            reached = next;
        }

        // Edges are checked only after the node set is complete. An edge between two nodes of the
        // outermost ring is therefore shown even though no pass followed it.
        for (GraphEdge edge : getModel().getEdgeArray())
        {
            if (shown.contains(edge.getFrom()) && shown.contains(edge.getTo()))
            {
                shown.add(edge);
            }
        }
    }

    public int getMaximumGraphDistance()
    {
        return maximumGraphDistance;
    }

    /**
     * There is no range check here. Any value is used as the number of passes in collect.
     */
    public void setMaximumGraphDistance(int distance)
    {
        maximumGraphDistance = distance;
    }

    public byte getNeighborhoodType()
    {
        return neighborhoodType;
    }

    public void setNeighborhoodType(byte type)
    {
        neighborhoodType = type;
    }

    public byte getEdgePolicy()
    {
        return edgePolicy;
    }

    public void setEdgePolicy(byte policy)
    {
        edgePolicy = policy;
    }

    public boolean isHierarchyAware()
    {
        return hierarchyAware;
    }

    public void setHierarchyAware(boolean hierarchyAware)
    {
        this.hierarchyAware = hierarchyAware;
    }

    public int getFocusedFolderPolicy()
    {
        return focusedFolderPolicy;
    }

    public void setFocusedFolderPolicy(int policy)
    {
        focusedFolderPolicy = policy;
    }
}
