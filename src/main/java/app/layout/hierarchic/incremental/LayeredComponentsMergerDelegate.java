package app.layout.hierarchic.incremental;

import engine.layout.OrthogonalGraph;

/**
 * Merges the layering of one part of a graph into the layering of the rest.
 */
public class LayeredComponentsMergerDelegate
{
    /**
     * The nodes and same-layer edges of layer i of other join layer i of layers, which gets new
     * layers of other's types where it has too few; other ends up empty.
     */
    public void merge(OrthogonalGraph graph, LayoutDataProviderDelegate data, LayersDelegate layers, LayersDelegate other)
    {
        // Layer 0 of other is always next, because removing it moves the rest up; i counts the
        // target layers.
        for (int i = 0; other.size() > 0; i++)
        {
            LayerDelegate source = other.getLayer(0);
            // Inserting at i == layers.size() appends a layer.
            LayerDelegate target = i < layers.size() ? layers.getLayer(i) : layers.insert(source.getType(), i);
            target.nodes.addAll(source.nodes);

            // The edges are copied through an array snapshot of the source's list.
            for (Object edge : source.sameLayerEdges.toArray(new Object[source.sameLayerEdges.size()]))
            {
                target.sameLayerEdges.add(edge);
            }

            source.remove();
        }
    }
}
