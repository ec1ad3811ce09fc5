package app.graphview;

import app.lookup.GraphNode;

/**
 * Owner of a GraphFilter and a NodeFilter: the first accepts what the owner matches in its graph,
 * the second the rest.
 */
class FilterOwner
{
    static boolean matches(FilterOwner owner, Object o, GraphContext graph)
    {
        return o instanceof GraphNode && graph.contains((GraphNode) o) && graph.isSelected((GraphNode) o);
    }
}
