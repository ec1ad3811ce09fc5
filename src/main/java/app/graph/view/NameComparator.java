/*
 * Orders graph nodes by their label text in plain String order, reading each label from the node's
 * own graph.
 */
package app.graph.view;

import java.util.Comparator;

import app.graphview.GraphContext;
import app.lookup.GraphNode;

/**
 * Orders nodes by their label.
 */
class NameComparator implements Comparator
{
    public int compare(Object o1, Object o2)
    {
        return labelOf((GraphNode) o1).compareTo(labelOf((GraphNode) o2));
    }

    private static String labelOf(GraphNode node)
    {
        // The node's graph must be a GraphContext, or the cast fails.
        return ((GraphContext) node.getGraph()).getLabelText(node);
    }
}
