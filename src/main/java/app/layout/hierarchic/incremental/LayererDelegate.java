package app.layout.hierarchic.incremental;

import app.lookup.BooleanMap;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import engine.layout.OrthogonalGraph;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Layer assignment: each node goes on its longest path from a source, where a path runs along
 * the edges and the layer constraints that the graph's LayerConstraintFactoryDelegate holds. The
 * constraints are taken by priority, and the edges after them; one that would contradict those
 * taken before is left out, except an edge, which is reversed for the layering and marked so in
 * its edge data. Self-loops are ignored, and an edge whose ends end up in one layer is a
 * same-layer edge of that layer.
 */
public class LayererDelegate
{
    private final Map<GraphNode, Integer> indices = new HashMap<>();

    /**
     * Each node's representative: nodes in one layer by a constraint share one.
     */
    private int[] group;

    /**
     * Arcs {from, to, distance}: the layer of to is at least that of from plus distance.
     */
    private final List<int[]> arcs = new ArrayList<>();

    public void assignLayers(OrthogonalGraph graph, LayersDelegate layers, LayoutDataProviderDelegate data)
    {
        GraphNode[] nodes = graph.getNodeArray();
        indices.clear();
        arcs.clear();
        // Each node starts as its own representative.
        group = new int[nodes.length];

        for (int i = 0; i < nodes.length; i++)
        {
            indices.put(nodes[i], i);
            group[i] = i;
        }

        // Without the provider, only the edges place nodes.
        BooleanMap constraints = graph.getDataProvider(LayerConstraintFactoryDelegate.MEMENTO_KEY);

        if (constraints != null)
        {
            List<LayerConstraintDelegate> all = new ArrayList<>();

            for (GraphNode node : nodes)
            {
                // The constraints are gathered in the graph's node order, so List.sort, being
                // stable, keeps that order among equal priorities.
                all.addAll((List<LayerConstraintDelegate>) constraints.get(node));
            }

            // Higher priorities are applied first, so they are the ones that win a contradiction.
            all.sort(Comparator.comparingInt(LayerConstraintDelegate::getPriority).reversed());
            all.forEach(this::apply);
        }

        GraphEdge[] edges = graph.getEdgeArray();

        for (GraphEdge edge : edges)
        {
            int source = indices.get(edge.getFrom()), target = indices.get(edge.getTo());

            // Self-loops add no arc. Otherwise the edge is tried forwards, then backwards, and is
            // reversed only if the backward arc was added. If both would close a cycle, the edge
            // adds nothing and reversed stays false.
            data.getEdgeData(edge).reversed = !edge.isLoop() && !addArc(source, target, 1) && addArc(target, source, 1);
        }

        int[] layer = new int[nodes.length];

        // This computes longest paths by repeated relaxation. It ends because addArc never lets a
        // cycle of positive distance in. With arcs a→b of 1 and b→c of 2, c gets layer 3.
        for (boolean changed = true; changed; )
        {
            changed = false;

            for (int[] arc : arcs)
            {
                // Arcs hold node indices and are mapped to representatives here, since groups may
                // merge after an arc was added.
                int from = find(arc[0]), to = find(arc[1]);

                if (layer[to] < layer[from] + arc[2])
                {
                    layer[to] = layer[from] + arc[2];
                    changed = true;
                }
            }
        }

        // New layers go after the existing ones, so this run's layer 0 is at index first.
        int first = layers.size();

        for (int i = 0; i < nodes.length; i++)
        {
            // A distance above 1 can leave a layer with no node, and that layer is still created.
            while (layers.size() <= first + layer[find(i)])
            {
                layers.insert(LayerDelegate.NORMAL, layers.size());
            }

            layers.getLayer(first + layer[find(i)]).add(nodes[i]);
        }

        for (GraphEdge edge : edges)
        {
            int source = find(indices.get(edge.getFrom())), target = find(indices.get(edge.getTo()));

            // The ends are compared by their representatives' layers.
            if (!edge.isLoop() && layer[source] == layer[target])
            {
                layers.getLayer(first + layer[source]).addSameLayerEdge(edge);
            }
        }
    }

    private int find(int node)
    {
        while (group[node] != node)
        {
            // There is no path compression, so a chain of merges is walked in full each time.
            node = group[node];
        }

        return node;
    }

    private void apply(LayerConstraintDelegate constraint)
    {
        Integer node = indices.get(constraint.node), reference = indices.get(constraint.reference);

        // Since && binds tighter, a missing node always skips; a missing reference skips only
        // BELOW, ABOVE and SAME_LAYER.
        if (node == null || reference == null && constraint.kind < LayerConstraintDelegate.TOP)
        {
            return;
        }

        switch (constraint.kind)
        {
            case LayerConstraintDelegate.BELOW:
                addArc(reference, node, constraint.distance);
                break;
            case LayerConstraintDelegate.ABOVE:
                addArc(node, reference, constraint.distance);
                break;
            case LayerConstraintDelegate.SAME_LAYER:
                // The merge is left out if a positive path runs either way between the two nodes,
                // since one layer could not hold them both.
                if (!closesCycle(node, reference, 0) && !closesCycle(reference, node, 0))
                {
                    // The node's representative is hung under the reference's.
                    group[find(node)] = find(reference);
                }
                break;
            default:
                // TOP adds a zero arc from the node to every other node, and BOTTOM the reverse.
                // Each arc that would close a cycle is left out on its own.
                for (int other = 0; other < group.length; other++)
                {
                    if (other != node)
                    {
                        if (constraint.kind == LayerConstraintDelegate.TOP)
                        {
                            addArc(node, other, 0);
                        }
                        else
                        {
                            addArc(other, node, 0);
                        }
                    }
                }
        }
    }

    /**
     * Adds the arc unless it closes a cycle that asks a layer to lie below itself.
     */
    private boolean addArc(int from, int to, int distance)
    {
        if (closesCycle(from, to, distance))
        {
            return false;
        }

        arcs.add(new int[] {from, to, distance});

        return true;
    }

    /**
     * Whether the arc from-to would close a cycle with a positive distance.
     */
    private boolean closesCycle(int from, int to, int distance)
    {
        // The adjacency is rebuilt from all arcs on every call, keyed by representative.
        List<List<int[]>> out = new ArrayList<>();

        for (int i = 0; i < group.length; i++)
        {
            out.add(new ArrayList<>());
        }

        for (int[] arc : arcs)
        {
            out.get(find(arc[0])).add(arc);
        }

        // Each node is searched twice, with and without a positive arc met so far. Zero cycles
        // pass: with a→b at 0, b→a at 0 is allowed, but b→a at 1 is refused.
        boolean[][] seen = new boolean[2][group.length];
        Deque<int[]> stack = new ArrayDeque<>();
        // The start state counts as positive if the proposed arc itself is.
        stack.push(new int[] {find(to), distance > 0 ? 1 : 0});

        while (!stack.isEmpty())
        {
            int[] state = stack.pop();
            int node = state[0], positive = state[1];

            if (positive == 1 && node == find(from))
            {
                return true;
            }

            if (!seen[positive][node])
            {
                seen[positive][node] = true;

                for (int[] arc : out.get(node))
                {
                    stack.push(new int[] {find(arc[1]), arc[2] > 0 ? 1 : positive});
                }
            }
        }

        return false;
    }
}
