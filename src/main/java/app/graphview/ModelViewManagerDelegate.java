/*
 * Keeps each registered view graph a filtered copy of one model graph through two maps: per view,
 * model element to copy, and for all views, copy to model element. Registration and
 * synchronisation handle nodes before edges, since an edge is copied only once both its ends have
 * copies in that view. Structural changes the manager makes itself run inside quietly, so the
 * events it hears as listener of those graphs are skipped by onGraphEvent. Removals unbind each
 * copy before its graph drops it.
 */
package app.graphview;

import app.copy.EdgeFactory;
import app.lookup.EdgeCursor2;
import app.lookup.GraphBuilder;
import app.lookup.GraphEdge;
import app.lookup.GraphEvent;
import app.lookup.GraphListener;
import app.lookup.GraphNode;
import app.lookup.NodeCursor2;
import app.lookup.PositionCursor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Keeps view graphs in step with a model graph: each view is a filtered copy of the model, each
 * view element bound to the model element it copies. A direct change of the model or of a view
 * reaches the other side at synchronisation, or at once when the matching update flag is on.
 */
public class ModelViewManagerDelegate implements GraphListener
{
    /**
     * A view's filter (null takes everything), copy factory, update flags and model elements' copies.
     */
    private static class View
    {
        ViewFilterDelegate filter;
        EdgeFactory factory;
        /**
         * updateModel sends a caller's structural change of this view to the model; updateView
         * sends model changes here even while the manager-wide flag is off.
         */
        boolean updateModel, updateView;
        /**
         * Model element to its copy in this view, at most one copy per model element.
         */
        final Map<Object, Object> copies = new HashMap<>();
    }

    private final GraphBuilder model;
    /**
     * Insertion order is kept, so loops over views and copiesOf visit views in registration order.
     */
    private final Map<GraphBuilder, View> views = new LinkedHashMap<>();
    /**
     * Copy to model element for every view; bind writes it together with a view's copies, and
     * unbindView and removeViewGraph clear it.
     */
    private final Map<Object, Object> modelOf = new HashMap<>();
    private EdgeFactory defaultFactory;
    private boolean updateViews, innerGraphBinding;

    /**
     * Set while the manager itself changes a graph, so that its events are not taken for a caller's.
     */
    private boolean busy;

    /**
     * Starts with the model's own copy factory as default and listens to the model, so its
     * creation and removal events reach onGraphEvent.
     */
    public ModelViewManagerDelegate(GraphBuilder model)
    {
        this.model = model;
        defaultFactory = model.getGraphCopyFactory();
        model.addGraphListener(this);
    }

    static Collection getItems(ModelViewManagerDelegate manager)
    {
        return manager.views.keySet();
    }

    public GraphBuilder getModel()
    {
        return model;
    }

    public GraphBuilder createViewGraph(EdgeFactory factory, ViewFilterDelegate filter, boolean synchronize)
    {
        return createViewGraph(factory, filter, synchronize, synchronize);
    }

    /**
     * A null factory falls back to the current default; the new graph comes from the factory's
     * builder and is registered at once.
     */
    public GraphBuilder createViewGraph(EdgeFactory factory, ViewFilterDelegate filter, boolean synchronizeNodes, boolean synchronizeEdges)
    {
        factory = factory == null ? defaultFactory : factory;
        GraphBuilder view = factory.createBuilder();
        register(view, filter, factory, synchronizeNodes, synchronizeEdges);

        return view;
    }

    public void addViewGraph(GraphBuilder view, ViewFilterDelegate filter, boolean synchronize)
    {
        addViewGraph(view, filter, synchronize, synchronize);
    }

    public void addViewGraph(GraphBuilder view, ViewFilterDelegate filter, boolean synchronizeNodes, boolean synchronizeEdges)
    {
        register(view, filter, defaultFactory, synchronizeNodes, synchronizeEdges);
    }

