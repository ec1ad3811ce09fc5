package layout.compact;

import app.lookup.GraphNode;

/**
 * What the compactor knows of a node: the input node it stands for (itself, unless it is a
 * connector) and how many links were counted on it.
 */
class PortInfo
{
    private final LayoutInfo owner;

    private final GraphNode node;

    /**
     * Counted by callers; starts at 0.
     */
    int links;

    PortInfo(LayoutInfo owner, GraphNode node)
    {
        this.owner = owner;
        this.node = node;
    }

    GraphNode node()
    {
        return node;
    }

    int linkCount()
    {
        return links;
    }

    /**
     * The info of the node this one stands for.
     */
    PortInfo opposite()
    {
        // For a connector this is the info of the node it stands for. For a node whose info came
        // from infoOf, it is this same info.
        return owner.infoOf(node);
    }
}
