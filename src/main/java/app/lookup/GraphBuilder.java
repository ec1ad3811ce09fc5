package app.lookup;

import app.copy.EdgeFactory;
import graphlib.base.EdgeDataMap;
import graphlib.base.NodeMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Directed graph: creates, links and removes nodes and edges, and keeps them numbered. It also
 * holds the graph's data maps, data providers and listeners, and copies itself through its copy
 * factory.
 */
public class GraphBuilder implements GraphCollection
{
    /**
     * The graph's node and edge order is the order of these sequences. Indices follow it only
     * until a change sets dirty.
     */
    private final LinkedSequence nodeSequence = new LinkedSequence();
    private final LinkedSequence edgeSequence = new LinkedSequence();
    private final List<GraphListener> listeners = new ArrayList<>();
    private final List<NodeMap> nodeMaps = new ArrayList<>();
    private final List<EdgeDataMap> edgeMaps = new ArrayList<>();
    /**
     * Keys come back in the order first added; replacing a provider keeps its place.
     */
    private final Map<Object, BooleanMap> dataProviders = new LinkedHashMap<>();
    private EdgeFactory copyFactory = new ViewFactory();

    /**
     * Set when a removal leaves a gap in the indices; renumber() clears it.
     */
    boolean dirty;

    public GraphNode addNode()
    {
        GraphNode node = new GraphNode(this);
        // The new node takes the count before the append as its index. Indices are dense only
        // while dirty is false.
        node.index = nodeSequence.getSize();
        nodeSequence.addLast(node);
        fire(GraphEvent.NODE_CREATION, node);

        return node;
    }

    /**
     * Adds an edge into the source's out-edges next to sourceRef and into the target's in-edges
     * next to targetRef, as attach() places it.
     */
    public GraphEdge connect(GraphNode source, GraphEdge sourceRef, GraphNode target, GraphEdge targetRef, int sourceBefore, int targetBefore)
    {
        return new GraphEdge(this, source, sourceRef, target, targetRef, sourceBefore, targetBefore);
    }

    /**
     * Adds an edge at the end of the source's out-edges and of the target's in-edges.
     */
    public GraphEdge connect(GraphNode source, GraphNode target)
    {
        return new GraphEdge(this, source, null, target, null, 0, 0);
    }

    /**
     * Links a new edge into the graph. It goes into the source's out-edges next to sourceRef and
     * into the target's in-edges next to targetRef: before the reference when the matching flag is
     * 1, after it otherwise, and at the end when the reference is null.
     */
    void attach(GraphEdge edge, GraphNode source, GraphEdge sourceRef, GraphNode target, GraphEdge targetRef, int sourceBefore, int targetBefore)
    {
        // The edge is placed in its ends' lists before it joins the graph and the creation event
        // fires, so listeners see it fully linked.
        edge.init(this, source, target, 0);
        linkOut(edge, sourceRef, sourceBefore == 1);
        linkIn(edge, targetRef, targetBefore == 1);
        // Set before the append, so it equals the old edge count.
        edge.index = edgeSequence.getSize();
        edgeSequence.addLast(edge);
        fire(GraphEvent.EDGE_CREATION, edge);
    }

    private static void linkOut(GraphEdge edge, GraphEdge ref, boolean before)
    {
        GraphNode node = edge.from;
        // Counted here; unlink() takes the count back off.
        node.outCount++;

        // A null reference means append after the last out-edge; the before flag is then ignored.
        if (ref == null)
        {
            ref = node.lastOut;
            before = false;
        }

        // With no out-edges yet, the edge is both first and last.
        if (ref == null)
        {
            node.firstOut = node.lastOut = edge;
        }
        else if (before)
        {
            edge.nextOut = ref;
            edge.prevOut = ref.prevOut;

            // Inserting before the first out-edge makes this edge the first.
            if (ref.prevOut == null)
            {
                node.firstOut = edge;
            }
            else
            {
                ref.prevOut.nextOut = edge;
            }

            ref.prevOut = edge;
        }
        else
        {
            edge.prevOut = ref;
            edge.nextOut = ref.nextOut;

            if (ref.nextOut == null)
            {
                node.lastOut = edge;
            }
            else
            {
                ref.nextOut.prevOut = edge;
            }

            ref.nextOut = edge;
        }
    }