    /**
     * Nodes are synchronised before edges so the edge pass finds copied ends. The snapshots split
     * the entries: nodeCopies after the node pass, edgeCopies after the edge pass minus the node
     * keys; both go to the delegating factory's second copyInto.
     */
    private void register(GraphBuilder view, ViewFilterDelegate filter, EdgeFactory factory, boolean nodes, boolean edges)
    {
        View info = new View();
        info.filter = filter;
        info.factory = factory;
        views.put(view, info);
        view.addGraphListener(this);
        EdgeFactory copier = new DelegatingFactory(this, factory);
        copier.copyInto(model, view);
        synchronize(view, nodes ? List.of(model.getNodeArray()) : List.of());
        Map<Object, Object> nodeCopies = new HashMap<>(info.copies);
        synchronize(view, edges ? List.of(model.getEdgeArray()) : List.of());
        Map<Object, Object> edgeCopies = new HashMap<>(info.copies);
        edgeCopies.keySet().removeAll(nodeCopies.keySet());
        copier.copyInto(model, view, nodeCopies, edgeCopies);
    }

    /**
     * Restores the earlier value even on an exception, so nested calls keep busy set until the
     * outermost one returns.
     */
    private <T> T quietly(Supplier<T> action)
    {
        boolean was = busy;
        busy = true;

        try
        {
            return action.get();
        }
        finally
        {
            busy = was;
        }
    }

    /**
     * An unregistered view is ignored. The view graph's elements stay in place but lose their
     * model bindings.
     */
    public void removeViewGraph(GraphBuilder view)
    {
        View info = views.remove(view);

        if (info != null)
        {
            view.removeGraphListener(this);
            info.copies.values().forEach(modelOf::remove);
        }
    }

    public Iterator viewGraphs()
    {
        return new ConfigIterator(this);
    }

    public boolean isViewGraph(GraphBuilder view)
    {
        return views.containsKey(view);
    }

    public Iterator viewEdges(GraphEdge edge)
    {
        return copiesOf(edge);
    }

    public Iterator viewNodes(GraphNode node)
    {
        return copiesOf(node);
    }

    /**
     * Checks each view's copies in registration order and skips views without one; if only the
     * second of two views copied node n, the iterator yields that single copy.
     */
    private Iterator copiesOf(Object element)
    {
        return views.values().stream().map(view -> view.copies.get(element)).filter(Objects::nonNull).iterator();
    }

    public EdgeFactory getDefaultCopyFactory()
    {
        return defaultFactory;
    }

    public void setDefaultCopyFactory(EdgeFactory factory)
    {
        defaultFactory = factory;
    }

    /**
     * The view must be registered, or views.get returns null and the lookup throws a
     * NullPointerException.
     */
    public GraphEdge getViewEdge(GraphEdge edge, GraphBuilder view)
    {
        return (GraphEdge) views.get(view).copies.get(edge);
    }

    /**
     * Null when the element is not a bound copy, such as a model element itself or a view element
     * added while updateModel was off.
     */
    public GraphEdge getModelEdge(GraphEdge edge)
    {
        return (GraphEdge) modelOf.get(edge);
    }

    public GraphNode getViewNode(GraphNode node, GraphBuilder view)
    {
        return (GraphNode) views.get(view).copies.get(node);
    }

    public GraphNode getModelNode(GraphNode node)
    {
        return (GraphNode) modelOf.get(node);
    }

    /**
     * Makes and binds the copy of a model node in a view; the view's DelegatingFactory calls it.
     */
    public GraphNode createNode(GraphBuilder view, GraphNode node)
    {
        // Uses the view's own factory, not the default, and binds before returning so both maps
        // already find the copy.
        GraphNode copy = views.get(view).factory.createNode(view, node);
        bindModelToView(node, copy);

        return copy;
    }

    public GraphEdge createEdge(GraphBuilder view, GraphNode source, GraphNode target, GraphEdge edge)
    {
        GraphEdge copy = views.get(view).factory.createEdge(view, source, target, edge);
        bindModelToView(edge, copy);

        return copy;
    }

    /**
     * Copies a model element that the view lacks and takes in, an edge only between copied ends.
     * Returns the copy, or null.
     */
    private Object copy(GraphBuilder view, Object element)
    {
        View info = views.get(view);

        // An element already copied also yields null, which makes repeated calls for the same
        // element harmless.
        if (info.copies.containsKey(element) || !accepts(info, element, 0))
        {
            return null;
        }

        if (element instanceof GraphNode)
        {
            return createNode(view, (GraphNode) element);
        }

        GraphEdge edge = (GraphEdge) element;
        // Ends are looked up as copies in this same view; if the filter left out node B, edge A-B
        // is skipped even though the filter accepted the edge.
        GraphNode source = (GraphNode) info.copies.get(edge.getFrom()), target = (GraphNode) info.copies.get(edge.getTo());

        return source == null || target == null ? null : createEdge(view, source, target, edge);
    }

