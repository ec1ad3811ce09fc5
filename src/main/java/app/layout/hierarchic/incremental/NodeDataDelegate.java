package app.layout.hierarchic.incremental;

import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import java.awt.geom.Rectangle2D;

/**
 * The data record of a node of a layering: its type, and what the item factory gave it.
 */
public class NodeDataDelegate
{
    /**
     * Codes for the type field; each must stay distinct and fit in a byte.
     */
    public static final byte NORMAL = 0, PROXY = 1, BEND = 2, SAME_LAYER_SIDE_PROXY = 3, EDGE_GROUP = 4, DISTANCE = 5,
        LABEL = 6, SAME_LAYER_PROXY = 7, SAME_LAYER_SWITCH_PROXY = 8, GROUP_BORDER = 9, GROUP_LAYER_DUMMY = 10,
        CONNECTOR_PROXY = 11, CONTENT_CONNECTOR_PROXY = 12, RECURSIVE_EDGE = 13;

    public byte type;

    /**
     * The node that a proxy or border node stands for, and the edge that a dummy node lies on.
     */
    public GraphNode node;
    /**
     * Fields not set when the record is made keep Java's defaults: null, zero or false.
     */
    public GraphEdge edge;
    public Object group;
    public SwimLaneDescriptorDelegate lane;
    public Rectangle2D.Double box;
    public GraphEdge[] edges;
    public byte blockType;
    public boolean sourceGroupNode;

    public NodeDataDelegate(byte type)
    {
        this.type = type;
    }
}
