package layout.compact;

import app.lookup.GraphEdge;

/**
 * What the compactor knows of an edge: its key, and the edge it was made for, if any.
 */
class NodeInfo
{
    private final Object key;

    /**
     * Package-private and null until assigned; edgeCount counts it only once set.
     */
    GraphEdge edge;

    NodeInfo(Object key)
    {
        this.key = key;
    }

    Object key()
    {
        return key;
    }

    GraphEdge edge()
    {
        return edge;
    }

    int edgeCount()
    {
        return edge == null ? 0 : 1;
    }
}
