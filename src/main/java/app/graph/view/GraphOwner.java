package app.graph.view;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import app.graphview.GraphContext;
import app.lookup.GraphBuilder;
import app.lookup.GraphNode;
import app.lookup.NodeCursor2;
import app.lookup.NodeList2;

/**
 * The group hierarchy of a view graph (its hierarchy manager): a root graph and, for each group
 * node, the inner graph that holds its children. It tells its handlers when one of its graphs
 * creates (kind 0) or removes (kind 1) a node, and passes on the graphs' pre (10) and post (11)
 * events.
 */
public class GraphOwner
{
    /**
     * Never set: while it is false, the painters that read it behave plainly.
     */
    public static boolean keepSize;

    private final GraphContext root;
    private final Map<GraphNode, GraphContext> innerGraphs;
    /**
     * The reverse of innerGraphs, from each inner graph to its group node. It is filled only in
     * the constructor, so a graph added later has no group.
     */
    private final Map<GraphBuilder, GraphNode> groupNodes = new HashMap<>();
    /**
     * The graph each removed node left, so that its path can still be given.
     */
    private final Map<GraphNode, GraphBuilder> leftGraphs = new WeakHashMap<>();
    private final List<EventHandler> handlers = new ArrayList<>();
    /**
     * Counts node creations and removals across all managed graphs, but not pre or post events.
     */
    private int modCount;

    /**
     * Becomes the hierarchy manager of the root and of every inner graph; each key of innerGraphs
     * is a group node, and its value the graph of the group's children.
     */
    public GraphOwner(GraphContext root, Map<GraphNode, GraphContext> innerGraphs)
    {
        this.root = root;
        // A copy, so later changes to the caller's map do not alter the hierarchy.
        this.innerGraphs = new HashMap<>(innerGraphs);
        // If two group nodes map to one graph, groupNodes keeps only one of them.
        innerGraphs.forEach((node, graph) -> groupNodes.put(graph, node));
        manage(root);
        innerGraphs.values().forEach(this::manage);
    }

    private void manage(GraphContext graph)
    {
        graph.setHierarchyManager(this);
        graph.addGraphListener(event -> {
            switch (event.getType())
            {
            case app.lookup.GraphEvent.NODE_CREATION:
                modCount++;
                // A node that is created again drops the graph it left before.
                leftGraphs.remove(event.getData());
                fire(GraphEvent.NODE_CREATED, graph, event.getData());
                break;
            case app.lookup.GraphEvent.NODE_REMOVAL:
                modCount++;
                // Recorded before the handlers run, so they can still ask groupOf or pathOf about
                // the removed node. The weak keys let the entry go once nothing else holds the
                // node.
                leftGraphs.put((GraphNode) event.getData(), graph);
                fire(GraphEvent.NODE_REMOVED, graph, event.getData());
                break;
            case app.lookup.GraphEvent.PRE_EVENT:
                fire(GraphEvent.PRE_EVENT, graph, event.getData());
                break;
            case app.lookup.GraphEvent.POST_EVENT:
                fire(GraphEvent.POST_EVENT, graph, event.getData());
                break;
            }
        });
    }

    private void fire(byte kind, GraphBuilder graph, Object payload)
    {
        GraphEvent event = new GraphEvent(this, kind, graph, payload);

        // Iterates over a copy, so a handler may add or remove handlers during an event; the
        // change applies from the next event.
        for (EventHandler handler : handlers.toArray(new EventHandler[0]))
        {
            handler.handleChange(event);
        }
    }

    /**
     * The hierarchy manager of the graph, or null.
     */
    public static GraphOwner ownerOf(GraphBuilder graph)
    {
        // Only a GraphContext carries a manager; any other builder, or null, gives null.
        return graph instanceof GraphContext ? ((GraphContext) graph).getHierarchyManager() : null;
    }

    /**
     * Grows by one with each node that one of the graphs creates or removes.
     */
    static int modCountOf(GraphOwner owner)
    {
        return owner.modCount;
    }

    public void addListener(EventHandler handler)
    {
        handlers.add(handler);
    }

    public void removeListener(EventHandler handler)
    {
        handlers.remove(handler);
    }

    public GraphBuilder getRootGroup()
    {
        return root;
    }

