package layout.compact;

import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import java.util.HashMap;
import java.util.Map;

/**
 * Infos and keys of the elements the compactor meets. An element's key is the input element it
 * was copied from, or the element itself; nodeOf and edgeOf give the element last given a key.
 */
class LayoutInfo
{
    /**
     * Element to its key. An element that was never given a key becomes its own key on first
     * keyOf.
     */
    private final Map<Object, Object> keys = new HashMap<>();

    /**
     * Key to the element last given it, so a later give with the same key replaces the earlier
     * element.
     */
    private final Map<Object, Object> elements = new HashMap<>();

    private final Map<Object, Object> infos = new HashMap<>();

    PortInfo infoOf(GraphNode node)
    {
        // Made on first use for the node itself. A connector already holds the info that standFor
        // put in place, so that info is returned instead.
        return (PortInfo) infos.computeIfAbsent(node, n -> new PortInfo(this, node));
    }

    NodeInfo infoOf(GraphEdge edge)
    {
        // keyOf gives the edge itself as its key if it has none, so the info is never built with a
        // null key.
        return (NodeInfo) infos.computeIfAbsent(edge, e -> new NodeInfo(keyOf(edge)));
    }

    Object keyOf(Object element)
    {
        if (!keys.containsKey(element))
        {
            give(element, element);
        }

        return keys.get(element);
    }

    GraphNode nodeOf(Object key)
    {
        return (GraphNode) elements.get(key);
    }

    GraphEdge edgeOf(Object key)
    {
        return (GraphEdge) elements.get(key);
    }

    void give(Object element, Object key)
    {
        keys.put(element, key);
        // Kept in step with keys, so each element and its key map to each other until another
        // element takes the key.
        elements.put(key, element);
    }

    /**
     * Makes the connector stand for the node: it shares the node's key, but the key still leads to
     * the node.
     */
    void standFor(GraphNode connector, GraphNode node)
    {
        // Only keys is written, not elements, so nodeOf on the shared key still gives the node.
        // Any info the connector had before is replaced.
        keys.put(connector, keyOf(node));
        infos.put(connector, new PortInfo(this, node));
    }
}
