/*
 * Collects layer constraints in one list and publishes them on the graph, so the layerer, which
 * fetches the provider by MEMENTO_KEY and asks it for each node, sees every constraint added so
 * far, including any added after construction. Each add method builds one LayerConstraintDelegate,
 * appends it and returns that same object, so a later setPriority on it changes the order in which
 * the layerer takes it. The kinds differ only in their type and their defaults.
 */
package app.layout.hierarchic.incremental;

import app.lookup.BooleanMap;
import app.lookup.GraphBuilder;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the layer constraints of the nodes of one graph. Its memento stands on the graph as the
 * data provider under MEMENTO_KEY, which gives the layerer the constraints of each node, until
 * dispose(). A constraint given without them has priority 1 and distance 1.
 */
public class LayerConstraintFactoryDelegate
{
    public static final Object MEMENTO_KEY = LayerConstraintFactoryDelegate.class.getName() + ".MEMENTO_KEY";

    private final GraphBuilder graph;
    private final Memento memento = new Memento();

    public LayerConstraintFactoryDelegate(GraphBuilder graph)
    {
        this.graph = graph;
        // The provider is registered at construction, so the layerer may find it while it still
        // holds no constraints; it then gets empty lists.
        graph.addDataProvider(MEMENTO_KEY, memento);
    }

    /**
     * The constraints: get(node) lists those that place the node, getInt(node) counts them.
     */
    private static class Memento implements BooleanMap
    {
        final List<LayerConstraintDelegate> constraints = new ArrayList<>();

        public Object get(Object node)
        {
            // A new list on each call, matched by identity; a node with no constraints gets an
            // empty list, and a constraint added twice appears twice.
            List<LayerConstraintDelegate> placing = new ArrayList<>();

            for (LayerConstraintDelegate constraint : constraints)
            {
                if (constraint.node == node)
                {
                    placing.add(constraint);
                }
            }

            return placing;
        }

        public int getInt(Object node)
        {
            // getDouble and getBool derive from this count, so each of these calls rescans every
            // constraint.
            return ((List) get(node)).size();
        }

        public double getDouble(Object node)
        {
            return getInt(node);
        }

        public boolean getBool(Object node)
        {
            return getInt(node) > 0;
        }
    }

    public Object getMemento()
    {
        return memento;
    }

    public void dispose()
    {
        // Only the key is dropped: the constraints stay in the memento, and getMemento still
        // returns it.
        graph.removeDataProvider(MEMENTO_KEY);
    }

    private LayerConstraintDelegate add(byte kind, Object node, Object reference, int priority, int distance)
    {
        LayerConstraintDelegate constraint = new LayerConstraintDelegate(kind, node, reference, priority, distance);
        memento.constraints.add(constraint);

        return constraint;
    }

    public LayerConstraintDelegate addPlaceNodeBelowConstraint(Object node, Object reference)
    {
        return addPlaceNodeBelowConstraint(node, reference, 1);
    }

    public LayerConstraintDelegate addPlaceNodeBelowConstraint(Object node, Object reference, int priority)
    {
        return addPlaceNodeBelowConstraint(node, reference, priority, 1);
    }

    public LayerConstraintDelegate addPlaceNodeBelowConstraint(Object node, Object reference, int priority, int distance)
    {
        return add(LayerConstraintDelegate.BELOW, node, reference, priority, distance);
    }

    public LayerConstraintDelegate addPlaceNodeAboveConstraint(Object node, Object reference)
    {
        return addPlaceNodeAboveConstraint(node, reference, 1);
    }

    public LayerConstraintDelegate addPlaceNodeAboveConstraint(Object node, Object reference, int priority)
    {
        return addPlaceNodeAboveConstraint(node, reference, priority, 1);
    }

    public LayerConstraintDelegate addPlaceNodeAboveConstraint(Object node, Object reference, int priority, int distance)
    {
        return add(LayerConstraintDelegate.ABOVE, node, reference, priority, distance);
    }

    public LayerConstraintDelegate addPlaceNodeInSameLayerConstraint(Object node, Object reference)
    {
        // Same layer, top and bottom take distance 0 and priority 1 with no overload to change it;
        // setPriority on the result can still raise it.
        return add(LayerConstraintDelegate.SAME_LAYER, node, reference, 1, 0);
    }

    public LayerConstraintDelegate addPlaceNodeAtTopConstraint(Object node)
    {
        return add(LayerConstraintDelegate.TOP, node, null, 1, 0);
    }

    public LayerConstraintDelegate addPlaceNodeAtBottomConstraint(Object node)
    {
        return add(LayerConstraintDelegate.BOTTOM, node, null, 1, 0);
    }

    /**
     * Removes the constraints that the node takes part in.
     */
    public void removeConstraints(Object node)
    {
        // Matches by identity in both roles: removing a drops a constraint placing b below a as
        // well as one placing a at the top.
        memento.constraints.removeIf(constraint -> constraint.node == node || constraint.reference == node);
    }
}