    /**
     * The filter's answer for a model element: 0 insertion, 1 removal, 2 retention.
     */
    private static boolean accepts(View view, Object element, int kind)
    {
        ViewFilterDelegate filter = view.filter;

        if (filter == null)
        {
            return true;
        }

        if (element instanceof GraphNode)
        {
            GraphNode node = (GraphNode) element;

            return kind == 0 ? filter.acceptInsertion(node) : kind == 1 ? filter.acceptRemoval(node) : filter.acceptRetention(node);
        }

        GraphEdge edge = (GraphEdge) element;

        return kind == 0 ? filter.acceptInsertion(edge) : kind == 1 ? filter.acceptRemoval(edge) : filter.acceptRetention(edge);
    }

    /**
     * Creation runs quietly, so the model's creation event triggers no copying of its own; views
     * get copies only through addToViews.
     */
    public GraphNode createModelNode(boolean addToViews)
    {
        return (GraphNode) create(model::addNode, null, addToViews);
    }

    public GraphEdge createModelEdge(GraphNode source, GraphNode target, boolean addToViews)
    {
        return (GraphEdge) create(() -> model.connect(source, target), null, addToViews);
    }

    /**
     * The model node is made without view copies, then the given view's copy is bound to it. With
     * addToViews, the other views get copies, and the given view is skipped because it already has
     * one.
     */
    public GraphNode createViewNode(GraphBuilder view, boolean addToViews)
    {
        GraphNode node = createModelNode(false);

        return (GraphNode) create(() -> createNode(view, node), node, addToViews);
    }

    /**
     * Source and target must be bound nodes of one view; their model nodes are connected, and the
     * edge's copy goes into the source's graph.
     */
    public GraphEdge createViewEdge(GraphNode source, GraphNode target, boolean addToViews)
    {
        GraphEdge edge = createModelEdge(getModelNode(source), getModelNode(target), false);

        return (GraphEdge) create(() -> createEdge(source.getGraph(), source, target, edge), edge, addToViews);
    }

    /**
     * Runs a creation; with addToViews, each view that lacks a copy of the model element, the one
     * created unless another is given, gets one.
     */
    private Object create(Supplier<Object> creation, Object element, boolean addToViews)
    {
        return quietly(() -> {
            Object created = creation.get();

            for (GraphBuilder view : addToViews ? views.keySet() : List.<GraphBuilder>of())
            {
                // When creation made a view copy, element is its model element, so the views copy
                // that rather than the view copy.
                copy(view, element == null ? created : element);
            }

            return created;
        });
    }

    public void removeModelEdge(GraphEdge edge, boolean updateViews)
    {
        removeModel(edge, updateViews);
    }

    public void removeModelNode(GraphNode node, boolean updateViews)
    {
        removeModel(node, updateViews);
    }

    /**
     * Removes a model element. With updateViews, each copy that its view's filter gives up goes
     * too; the copies that stay are unbound.
     */
    private void removeModel(Object element, boolean updateViews)
    {
        quietly(() -> {
            if (updateViews)
            {
                // A view whose filter refuses removal keeps its copy in the graph; the step below
                // still unbinds it.
                views.forEach((view, info) -> {
                    if (accepts(info, element, 1))
                    {
                        removeCopy(view, element);
                    }
                });
            }

            // The consumer gets each edge at a node and then the element itself. Each view drops
            // that key from its copies, and the copy it mapped to leaves modelOf; views already
            // handled above have no entry left, so nothing changes there.
            remove(element, copy -> views.values().forEach(view -> modelOf.remove(view.copies.remove(copy))));

            return null;
        });
    }

    public void removeViewEdge(GraphEdge edge, boolean updateViews)
    {
        removeView(edge, updateViews);
    }

    public void removeViewNode(GraphNode node, boolean updateViews)
    {
        removeView(node, updateViews);
    }