    /**
     * The group node whose inner graph this is, or null.
     */
    public GraphNode nodeOf(Object graph)
    {
        // Takes any object; anything that is not an inner graph, the root included, gives null.
        return groupNodes.get(graph);
    }

    /**
     * The group node of the node's graph, or null for a node of the root.
     */
    public GraphNode groupOf(GraphNode node)
    {
        return nodeOf(graphOf(node));
    }

    private GraphBuilder graphOf(GraphNode node)
    {
        // A removed node has no graph, so the graph it left is used, or null if it is not known.
        return node.getGraph() != null ? node.getGraph() : leftGraphs.get(node);
    }

    public boolean isGroupNode(GraphNode node)
    {
        return innerGraphs.containsKey(node);
    }

    /**
     * The inner graph of a group node, or null.
     */
    public GraphBuilder subgraphOf(GraphNode node)
    {
        return innerGraphs.get(node);
    }

    public boolean hasChildren(GraphNode node)
    {
        // A group whose inner graph is empty has no children.
        return isGroupNode(node) && !subgraphOf(node).isEmpty();
    }

    /**
     * The nodes of the group's inner graph, of the root for null, none for another node.
     */
    public NodeCursor2 childCursor(GraphNode group)
    {
        GraphBuilder graph = group == null ? root : subgraphOf(group);
        // A node that is not a group gets an empty cursor rather than null.
        return graph == null ? new NodeList2().newCursor() : graph.nodes();
    }

    public Iterator children(GraphNode group)
    {
        GraphBuilder graph = group == null ? root : subgraphOf(group);
        return graph == null ? Collections.emptyIterator() : Arrays.asList(graph.getNodeArray()).iterator();
    }

    /**
     * An edge's two ends lie in one graph, so a node stands for itself.
     */
    public GraphNode mapNode(GraphNode node)
    {
        return node;
    }

    /**
     * No node is ever collapsed into a folder.
     */
    public boolean isCollapsed(GraphNode node)
    {
        return false;
    }

    /**
     * No group node is set to fit its children.
     */
    public boolean isAutoResizeOf(GraphNode node)
    {
        return false;
    }

    /**
     * The deepest graph that holds both graphs, itself or through its groups.
     */
    public GraphBuilder commonAncestor(GraphBuilder first, GraphBuilder second)
    {
        // Example: for graphs A and B in two groups of root R, this list is [A, R], and walking up
        // from B first meets R.
        List<GraphBuilder> above = new ArrayList<>();

        for (GraphBuilder graph = first; graph != null; graph = parentOf(graph))
        {
            above.add(graph);
        }

        for (GraphBuilder graph = second; graph != null; graph = parentOf(graph))
        {
            if (above.contains(graph))
            {
                return graph;
            }
        }

        // Reached only when the two chains share no graph, as for a graph outside this hierarchy.
        return root;
    }

    private GraphBuilder parentOf(GraphBuilder graph)
    {
        GraphNode group = nodeOf(graph);
        // A group's parent is the graph its node lies in; a graph without a group node ends the
        // walk.
        return group == null ? null : graphOf(group);
    }

    /**
     * The tree path from the root down to the object's group: for a node, its group node; for a
     * graph, the group node it belongs to.
     */
    public Object[] pathOf(Object object)
    {
        return pathOf(object, false);
    }

    /**
     * As pathOf(object), ending with the object itself when withObject is set.
     */
    public Object[] pathOf(Object object, boolean withObject)
    {
        List<Object> path = new ArrayList<>();

        if (withObject)
        {
            path.add(object);
        }

        // A node starts at its own group, and a graph starts at the group node it belongs to.
        GraphNode group = object instanceof GraphNode ? groupOf((GraphNode) object) : nodeOf(object);

        // Collects groups from the innermost outward; the list is reversed at the end.
        for (; group != null; group = groupOf(group))
        {
            path.add(group);
        }

        // For pathOf(root, true), the root is already in the list and is not added twice.
        if (object != root || !withObject)
        {
            path.add(root);
        }

        // Example: a node in group g of the root gives [root, g], or [root, g, node] with
        // withObject.
        Collections.reverse(path);
        return path.toArray();
    }
}
