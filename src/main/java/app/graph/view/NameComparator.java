package app.graph.view;

import java.util.Comparator;

import app.graphview.ConfigurablePainter;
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

    /**
     * A node that its graph has just created has no realizer yet; it gets a copy of the graph's
     * default one, and so that one's label.
     */
    private static String labelOf(GraphNode node)
    {
        GraphContext graph = (GraphContext) node.getGraph();
        ConfigurablePainter realizer = graph.getRealizer(node);
        return (realizer != null ? realizer : graph.getDefaultNodeRealizer()).getLabelText();
    }
}
