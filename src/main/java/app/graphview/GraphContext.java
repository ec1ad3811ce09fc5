/*
 * Ties each node and edge of the layout graph to a realizer, held in two maps, and routes layout,
 * label, selection, hit-test and painting calls through those realizers. A creation listener added
 * in the constructor fills in each new element's realizer. createNode(realizer) and createEdge put
 * a given realizer in a field only while addNode or connect runs, so the listener uses it;
 * otherwise the listener copies the default. Selection lives in each item's own flag, and selected
 * ports are also tracked in a set so they can be counted and cleared. The view and listener lists
 * are copied before each notification loop, so callbacks may add or remove entries.
 */
package app.graphview;

import app.copy.EdgeFactory;
import app.geom.PortPlacement;
import app.graph.view.GraphOwner;
import app.layout.LabelFactory;
import app.lookup.DeferredSet;
import app.lookup.EdgeCursor2;
import app.lookup.EntryList;
import app.lookup.GraphBuilder;
import app.lookup.GraphEdge;
import app.lookup.GraphEvent;
import app.lookup.GraphNode;
import app.lookup.NodeCursor2;
import app.lookup.NodeList2;
import app.lookup.PositionCursor;
import engine.geom.PointPathBox;
import engine.layout.CoreEdgeLabelLayout;
import engine.layout.CoreEdgeLayout;
import engine.layout.CoreNodeLabelLayout;
import engine.layout.OrthogonalGraph;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * View graph: a layout graph whose nodes and edges each have a realizer, a copy of the default
 * one unless given. The realizer is the node's box and the edge's path, so the layout methods read
 * and write it. The graph also keeps the selection (the realizers', bends' and labels' own flags),
 * its views and drawables, a URL, a hierarchy manager, a backup handler and its listeners; a
 * post event updates its views, and its copies are view graphs.
 */
public class GraphContext extends OrthogonalGraph
{
    /**
     * Most methods here call getRealizer without a null check, so they need every node and edge of
     * this graph to have an entry, as the creation listener provides.
     */
    private final Map<GraphNode, ConfigurablePainter> nodeRealizers = new HashMap<>();
    private final Map<GraphEdge, ColorAnimator> edgeRealizers = new HashMap<>();
    /**
     * A template: a new node without a given realizer gets createCopy of it, and createNode(x, y,
     * text) takes its width and height from it.
     */
    private ConfigurablePainter defaultNodeRealizer = new ConfigurablePainter();
    private ColorAnimator defaultEdgeRealizer = new ColorAnimator();
    /**
     * The realizer a caller gave for the node or edge being created, which it gets in place of a
     * copy of the default.
     */
    private ConfigurablePainter givenNodeRealizer;
    private ColorAnimator givenEdgeRealizer;
    /**
     * Mirrors each port's own selected flag, kept in step only by setSelected(PortModel);
     * selectionSize and unselectNodePorts read this set, not the ports.
     */
    private final Set<PortModel> selectedPorts = new LinkedHashSet<>();
    private final List<DocumentView> views = new ArrayList<>();
    /**
     * Null until a view is registered.
     */
    private DocumentView currentView;
    private final List<Paintable> drawables = new ArrayList<>();
    private final List<ChangeListener> selectionListeners = new ArrayList<>();
    private final List<PropertyChangeListener> graphListeners = new ArrayList<>();
    private URL url;
    private GraphOwner hierarchyManager;
    private RealizerBackup backupHandler;
    /**
     * Built with this during field initialisation, before the constructor body runs.
     */
    private final LabelFactory labelFactory = new NodeEdgeLabelAdder(this);

    public GraphContext()
    {
        // Copies of this graph are built through ViewGraphCopyFactory, so they become view graphs
        // with copied realizers.
        setGraphCopyFactory(new ViewGraphCopyFactory());
        // A new node or edge gets its realizer before the other listeners hear of it.
        addGraphListener(event -> {
            // The null check keeps a realizer already set for the element, and a given realizer is
            // stored as is, not copied; givenNodeRealizer is non-null only inside
            // createNode(ConfigurablePainter).
            if (event.getType() == GraphEvent.NODE_CREATION && getRealizer((GraphNode) event.getData()) == null)
            {
                setRealizer((GraphNode) event.getData(), givenNodeRealizer != null ? givenNodeRealizer : defaultNodeRealizer.createCopy());
            }
            else if (event.getType() == GraphEvent.EDGE_CREATION && getRealizer((GraphEdge) event.getData()) == null)
            {
                setRealizer((GraphEdge) event.getData(), givenEdgeRealizer != null ? givenEdgeRealizer : defaultEdgeRealizer.createCopy());
            }
        });
        addGraphListener(new GraphEventListener(this, this));
    }

    public GraphNode createNode(ConfigurablePainter realizer)
    {
        // The field holds the realizer only while addNode fires its creation event; the finally
        // clears it even if addNode throws, so a later plain addNode falls back to a copy of the
        // default.
        givenNodeRealizer = realizer;
        try
        {
            return addNode();
        }
        finally
        {
            givenNodeRealizer = null;
        }
    }

    public GraphNode createNode(double x, double y)
    {
        // The node gets a copy of the default realizer with the default size, and only then is
        // centred at (x, y).
        GraphNode node = addNode();
        setCenter(node, x, y);
        return node;
    }

    public GraphNode createNode(double x, double y, String text)
    {
        return createNode(x, y, defaultNodeRealizer.getWidth(), defaultNodeRealizer.getHeight(), text);
    }

    /**
     * The node gets its box and label before any listener hears of it.
     */
    public GraphNode createNode(double x, double y, double width, double height, String text)
    {
        ConfigurablePainter realizer = defaultNodeRealizer.createCopy();
        realizer.setSize(width, height);
        // x and y are the centre: a 40 by 20 node at (100, 50) gets its top-left corner at (80,
        // 40).
        realizer.setLocation(x - width / 2, y - height / 2);
        realizer.setLabelText(text);
        return createNode(realizer);
    }

    public GraphEdge createEdge(GraphNode source, GraphNode target, ColorAnimator realizer)
    {
        return createEdge(source, null, target, null, 0, 0, realizer);
    }

    public GraphEdge createEdge(GraphNode source, GraphEdge sourceRef, GraphNode target, GraphEdge targetRef, int sourceBefore, int targetBefore, ColorAnimator realizer)
    {
        // Same scheme as createNode: the creation listener takes the realizer during connect, and
        // the finally clears it again.
        givenEdgeRealizer = realizer;
        try
        {
            return connect(source, sourceRef, target, targetRef, sourceBefore, targetBefore);
        }
        finally
        {
            givenEdgeRealizer = null;
        }
    }

    /**
     * Reverses the edge and its path; index is not used.
     */
    public void reverseEdge(GraphEdge edge, int index)
    {
        // The graph edge is reversed first, then the realizer's points, so the path's source end
        // follows the edge's new source.
        reverseEdge(edge);
        getRealizer(edge).reversePath();
    }

    public ConfigurablePainter getDefaultNodeRealizer()
    {
        return defaultNodeRealizer;
    }

    public void setDefaultNodeRealizer(ConfigurablePainter realizer)
    {
        defaultNodeRealizer = realizer;
    }

    public ColorAnimator getDefaultEdgeRealizer()
    {
        return defaultEdgeRealizer;
    }

    public void setDefaultEdgeRealizer(ColorAnimator realizer)
    {
        defaultEdgeRealizer = realizer;
    }

    public ConfigurablePainter getRealizer(GraphNode node)
    {
        // Null for a node that has no entry here, such as one of another graph.
        return nodeRealizers.get(node);
    }

    public ColorAnimator getRealizer(GraphEdge edge)
    {
        return edgeRealizers.get(edge);
    }

    public void setRealizer(GraphNode node, ConfigurablePainter realizer)
    {
        // Binds the realizer to this graph and node and stores the object itself; giving one
        // realizer to two nodes leaves its node field pointing at the later one.
        realizer.graph = this;
        realizer.node = node;
        nodeRealizers.put(node, realizer);
    }

    public void setRealizer(GraphEdge edge, ColorAnimator realizer)
    {
        realizer.graph = this;
        realizer.edge = edge;
        edgeRealizers.put(edge, realizer);
    }

    // The layout of a node or an edge is its realizer.

    public ConfigurablePainter nodeLayout(GraphNode node)
    {
        return getRealizer(node);
    }

    /**
     * The edge's bends, as the realizer has them now.
     */
    public CoreEdgeLayout edgeLayout(GraphEdge edge)
    {
        // The returned layout captures the realizer, not its points. pointCount and getPoint query
        // it on every call, and getPoint returns a new PortPlacement, so writing to that result
        // leaves the bend unchanged.
        ColorAnimator realizer = getRealizer(edge);
        return new CoreEdgeLayout()
        {
            public int pointCount()
            {
                return realizer.pointCount();
            }

            public PortPlacement getPoint(int i)
            {
                return new PortPlacement(realizer.getPoint(i).getX(), realizer.getPoint(i).getY());
            }
        };
    }

    public PortPlacement sourcePointRel(GraphEdge edge)
    {
        return getRealizer(edge).getSourcePoint();
    }

    public PortPlacement targetPointRel(GraphEdge edge)
    {
        return getRealizer(edge).getTargetPoint();
    }

    public void setSourcePointRel(GraphEdge edge, PortPlacement point)
    {
        getRealizer(edge).setSourcePoint(point);
    }

    public void setTargetPointRel(GraphEdge edge, PortPlacement point)
    {
        getRealizer(edge).setTargetPoint(point);
    }

    public PointPathBox path(GraphEdge edge)
    {
        // A new PointPathBox over the realizer's path as it is at this call.
        return new PointPathBox(getRealizer(edge).getPath());
    }

    protected void setPath(GraphEdge edge, List<PortPlacement> points)
    {
        // The first and last points are the end points and everything between becomes a bend, so
        // fewer than two points cannot form a path.
        if (points.size() < 2)
        {
            throw new IllegalArgumentException("a path needs a source and a target point");
        }

        // Example: points A, B, C, D make A and D the end points and B, C the only bends, because
        // the old bends are cleared first.
        setEndPointsAbs(edge, points.get(0), points.get(points.size() - 1));
        ColorAnimator realizer = getRealizer(edge);
        realizer.clearBends();

        for (PortPlacement bend : points.subList(1, points.size() - 1))
        {
            realizer.appendBend(bend.x, bend.y);
        }
    }

    // Labels are the realizers' labels.

    public CoreNodeLabelLayout[] nodeLabelLayouts(GraphNode node)
    {
        // toArray builds a new array, so changing the array does not change the realizer's label
        // list.
        return getRealizer(node).labels.toArray(new CoreNodeLabelLayout[0]);
    }

    public CoreEdgeLabelLayout[] edgeLabelLayouts(GraphEdge edge)
    {
        return getRealizer(edge).labels.toArray(new CoreEdgeLabelLayout[0]);
    }

    public GraphNode nodeFeature(CoreNodeLabelLayout label)
    {
        // A NodeTextLabel with an owner resolves to its painter's node; any other label goes to
        // the superclass lookup.
        return label instanceof NodeTextLabel && ((NodeTextLabel) label).owner != null ? ((NodeTextLabel) label).getPainter().node : super.nodeFeature(label);
    }

    public GraphEdge edgeFeature(CoreEdgeLabelLayout label)
    {
        return label instanceof EdgeTextLabel && ((EdgeTextLabel) label).owner != null ? ((EdgeTextLabel) label).getAnimator().edge : super.edgeFeature(label);
    }

    public void addLabel(GraphNode node, CoreNodeLabelLayout label)
    {
        getLabelFactory().addNodeLabel(node, label);
    }

    public void addLabel(GraphEdge edge, CoreEdgeLabelLayout label)
    {
        getLabelFactory().addEdgeLabel(edge, label);
    }

    /**
     * The factory that creates, adds and removes the text labels of this graph's realizers.
     */
    public LabelFactory getLabelFactory()
    {
        return labelFactory;
    }

    public String getLabelText(GraphNode node)
    {
        return getRealizer(node).getLabelText();
    }

    public void setLabelText(GraphNode node, String text)
    {
        getRealizer(node).setLabelText(text);
    }

    public String getLabelText(GraphEdge edge)
    {
        return getRealizer(edge).getLabelText();
    }

    public void setLabelText(GraphEdge edge, String text)
    {
        getRealizer(edge).setLabelText(text);
    }

    // Geometry of the whole graph.

    /**
     * The box of the nodes on the given layer, empty without any.
     */
    public Rectangle boundingBox(byte layer)
    {
        // box stays null until the first node on the layer, so the union starts from that node's
        // box and not from the origin.
        Rectangle2D box = null;

        for (GraphNode node : getNodeArray())
        {
            if (getRealizer(node).getLayer() == layer)
            {
                box = box == null ? getRealizer(node).getBoundingBox() : box.createUnion(getRealizer(node).getBoundingBox());
            }
        }

        // getBounds widens a fractional box to the enclosing integer rectangle.
        return box == null ? new Rectangle() : box.getBounds();
    }

    public void setLayerAll(byte layer)
    {
        // Sets the layer on every node realizer; edges are untouched.
        for (GraphNode node : getNodeArray())
        {
            getRealizer(node).setLayer(layer);
        }
    }

    /**
     * Moves the whole graph, bends included, so that its bounding box begins at (x, y); returns
     * the new bounding box.
     */
    public Rectangle setLocation(double x, double y)
    {
        Rectangle box = boundingBox();
        // Example: a box at (10, 20) moved to (0, 0) gives dx = -10 and dy = -20, applied to every
        // node and bend.
        double dx = x - box.x, dy = y - box.y;

        for (GraphNode node : getNodeArray())
        {
            moveBy(node, dx, dy);
        }

        // Bends move by the same offset so the edges keep their shape relative to the moved nodes.
        moveBends(bends(), dx, dy);
        return boundingBox();
    }

    public PositionCursor bends()
    {
        return bendCursor(bend -> true);
    }

    private PositionCursor bendCursor(Predicate<PathPoint> filter)
    {
        // Collected into a list first, so the cursor is a snapshot and does not follow bends added
        // or removed later.
        List<PathPoint> bends = new ArrayList<>();

        for (GraphEdge edge : getEdgeArray())
        {
            for (PathPoint bend : getRealizer(edge).bends)
            {
                if (filter.test(bend))
                {
                    bends.add(bend);
                }
            }
        }

        return new BendCursor(new DeferredSet(bends.iterator()));
    }

    /**
     * Cursor over bends.
     */
    public static class BendCursor extends app.lookup.NodeIterator
    {
        BendCursor(DeferredSet bends)
        {
            super(bends);
        }
    }

    public void moveNodes(NodeCursor2 nodes, double dx, double dy)
    {
        // Starts from toFirst, so a cursor already part way through is still covered in full.
        for (nodes.toFirst(); nodes.valid(); nodes.forward())
        {
            moveBy(nodes.getNode(), dx, dy);
        }
    }

    public void moveBends(PositionCursor bends, double dx, double dy)
    {
        // Each bend moves through its own moveBy, from the cursor's first entry.
        for (bends.toFirst(); bends.valid(); bends.forward())
        {
            ((PathPoint) bends.getObject()).moveBy(dx, dy);
        }
    }

    // Selection.

    public boolean isSelected(GraphNode node)
    {
        // Node and edge selection is the realizer's own flag; no separate set is kept for them.
        return getRealizer(node).isSelected();
    }

    public boolean isSelected(GraphEdge edge)
    {
        return getRealizer(edge).isSelected();
    }

    public boolean isSelected(TextItem label)
    {
        return label.isSelected();
    }

    public boolean isSelected(PathPoint bend)
    {
        return bend.isSelected();
    }

    public boolean isSelected(PortModel port)
    {
        return port.isSelected();
    }

    /**
     * Each change of a selection state fires a selection event with the item as its subject.
     */
    public void setSelected(GraphNode node, boolean selected)
    {
        // Fires only when the state actually changes, so repeating a call sends no second event;
        // the same holds for the other setSelected overloads.
        if (getRealizer(node).isSelected() != selected)
        {
            getRealizer(node).setSelected(selected);
            fireGraph2DSelectionEvent(node);
        }
    }

    public void setSelected(GraphEdge edge, boolean selected)
    {
        if (getRealizer(edge).isSelected() != selected)
        {
            getRealizer(edge).setSelected(selected);
            fireGraph2DSelectionEvent(edge);
        }
    }

    public void setSelected(TextItem label, boolean selected)
    {
        if (label.isSelected() != selected)
        {
            label.setSelected(selected);
            fireGraph2DSelectionEvent(label);
        }
    }

    public void setSelected(PathPoint bend, boolean selected)
    {
        if (bend.isSelected() != selected)
        {
            bend.setSelected(selected);
            fireGraph2DSelectionEvent(bend);
        }
    }

    public void setSelected(PortModel port, boolean selected)
    {
        if (port.isSelected() != selected)
        {
            // The port's flag and the selectedPorts set change together here, before the event
            // fires, so listeners see both updated.
            port.setSelected(selected);

            if (selected)
            {
                selectedPorts.add(port);
            }
            else
            {
                selectedPorts.remove(port);
            }

            fireGraph2DSelectionEvent(port);
        }
    }

    public void setSelected(NodeCursor2 nodes, boolean selected)
    {
        for (nodes.toFirst(); nodes.valid(); nodes.forward())
        {
            setSelected(nodes.getNode(), selected);
        }
    }

    public void setSelected(EdgeCursor2 edges, boolean selected)
    {
        for (edges.toFirst(); edges.valid(); edges.forward())
        {
            setSelected(edges.getEdge(), selected);
        }
    }

    public void setBendsSelected(PositionCursor bends, boolean selected)
    {
        for (bends.toFirst(); bends.valid(); bends.forward())
        {
            setSelected((PathPoint) bends.getObject(), selected);
        }
    }

    public void setBendsSelected(GraphEdge edge, boolean selected)
    {
        for (PathPoint bend : getRealizer(edge).bends)
        {
            setSelected(bend, selected);
        }
    }

    public void setBendsSelected(EdgeCursor2 edges, boolean selected)
    {
        for (edges.toFirst(); edges.valid(); edges.forward())
        {
            setBendsSelected(edges.getEdge(), selected);
        }
    }

    public void selectAllNodesAndBends(boolean selected)
    {
        // Edges, labels and ports keep their state.
        setSelected(nodes(), selected);
        setBendsSelected(bends(), selected);
    }

    public NodeCursor2 selectedNodes()
    {
        List<GraphNode> selected = new ArrayList<>();

        for (GraphNode node : getNodeArray())
        {
            if (isSelected(node))
            {
                selected.add(node);
            }
        }

        // A snapshot: nodes selected after this call are not in the cursor.
        return new NodeList2(selected.iterator()).newCursor();
    }

    public EdgeCursor2 selectedEdges()
    {
        List<GraphEdge> selected = new ArrayList<>();

        for (GraphEdge edge : getEdgeArray())
        {
            if (isSelected(edge))
            {
                selected.add(edge);
            }
        }

        return new EntryList(selected.iterator()).newCursor();
    }

    public PositionCursor selectedBends()
    {
        return bendCursor(PathPoint::isSelected);
    }

    public PositionCursor selectedLabels()
    {
        // Only labels selected at this call, node labels first, then edge labels.
        return new DeferredSet(labels(true).iterator()).cursor();
    }

    /**
     * The labels of all realizers, or only the selected ones.
     */
    private List<TextItem> labels(boolean selectedOnly)
    {
        List<TextItem> labels = new ArrayList<>();

        for (GraphNode node : getNodeArray())
        {
            labels.addAll(getRealizer(node).labels);
        }

        for (GraphEdge edge : getEdgeArray())
        {
            labels.addAll(getRealizer(edge).labels);
        }

        // Filtering happens after collection; with selectedOnly false nothing is removed, and the
        // order stays node labels in node order, then edge labels.
        labels.removeIf(label -> selectedOnly && !label.isSelected());
        return labels;
    }

    public void unselectNodes()
    {
        setSelected(nodes(), false);
    }

    public void unselectEdges()
    {
        setSelected(edges(), false);
    }

    public void unselectBends()
    {
        setBendsSelected(bends(), false);
    }

    public void unselectLabels()
    {
        for (TextItem label : labels(true))
        {
            setSelected(label, false);
        }
    }

    public void unselectNodePorts()
    {
        // Loops over an array copy because setSelected removes each port from selectedPorts;
        // iterating the set itself would throw ConcurrentModificationException.
        for (PortModel port : selectedPorts.toArray(new PortModel[0]))
        {
            setSelected(port, false);
        }
    }

    public void unselectAll()
    {
        // Each step fires one selection event per item that actually changes.
        unselectNodes();
        unselectEdges();
        unselectBends();
        unselectLabels();
        unselectNodePorts();
    }

    private int selectionSize()
    {
        // Builds every selection cursor just to count, so its cost grows with the whole graph; a
        // single selected bend and nothing else gives 1.
        return selectedNodes().size() + selectedEdges().size() + selectedBends().size() + selectedLabels().size() + selectedPorts.size();
    }

    public boolean isSelectionEmpty()
    {
        return selectionSize() == 0;
    }

    public boolean isSelectionSingleton()
    {
        return selectionSize() == 1;
    }

    /**
     * Removes the selected edges, then the selected nodes with their edges, then the selected
     * bends.
     */
    public void removeSelection()
    {
        // Edges go before nodes because the selected-edge snapshot would otherwise hold edges
        // already removed along with their nodes.
        for (EdgeCursor2 c = selectedEdges(); c.valid(); c.forward())
        {
            removeEdge(c.getEdge());
        }

        for (NodeCursor2 c = selectedNodes(); c.valid(); c.forward())
        {
            removeNode(c.getNode());
        }

        // selectedBends is built only now, from the edges that remain, so bends of edges removed
        // above are not visited.
        for (PositionCursor c = selectedBends(); c.valid(); c.forward())
        {
            ((PathPoint) c.getObject()).owner.removeBend((PathPoint) c.getObject());
        }
    }

    public void selectBoxContent(Rectangle box)
    {
        selectBoxContent(box.x, box.y, box.width, box.height);
    }

    /**
     * Selects the nodes whose boxes and the bends that lie wholly inside the rectangle.
     */
    public void selectBoxContent(double x, double y, double width, double height)
    {
        Rectangle2D box = new Rectangle2D.Double(x, y, width, height);

        for (GraphNode node : getNodeArray())
        {
            // Rectangle2D.contains needs the whole node box inside; a node that only overlaps is
            // left alone, and nothing already selected is cleared.
            if (box.contains(getRealizer(node).getBoundingBox()))
            {
                setSelected(node, true);
            }
        }

        for (PositionCursor c = bends(); c.valid(); c.forward())
        {
            PathPoint bend = (PathPoint) c.getObject();

            if (box.contains(bend.getX(), bend.getY()))
            {
                setSelected(bend, true);
            }
        }
    }

    // Hit test.

    public HitInfoDelegate getHitInfo(double x, double y)
    {
        return getHitInfo(x, y, true);
    }

    /**
     * The first thing at the point, in this order: a bend (if asked for), a node (the last created
     * first), an edge, a label.
     */
    public HitInfoDelegate getHitInfo(double x, double y, boolean hitBends)
    {
        if (hitBends)
        {
            // Bends are tested before nodes, so a bend over a node wins; the test uses <=, so a
            // point exactly HIT_DISTANCE away still hits.
            for (PositionCursor c = bends(); c.valid(); c.forward())
            {
                PathPoint bend = (PathPoint) c.getObject();

                if (Math.hypot(bend.getX() - x, bend.getY() - y) <= ColorAnimator.HIT_DISTANCE)
                {
                    return new HitInfoDelegate(bend);
                }
            }
        }

        GraphNode[] nodes = getNodeArray();

        // Walks backwards, so among overlapping nodes the later one in the node array wins.
        for (int i = nodes.length - 1; i >= 0; i--)
        {
            if (getRealizer(nodes[i]).contains(x, y))
            {
                return new HitInfoDelegate(nodes[i]);
            }
        }

        for (GraphEdge edge : getEdgeArray())
        {
            if (getRealizer(edge).contains(x, y))
            {
                return new HitInfoDelegate(edge);
            }
        }

        for (TextItem label : labels(false))
        {
            if (label.contains(x, y))
            {
                return new HitInfoDelegate(label);
            }
        }

        // A miss still returns a HitInfoDelegate, wrapping null rather than being null.
        return new HitInfoDelegate(null);
    }

    // Views and drawables.

    public URL getURL()
    {
        return url;
    }

    public void setURL(URL url)
    {
        this.url = url;
    }

    public GraphOwner getHierarchyManager()
    {
        return hierarchyManager;
    }

    public void setHierarchyManager(GraphOwner hierarchyManager)
    {
        this.hierarchyManager = hierarchyManager;
    }

    public void addDrawable(Paintable drawable)
    {
        drawables.add(drawable);
    }

    public void removeDrawable(Paintable drawable)
    {
        drawables.remove(drawable);
    }

    public PositionCursor drawables()
    {
        return new DeferredSet(drawables.iterator()).cursor();
    }

    /**
     * Adds the view; the first one becomes the current view.
     */
    public void registerView(DocumentView view)
    {
        // A view already registered is not added twice, but it still becomes current if there is
        // no current view.
        if (!views.contains(view))
        {
            views.add(view);
        }

        if (currentView == null)
        {
            currentView = view;
        }
    }

    public void removeView(DocumentView view)
    {
        views.remove(view);

        if (currentView == view)
        {
            // Removing the current view hands the role to the first remaining view, or to null
            // when none is left.
            currentView = views.isEmpty() ? null : views.get(0);
        }
    }

    public PositionCursor getViews()
    {
        return new DeferredSet(views.iterator()).cursor();
    }

    public DocumentView getCurrentView()
    {
        return currentView;
    }

    /**
     * Makes the view current, registering it if it is not yet.
     */
    public void setCurrentView(DocumentView view)
    {
        registerView(view);
        // registerView makes a view current only when there is none, so the view is set here
        // explicitly.
        currentView = view;
    }

    public void updateViews()
    {
        // Loops over an array copy so a view may register or remove views while it updates.
        for (DocumentView view : views.toArray(new DocumentView[0]))
        {
            view.updateView();
        }
    }

    public void updateViews(double x, double y, double width, double height)
    {
        for (DocumentView view : views.toArray(new DocumentView[0]))
        {
            view.updateView(x, y, width, height);
        }
    }

    public void fitGraph2DView()
    {
        // Only the current view is fitted; with no view registered nothing happens.
        if (currentView != null)
        {
            currentView.fitContent();
        }
    }

    // Realizer backup.

    public RealizerBackup getBackupRealizersHandler()
    {
        return backupHandler;
    }

    public void setBackupRealizersHandler(RealizerBackup handler)
    {
        backupHandler = handler;
    }

    public void backupRealizers()
    {
        // Nodes, then edges; each call does nothing while no backup handler is set.
        backupRealizers(nodes());
        backupRealizers(edges());
    }

    public void backupRealizers(NodeCursor2 nodes)
    {
        if (backupHandler != null)
        {
            backupHandler.backupRealizers(this, nodes);
        }
    }

    public void backupRealizers(EdgeCursor2 edges)
    {
        if (backupHandler != null)
        {
            backupHandler.backupRealizers(this, edges);
        }
    }

    // Listeners.

    public void addGraph2DSelectionListener(ChangeListener listener)
    {
        selectionListeners.add(listener);
    }

    public void removeGraph2DSelectionListener(ChangeListener listener)
    {
        selectionListeners.remove(listener);
    }

    public java.util.Iterator getGraph2DSelectionListeners()
    {
        // The iterator runs over a copy, so removing through it or changing the listeners later
        // does not affect it.
        return new ArrayList<>(selectionListeners).iterator();
    }

    /**
     * Tells the selection listeners that the selection state of the subject (the graph if null)
     * changed.
     */
    public void fireGraph2DSelectionEvent(Object subject)
    {
        // ChangeEvent rejects a null source, so the graph is used in its place.
        ChangeEvent event = new ChangeEvent(subject == null ? this : subject);

        // The array copy lets a listener remove itself while being notified.
        for (ChangeListener listener : selectionListeners.toArray(new ChangeListener[0]))
        {
            listener.stateChanged(event);
        }
    }

    public void addGraph2DListener(PropertyChangeListener listener)
    {
        graphListeners.add(listener);
    }

    public void removeGraph2DListener(PropertyChangeListener listener)
    {
        graphListeners.remove(listener);
    }

    public java.util.Iterator getGraph2DListeners()
    {
        return new ArrayList<>(graphListeners).iterator();
    }

    /**
     * Tells the graph listeners that a property of the subject (the graph if null) changed.
     */
    public void fireGraph2DEvent(Object subject, String property, Object oldValue, Object newValue)
    {
        // PropertyChangeEvent also rejects a null source, so the graph is used in its place.
        PropertyChangeEvent event = new PropertyChangeEvent(subject == null ? this : subject, property, oldValue, newValue);

        for (PropertyChangeListener listener : graphListeners.toArray(new PropertyChangeListener[0]))
        {
            listener.propertyChange(event);
        }
    }

    /**
     * Copies of a view graph are view graphs; each element of a copy gets a copy of the original's
     * realizer, and the copy the defaults of the original.
     */
    static class ViewGraphCopyFactory implements EdgeFactory
    {
        public GraphNode createNode(GraphBuilder owner, GraphNode node)
        {
            // Only when both graphs are view graphs does the copy get a copy of the original
            // realizer; otherwise the builder's plain addNode is used.
            return owner instanceof GraphContext && node.getGraph() instanceof GraphContext
                ? ((GraphContext) owner).createNode(((GraphContext) node.getGraph()).getRealizer(node).createCopy())
                : owner.addNode();
        }

        public GraphEdge createEdge(GraphBuilder owner, GraphNode source, GraphNode target, GraphEdge edge)
        {
            // Same rule for edges, with the original edge's owner checked.
            return owner instanceof GraphContext && edge.getOwner() instanceof GraphContext
                ? ((GraphContext) owner).createEdge(source, target, ((GraphContext) edge.getOwner()).getRealizer(edge).createCopy())
                : owner.connect(source, target);
        }

        public GraphBuilder createBuilder()
        {
            return new GraphContext();
        }

        public void copyInto(GraphBuilder source, GraphBuilder target)
        {
            // Defaults are copied, not shared, so the two graphs can change their templates
            // separately.
            if (source instanceof GraphContext && target instanceof GraphContext)
            {
                ((GraphContext) target).defaultNodeRealizer = ((GraphContext) source).defaultNodeRealizer.createCopy();
                ((GraphContext) target).defaultEdgeRealizer = ((GraphContext) source).defaultEdgeRealizer.createCopy();
            }
        }

        public void copyInto(GraphBuilder source, GraphBuilder target, Map nodes, Map edges)
        {
        }
    }

    // Painting into a view.

    /**
     * Paints the graph into the view: the edge realizers, then the node realizers, then the view's
     * paintables.
     */
    public void render(ContentRenderer view)
    {
        // Edges are painted first, so nodes are drawn over the edge ends and the view's paintables
        // over both.
        java.awt.Graphics2D g = view.createGraphics();

        for (EdgeCursor2 edges = edges(); edges.valid(); edges.forward())
        {
            getRealizer(edges.getEdge()).paint(g);
        }

        for (NodeCursor2 nodes = nodes(); nodes.valid(); nodes.forward())
        {
            getRealizer(nodes.getNode()).paint(g);
        }

        view.paintPaintables(g);
        // The graphics come from createGraphics for this call and are released here.
        g.dispose();
    }
}