    private static void linkIn(GraphEdge edge, GraphEdge ref, boolean before)
    {
        GraphNode node = edge.to;
        node.inCount++;

        // Same placement rules as linkOut, on the target's in-edges.
        if (ref == null)
        {
            ref = node.lastIn;
            before = false;
        }

        if (ref == null)
        {
            node.firstIn = node.lastIn = edge;
        }
        else if (before)
        {
            edge.nextIn = ref;
            edge.prevIn = ref.prevIn;

            if (ref.prevIn == null)
            {
                node.firstIn = edge;
            }
            else
            {
                ref.prevIn.nextIn = edge;
            }

            ref.prevIn = edge;
        }
        else
        {
            edge.prevIn = ref;
            edge.nextIn = ref.nextIn;

            if (ref.nextIn == null)
            {
                node.lastIn = edge;
            }
            else
            {
                ref.nextIn.prevIn = edge;
            }

            ref.nextIn = edge;
        }
    }

    private static void unlink(GraphEdge edge)
    {
        GraphNode source = edge.from;
        GraphNode target = edge.to;
        source.outCount--;
        target.inCount--;

        // A missing neighbour means the edge was at that end of the node's list, so the node's end
        // pointer moves instead.
        if (edge.prevOut == null)
        {
            source.firstOut = edge.nextOut;
        }
        else
        {
            edge.prevOut.nextOut = edge.nextOut;
        }

        if (edge.nextOut == null)
        {
            source.lastOut = edge.prevOut;
        }
        else
        {
            edge.nextOut.prevOut = edge.prevOut;
        }

        if (edge.prevIn == null)
        {
            target.firstIn = edge.nextIn;
        }
        else
        {
            edge.prevIn.nextIn = edge.nextIn;
        }

        if (edge.nextIn == null)
        {
            target.lastIn = edge.prevIn;
        }
        else
        {
            edge.nextIn.prevIn = edge.prevIn;
        }

        edge.clearLinks();
    }

    /**
     * Takes the edge out of its ends' lists and out of the graph, without an event. unhide() puts it
     * back.
     */
    public void hide(GraphEdge edge)
    {
        unlink(edge);
        edgeSequence.remove(edge);
        // The edge sequence now has a gap in its indices until renumber().
        dirty = true;
    }

    /**
     * Puts a hidden or removed edge back, at the end of the graph's edges and of its ends' lists.
     */
    public void unhide(GraphEdge edge)
    {
        // Appended at the ends, whatever its place before; linkOut and linkIn count it again.
        linkOut(edge, null, false);
        linkIn(edge, null, false);
        edgeSequence.addLast(edge);
        dirty = true;
    }

    /**
     * Takes the node and its edges out of the graph, without an event. unhide() puts the node back,
     * but not its edges.
     */
    public void hide(GraphNode node)
    {
        // hide() unlinks the first out-edge each time, so the loop ends when the list is empty. A
        // self-loop leaves with the out-edges and is then gone from the in-edges too.
        while (node.firstOut != null)
        {
            hide(node.firstOut);
        }

        while (node.firstIn != null)
        {
            hide(node.firstIn);
        }

        nodeSequence.remove(node);
        // A null graph makes contains(node) answer false.
        node.graph = null;
        dirty = true;
    }

    public void unhide(GraphNode node)
    {
        nodeSequence.addLast(node);
        // The node's edges stay hidden; each has to be put back on its own.
        node.graph = this;
        dirty = true;
    }

    /**
     * Removes the edge from its ends' lists and from the graph.
     */
    public void removeEdge(GraphEdge edge)
    {
        hide(edge);
        // The event fires after the edge has left the graph.
        fire(GraphEvent.EDGE_REMOVAL, edge);
    }

    /**
     * Removes the node together with its edges.
     */
    public void removeNode(GraphNode node)
    {
        // Edges go first, each with its own removal event, so listeners see them removed before
        // the node.
        while (node.firstOut != null)
        {
            removeEdge(node.firstOut);
        }

        while (node.firstIn != null)
        {
            removeEdge(node.firstIn);
        }

        // hide() finds no edges left by now.
        hide(node);
        fire(GraphEvent.NODE_REMOVAL, node);
    }

