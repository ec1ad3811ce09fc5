/*
 * Orders GraphNode objects for a view. A node the view reports as not collapsed sorts before a
 * collapsed one, and nodes in the same state sort by their label text. For example, an expanded
 * node labelled "z" comes before a collapsed node labelled "a".
 */
package app.graph.view;

import app.graphview.GraphContext;
import app.lookup.GraphNode;
import java.util.Comparator;

class NodeComparator implements Comparator
{
    GraphOwner view;

    NodeComparator(GraphOwner view)
    {
        this.view = view;
    }

    public int compare(Object o1, Object o2)
    {
        GraphNode node1 = (GraphNode) o1;
        GraphNode node2 = (GraphNode) o2;
        boolean c1 = view.isCollapsed(node1);
        boolean c2 = view.isCollapsed(node2);

        if (c1 && !c2)
        {
            return 1;
        }

        if (!c1 && c2)
        {
            return -1;
        }

        String label1 = ((GraphContext) node1.getGraph()).getLabelText(node1);
        String label2 = ((GraphContext) node1.getGraph()).getLabelText(node2);

        if (c1 == c2)
        {
            return label1.compareTo(label2);
        }

        return 0;
    }
}
