package app.layout.hierarchic.incremental;

import app.lookup.GraphNode;
import java.util.ArrayList;
import java.util.List;

/**
 * The layers of a layering, in order from top to bottom.
 */
public class LayersDelegate
{
    private final List<LayerDelegate> layers = new ArrayList<>();

    public int size()
    {
        return layers.size();
    }

    public LayerDelegate getLayer(int index)
    {
        return layers.get(index);
    }

    /**
     * Adds an empty layer of the type at the index; the layers from there on move down by one.
     */
    public LayerDelegate insert(byte type, int index)
    {
        LayerDelegate layer = new LayerDelegate(this, type);
        // The index must lie between 0 and size(), or the list throws.
        layers.add(index, layer);

        return layer;
    }

    public void remove(int index)
    {
        // Later layers move up by one, and their getIndex drops with them.
        layers.remove(index);
    }

    int indexOf(LayerDelegate layer)
    {
        // LayerDelegate does not override equals, so this finds the layer by identity, giving -1
        // if it is absent.
        return layers.indexOf(layer);
    }

    /**
     * The layer that holds the node, or null.
     */
    public LayerDelegate layerOf(GraphNode node)
    {
        // This scans every layer's nodes; if a node is in several layers, the topmost wins.
        for (LayerDelegate layer : layers)
        {
            if (layer.nodes.contains(node))
            {
                return layer;
            }
        }

        return null;
    }
}