    public void reInsertNode(GraphNode node)
    {
        unhide(node);
        fire(GraphEvent.NODE_CREATION, node);
    }

    public void reInsertEdge(GraphEdge edge)
    {
        unhide(edge);
        fire(GraphEvent.EDGE_CREATION, edge);
    }

    /**
     * Gives the edge a new source and target, placed next to the reference edges as attach() does.
     */
    public void changeEdge(GraphEdge edge, GraphNode source, GraphEdge sourceRef, int sourceBefore, GraphNode target, GraphEdge targetRef, int targetBefore)
    {
        // No event fires and the index stays the same. The counts move from the old ends to the
        // new ones through unlink and the link calls.
        unlink(edge);
        edge.from = source;
        edge.to = target;
        linkOut(edge, sourceRef, sourceBefore == 1);
        linkIn(edge, targetRef, targetBefore == 1);
    }

    /**
     * The new source is the source of sourceRef and the new target the target of targetRef.
     */
    public void changeEdge(GraphEdge edge, GraphEdge sourceRef, GraphEdge targetRef, int sourceBefore, int targetBefore)
    {
        // sourceRef and targetRef must not be null here, since their ends are read.
        changeEdge(edge, sourceRef.from, sourceRef, sourceBefore, targetRef.to, targetRef, targetBefore);
    }

    public void changeEdge(GraphEdge edge, GraphNode source, GraphNode target)
    {
        changeEdge(edge, source, null, 0, target, null, 0);
    }

    public void reverseEdge(GraphEdge edge)
    {
        // The reversed edge goes to the end of its new source's out-edges and its new target's
        // in-edges.
        changeEdge(edge, edge.to, edge.from);
    }

    private void moveToFirst(LinkedSequence sequence, ListNode element)
    {
        sequence.remove(element);
        sequence.insert(element, sequence.first(), 1);
        // Positions changed, so indices no longer follow the sequence.
        dirty = true;
    }

    private void moveToLast(LinkedSequence sequence, ListNode element)
    {
        sequence.remove(element);
        sequence.addLast(element);
        dirty = true;
    }

    public void moveToFirst(GraphNode node)
    {
        moveToFirst(nodeSequence, node);
    }

    public void moveToLast(GraphNode node)
    {
        moveToLast(nodeSequence, node);
    }

    public void moveToFirst(GraphEdge edge)
    {
        moveToFirst(edgeSequence, edge);
    }

    public void moveToLast(GraphEdge edge)
    {
        moveToLast(edgeSequence, edge);
    }

    /**
     * Orders the graph's nodes by the comparator, which receives core nodes.
     */
    public void sortNodes(Comparator comparator)
    {
        sort(nodeSequence, getNodeArray(), comparator);
    }

    /**
     * Orders the graph's edges by the comparator, which receives core edges.
     */
    public void sortEdges(Comparator comparator)
    {
        sort(edgeSequence, getEdgeArray(), comparator);
    }

    private void sort(LinkedSequence sequence, ListNode[] elements, Comparator comparator)
    {
        // Arrays.sort on objects is stable, so elements the comparator ties keep their sequence
        // order.
        Arrays.sort(elements, comparator);
        sequence.clear();

        for (ListNode element : elements)
        {
            sequence.addLast(element);
        }

        dirty = true;
    }

    /**
     * Orders each node's in-edges and out-edges; a null comparator leaves that list as it is.
     */
    public void sortEdges(Comparator inComparator, Comparator outComparator)
    {
        for (NodeCursor2 c = nodes(); c.valid(); c.forward())
        {
            if (inComparator != null)
            {
                c.getNode().sortInEdges(inComparator);
            }

            if (outComparator != null)
            {
                c.getNode().sortOutEdges(outComparator);
            }
        }
    }

    /**
     * Relinks the edges, in array order, at the end of their sources' out-edges (or of their
     * targets' in-edges).
     */
    static void relink(GraphEdge[] edges, boolean out)
    {
        for (GraphEdge edge : edges)
        {
            if (out)
            {
                edge.nextOut = edge.prevOut = null;
                // This decrement offsets the increment in linkOut, so the count stays the same.
                edge.from.outCount--;
                linkOut(edge, null, false);
            }
            else
            {
                edge.nextIn = edge.prevIn = null;
                edge.to.inCount--;
                linkIn(edge, null, false);
            }
        }
    }

