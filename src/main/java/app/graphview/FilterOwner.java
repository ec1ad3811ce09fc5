package app.graphview;

import app.lookup.GraphNode;

/**
 * Owner of a GraphFilter and a NodeFilter, which accept the selected nodes of their graph and the rest.
 */
class FilterOwner
{
    static boolean matches(FilterOwner owner, Object o, GraphContext graph)
    {
        // Only a selected node of this graph matches; any other object never does.
        return o instanceof GraphNode && graph.contains((GraphNode) o) && graph.isSelected((GraphNode) o);
    }
}