    /**
     * Removes a view element; with updateViews, its model element and the other copies go too.
     */
    private void removeView(Object element, boolean updateViews)
    {
        // Read before the removal, since unbindView clears this mapping.
        Object modelElement = modelOf.get(element);
        quietly(() -> {
            remove(element, this::unbindView);
            return null;
        });

        // The emptied view has no entry left for the model element, so removeModel's removeCopy
        // passes over it and acts only on the other views.
        if (updateViews && modelElement != null)
        {
            removeModel(modelElement, true);
        }
    }

    private void removeCopy(GraphBuilder view, Object element)
    {
        Object copy = views.get(view).copies.get(element);

        if (copy != null)
        {
            remove(copy, this::unbindView);
        }
    }

    /**
     * For a node, every edge at it is unbound before the node itself, then only the node is
     * removed from its graph; an edge is removed by its owner graph.
     */
    private static void remove(Object element, Consumer<Object> unbind)
    {
        if (element instanceof GraphNode)
        {
            GraphNode node = (GraphNode) element;

            for (EdgeCursor2 edges = node.edges(); edges.valid(); edges.forward())
            {
                unbind.accept(edges.getEdge());
            }

            unbind.accept(node);
            node.getGraph().removeNode(node);
        }
        else
        {
            GraphEdge edge = (GraphEdge) element;
            unbind.accept(edge);
            edge.getOwner().removeEdge(edge);
        }
    }

    /**
     * The two-argument remove drops an entry only while it still maps to this element, so copies
     * of the same model element in other views stay bound; an unbound element gives null, which
     * matches no entry.
     */
    private void unbindView(Object element)
    {
        Object modelElement = modelOf.remove(element);

        for (View view : views.values())
        {
            view.copies.remove(modelElement, element);
        }
    }

    public void bindModelToView(GraphNode node, GraphNode viewNode)
    {
        bind(node, viewNode, viewNode.getGraph());
    }

    public void bindModelToView(GraphEdge edge, GraphEdge viewEdge)
    {
        bind(edge, viewEdge, viewEdge.getOwner());
    }

    private void bind(Object element, Object copy, GraphBuilder view)
    {
        views.get(view).copies.put(element, copy);
        modelOf.put(copy, element);
    }

    public void synchronizeModelToViewGraphs()
    {
        for (GraphBuilder view : new ArrayList<>(views.keySet()))
        {
            synchronizeModelToViewGraph(view);
        }
    }

    /**
     * Drops the copies of elements the model lost or the filter does not retain, and copies the rest.
     */
    public void synchronizeModelToViewGraph(GraphBuilder view)
    {
        // Existing copies come first so copies whose model element is gone get checked; model
        // nodes precede edges so edge ends are copied first. An element listed twice is only kept
        // the second time.
        List<Object> elements = new ArrayList<>(views.get(view).copies.keySet());
        elements.addAll(List.of(model.getNodeArray()));
        elements.addAll(List.of(model.getEdgeArray()));
        synchronize(view, elements);
    }

    /**
     * As above, for the listed model nodes and edges only.
     */
    public void synchronizeModelToViewGraph(NodeCursor2 nodes, EdgeCursor2 edges, GraphBuilder view)
    {
        List<Object> elements = new ArrayList<>();

        // Nodes are gathered before edges, each cursor rewound to its first position.
        for (PositionCursor cursor : new PositionCursor[]{nodes, edges})
        {
            for (cursor.toFirst(); cursor.valid(); cursor.forward())
            {
                elements.add(cursor.getObject());
            }
        }

        synchronize(view, elements);
    }

    private void synchronize(GraphBuilder view, List<?> elements)
    {
        View info = views.get(view);
        quietly(() -> {
            for (Object element : elements)
            {
                // A copied edge whose model edge is gone has inModel false and is removed; a
                // copied node the filter no longer retains is removed; an uncopied model node goes
                // to copy, which asks the filter about insertion.
                boolean inModel = element instanceof GraphNode ? model.contains((GraphNode) element) : model.contains((GraphEdge) element);

                if (info.copies.containsKey(element) && !(inModel && accepts(info, element, 2)))
                {
                    removeCopy(view, element);
                }
                else if (inModel)
                {
                    copy(view, element);
                }
            }

            return null;
        });
    }

