/*
 * Orders nodes so that group nodes come first; two nodes of the same kind compare equal.
 */
package app.graph.view;

import java.util.Comparator;

import app.lookup.GraphNode;

/**
 * Puts group nodes before the other nodes.
 */
class TypeComparator implements Comparator
{
    public int compare(Object o1, Object o2)
    {
        // Boolean.compare puts false before true, so negating the group test makes groups sort
        // first.
        return Boolean.compare(!isGroup((GraphNode) o1), !isGroup((GraphNode) o2));
    }

    private static boolean isGroup(GraphNode node)
    {
        GraphOwner owner = GraphOwner.ownerOf(node.getGraph());
        return owner != null && owner.isGroupNode(node);
    }
}
