package app.layout.hierarchic.incremental;

import app.layout.PortConstraintDelegate;
import app.lookup.GraphEdge;

/**
 * The data record of an edge of a layering: its type, the edge that it stands for, whether the
 * layerer reversed it, and what the item factory gave it.
 */
public class EdgeDataDelegate
{
    /**
     * The type codes of an edge record; the item factory picks one per kind of edge it makes.
     */
    public static final byte NORMAL = 0, SAME_LAYER = 1, SELF_LOOP = 2, DUMMY = 3, REVERSE_DUMMY = 4, RECURSIVE_DUMMY = 5,
        REDIRECTED_GROUP = 6, GROUP_CONNECTOR = 7, GROUP_BORDER = 8, RECURSIVE_SAME_LAYER = 9;

    /**
     * The type and edge are fixed at creation; edge is null for records made for an edge itself.
     */
    public final byte type;
    public final GraphEdge edge;
    /**
     * Set by the layerer when it laid the edge out against its direction.
     */
    public boolean reversed;
    public PortConstraintDelegate sourcePort, targetPort;
    public Object sourceGroup, targetGroup;
    public boolean directlyConnected, createPortConstraint, firstInPath, startNodePort;

    public EdgeDataDelegate(byte type, GraphEdge edge)
    {
        this.type = type;
        this.edge = edge;
    }
}
