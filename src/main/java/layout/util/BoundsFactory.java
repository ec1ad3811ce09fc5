package layout.util;

import graphlib.base.NodeMap;

/**
 * Makes node maps that belong to no graph.
 */
public class BoundsFactory
{
    public static NodeMap create()
    {
        // A new map on every call, made without any graph.
        return new NodeMap();
    }
}