    public void clear()
    {
        while (!isEmpty())
        {
            // Each removal fires its events; the loop ends when no node is left.
            removeNode(firstNode());
        }
    }

    public boolean isEmpty()
    {
        return nodeCount() == 0;
    }

    public boolean contains(GraphNode node)
    {
        return node.graph == this;
    }

    /**
     * A removed edge keeps its owner, but no longer stands in its source's out-edges.
     */
    public boolean contains(GraphEdge edge)
    {
        // In its source's out-edges, the first edge is the only one without a predecessor.
        return edge.owner == this && (edge.prevOut != null || edge.from.firstOut == edge);
    }

    public boolean containsEdge(GraphNode source, GraphNode target)
    {
        return source.getEdgeTo(target) != null;
    }

    public GraphNode firstNode()
    {
        return (GraphNode) nodeSequence.first();
    }

    public GraphNode lastNode()
    {
        return (GraphNode) nodeSequence.last();
    }

    public GraphEdge firstEdge()
    {
        return (GraphEdge) edgeSequence.first();
    }

    public GraphEdge lastEdge()
    {
        return (GraphEdge) edgeSequence.last();
    }

    public GraphNode[] getNodeArray()
    {
        return new NodeList2(nodes()).toNodeArray();
    }

    public GraphEdge[] getEdgeArray()
    {
        return new EntryList(edges()).toEdgeArray();
    }

    /**
     * Moves the nodes, with the edges among them, into target. The edges from them to nodes that
     * stay are removed and returned.
     */
    public EntryList moveSubGraph(NodeList2 nodes, GraphBuilder target)
    {
        EntryList cut = new EntryList();
        List<GraphNode> moved = Arrays.asList(nodes.toNodeArray());
        Set<GraphNode> movedSet = new HashSet<>(moved);

        for (GraphNode node : moved)
        {
            for (EdgeCursor2 e = node.edges(); e.valid(); e.forward())
            {
                // Only edges whose other end stays behind are collected; a self-loop on a moved
                // node stays with it.
                if (!movedSet.contains(e.getEdge().getOpposite(node)))
                {
                    cut.add(e.getEdge());
                }
            }
        }

        // Removes from an array, so the cut list itself is left as the result.
        for (GraphEdge edge : cut.toEdgeArray())
        {
            removeEdge(edge);
        }

        for (GraphNode node : moved)
        {

            // After the cuts, every out-edge of a moved node leads to a moved node, so moving
            // out-edges carries each inner edge exactly once.
            for (EdgeCursor2 e = node.outEdges(); e.valid(); e.forward())
            {
                edgeSequence.remove(e.getEdge());
                target.edgeSequence.addLast(e.getEdge());
                e.getEdge().setOwner(target);
            }

            nodeSequence.remove(node);
            target.nodeSequence.addLast(node);
            node.graph = target;
        }

        // Moved items keep their old indices, so both graphs need renumbering.
        dirty = target.dirty = true;

        return cut;
    }

    public EdgeFactory getGraphCopyFactory()
    {
        return copyFactory;
    }

    public void setGraphCopyFactory(EdgeFactory factory)
    {
        copyFactory = factory;
    }

    /**
     * An empty graph from the copy factory.
     */
    public GraphBuilder createGraph()
    {
        return copyFactory.createBuilder();
    }

    /**
     * Copies the graph through its copy factory: the graph, each node, each edge, then the data.
     */
    public GraphBuilder createCopy()
    {
        GraphBuilder copy = createGraph();
        Map<GraphNode, GraphNode> nodeCopies = new HashMap<>();
        Map<GraphEdge, GraphEdge> edgeCopies = new HashMap<>();
        // Graph-level data goes first. Nodes are copied before edges because each edge copy needs
        // the copies of its ends. The last pass gets both correspondence maps.
        copyFactory.copyInto(this, copy);

        for (NodeCursor2 c = nodes(); c.valid(); c.forward())
        {
            nodeCopies.put(c.getNode(), copyFactory.createNode(copy, c.getNode()));
        }

        for (EdgeCursor2 c = edges(); c.valid(); c.forward())
        {
            GraphEdge edge = c.getEdge();
            edgeCopies.put(edge, copyFactory.createEdge(copy, nodeCopies.get(edge.from), nodeCopies.get(edge.to), edge));
        }

        copyFactory.copyInto(this, copy, nodeCopies, edgeCopies);

        return copy;
    }