    public void synchronizeViewGraphToModel(GraphBuilder view)
    {
        quietly(() -> {
            // Nodes first, so unbound view edges find model nodes for both ends; an edge with an
            // unbound end stays unbound.
            List.of(view.getNodeArray()).forEach(this::toModel);
            List.of(view.getEdgeArray()).forEach(this::toModel);
            return null;
        });
    }

    /**
     * Bound elements are skipped, so a second call adds nothing twice.
     */
    private void toModel(Object element)
    {
        if (modelOf.containsKey(element))
        {
            return;
        }

        if (element instanceof GraphNode)
        {
            bindModelToView(model.addNode(), (GraphNode) element);
            return;
        }

        GraphEdge edge = (GraphEdge) element;
        GraphNode source = getModelNode(edge.getFrom()), target = getModelNode(edge.getTo());

        if (source != null && target != null)
        {
            bindModelToView(model.connect(source, target), edge);
        }
    }

    /**
     * Carries a caller's change of the model, or of a view, where the update flags say.
     */
    public void onGraphEvent(GraphEvent event)
    {
        byte type = event.getType();
        boolean created = type == GraphEvent.NODE_CREATION || type == GraphEvent.EDGE_CREATION;
        Object element = event.getData();
        GraphBuilder graph = event.getSource();

        // Only creation and removal events caused by a caller go on; other event types, and
        // everything heard while the manager is working, are ignored.
        if (busy || !created && type != GraphEvent.NODE_REMOVAL && type != GraphEvent.EDGE_REMOVAL)
        {
            return;
        }

        if (graph == model)
        {
            quietly(() -> {
                views.forEach((view, info) -> {
                    if (updateViews || info.updateView)
                    {
                        if (created)
                        {
                            copy(view, element);
                        }
                        else if (accepts(info, element, 1))
                        {
                            // A view whose filter refuses removal keeps its copy.
                            removeCopy(view, element);
                        }
                    }
                });

                return null;
            });
        }
        else if (views.containsKey(graph) && views.get(graph).updateModel)
        {
            // Runs quietly so the model's creation event for the new element is not copied back
            // into the views.
            if (created)
            {
                quietly(() -> {
                    toModel(element);
                    return null;
                });
            }
            else if (modelOf.containsKey(element))
            {
                // Unbinding first clears the removed view element from the maps; removeModel then
                // removes the model element and the copies other views' filters give up.
                Object modelElement = modelOf.get(element);
                unbindView(element);
                removeModel(modelElement, true);
            }
        }
    }

    public boolean isUpdateModelOnStructuralChangeEnabled(GraphBuilder view)
    {
        return views.get(view).updateModel;
    }

    public void setUpdateModelOnStructuralChangeEnabled(GraphBuilder view, boolean enabled)
    {
        views.get(view).updateModel = enabled;
    }

    public boolean isUpdateViewOnStructuralChangeEnabled(GraphBuilder view)
    {
        return views.get(view).updateView;
    }

    public void setUpdateViewOnStructuralChangeEnabled(GraphBuilder view, boolean enabled)
    {
        views.get(view).updateView = enabled;
    }

    public boolean isUpdateViewsOnStructuralChangeEnabled()
    {
        return updateViews;
    }

    public void setUpdateViewsOnStructuralChangeEnabled(boolean enabled)
    {
        updateViews = enabled;
    }

    public ViewFilterDelegate getFilter(GraphBuilder view)
    {
        return views.get(view).filter;
    }

    public void setFilter(GraphBuilder view, ViewFilterDelegate filter)
    {
        // Takes effect at the next copy or synchronisation; existing copies are not rechecked
        // here.
        views.get(view).filter = filter;
    }

    public EdgeFactory getCopyFactory(GraphBuilder view)
    {
        return views.get(view).factory;
    }

    public void setCopyFactory(GraphBuilder view, EdgeFactory factory)
    {
        views.get(view).factory = factory;
    }

    public void dispose()
    {
        model.removeGraphListener(this);

        // Iterates a snapshot because removeViewGraph removes entries from views, which would
        // otherwise break iteration over its key set.
        for (GraphBuilder view : new ArrayList<>(views.keySet()))
        {
            removeViewGraph(view);
        }
    }

    public boolean isInnerGraphBindingAllowed()
    {
        return innerGraphBinding;
    }

    public void setInnerGraphBindingAllowed(boolean allowed)
    {
        innerGraphBinding = allowed;
    }
}