    public void addGraphListener(GraphListener listener)
    {
        listeners.add(listener);
    }

    public void removeGraphListener(GraphListener listener)
    {
        listeners.remove(listener);
    }

    public Iterator getGraphListeners()
    {
        return listeners.iterator();
    }

    private void fire(byte type, Object data)
    {
        GraphEvent event = new GraphEvent(this, type, data);

        // Looping over a copy lets a listener add or remove listeners during the event.
        for (GraphListener listener : listeners.toArray(new GraphListener[0]))
        {
            listener.onGraphEvent(event);
        }
    }

    /**
     * Tells the listeners that a batch of changes begins; firePostEvent() ends it.
     */
    public void firePreEvent()
    {
        firePreEvent(null);
    }

    public void firePreEvent(Object id)
    {
        fire(GraphEvent.PRE_EVENT, id);
    }

    public void firePostEvent()
    {
        firePostEvent(null);
    }

    public void firePostEvent(Object id)
    {
        fire(GraphEvent.POST_EVENT, id);
    }

    public NodeMap createNodeMap()
    {
        NodeMap map = new NodeMap();
        // Kept so getRegisteredNodeMaps() lists it until disposeNodeMap().
        nodeMaps.add(map);

        return map;
    }

    public EdgeDataMap createEdgeMap()
    {
        EdgeDataMap map = new EdgeDataMap();
        edgeMaps.add(map);

        return map;
    }

    public void disposeNodeMap(NodeMap map)
    {
        nodeMaps.remove(map);
    }

    public void disposeEdgeMap(EdgeDataMap map)
    {
        edgeMaps.remove(map);
    }

    public NodeMap[] getRegisteredNodeMaps()
    {
        // A new array each call; changing it leaves the registered maps as they are.
        return nodeMaps.toArray(new NodeMap[0]);
    }

    public EdgeDataMap[] getRegisteredEdgeMaps()
    {
        return edgeMaps.toArray(new EdgeDataMap[0]);
    }

    /**
     * Prints how many node data maps the graph holds.
     */
    public void printNodeSlotSize()
    {
        System.out.println("node slots: " + nodeMaps.size());
    }

    private static Iterator iterate(PositionCursor cursor)
    {
        return new Iterator()
        {
            public boolean hasNext()
            {
                return cursor.valid();
            }

            public Object next()
            {
                // The wrapped cursor is shared: each next() advances it.
                Object current = cursor.getObject();
                cursor.forward();

                return current;
            }
        };
    }

    public Iterator nodeObjects()
    {
        return iterate(nodes());
    }

    public Iterator edgeObjects()
    {
        return iterate(edges());
    }

    public Object getSource(Object edge)
    {
        return ((GraphEdge) edge).from;
    }

    public Object getTarget(Object edge)
    {
        return ((GraphEdge) edge).to;
    }

    public BooleanMap getDataProvider(Object key)
    {
        return dataProviders.get(key);
    }

    public void addDataProvider(Object key, BooleanMap provider)
    {
        dataProviders.put(key, provider);
    }

    public void removeDataProvider(Object key)
    {
        dataProviders.remove(key);
    }

    public Object[] getDataProviderKeys()
    {
        return dataProviders.keySet().toArray();
    }

    /**
     * Numbers the nodes and the edges 0..n-1 in sequence order.
     */
    void renumber()
    {
        // The only place that clears dirty.
        int i = 0;

        for (NodeCursor2 c = nodes(); c.valid(); c.forward())
        {
            c.getNode().index = i++;
        }

        i = 0;

        for (EdgeCursor2 c = edges(); c.valid(); c.forward())
        {
            c.getEdge().index = i++;
        }

        dirty = false;
    }

    public NodeCursor2 nodes()
    {
        return nodeSequence.cursor();
    }

    public EdgeCursor2 edges()
    {
        return edgeSequence.cursor();
    }

    public int nodeCount()
    {
        return nodeSequence.getSize();
    }

    public int edgeCount()
    {
        return edgeSequence.getSize();
    }
}
