/*
 * Layout data lives in side maps keyed by node or edge, and nodeLayout and edgeLayout create an
 * entry on first access, so every getter and setter works on any element without setup. Edge ends
 * are stored relative to the centres of their end nodes and turned into absolute points on demand,
 * so moving a node carries its edge ends along while the bends keep their absolute places. Labels
 * are kept as one array per owner, together with a reverse map from each label to its owner.
 */
package engine.layout;

import app.geom.PortPlacement;
import app.lookup.DeferredSet;
import app.lookup.EdgeCursor2;
import app.lookup.EntryList;
import app.lookup.GraphBuilder;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import app.lookup.NodeCursor2;
import engine.geom.NodeBox;
import engine.geom.PointPathBox;
import graphlib.geom.BoxRect;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Graph being laid out: keeps a box for each node, a path for each edge (ports relative to the
 * centres of its ends, and bends) and the label layouts of both. A new node is 30 by 30 at the
 * origin; a new edge runs straight from centre to centre.
 */
public class OrthogonalGraph extends GraphBuilder
{
    /**
     * Filled lazily by nodeLayout and edgeLayout, not when elements are created.
     */
    private final Map<GraphNode, CoreNodeLayout> nodeLayouts = new HashMap<>();
    private final Map<GraphEdge, CoreEdgeLayout> edgeLayouts = new HashMap<>();
    /**
     * Maps each owner to the array of its labels; the runtime type of that array,
     * CoreNodeLabelLayout[] or CoreEdgeLabelLayout[], is fixed by the first addLabel and is what
     * lets the typed getters cast it back.
     */
    private final Map<Object, Object[]> labels = new HashMap<>();
    /**
     * Reverse of labels: each label object to its node or edge, read by nodeFeature and
     * edgeFeature.
     */
    private final Map<Object, Object> labelOwners = new HashMap<>();

    public OrthogonalGraph()
    {
        // Copies of this graph go through the layout-aware factory, which builds OrthogonalGraph
        // targets and carries boxes, paths and labels over.
        setGraphCopyFactory(new CoreLayoutGraphCopyFactory());
    }

    public CoreNodeLayout nodeLayout(GraphNode node)
    {
        // Creates a 30 by 30 layout at the origin on first access, so reads never return null.
        return nodeLayouts.computeIfAbsent(node, n -> new CoreNodeLayout());
    }

    public CoreEdgeLayout edgeLayout(GraphEdge edge)
    {
        // Default path: both relative ports at (0, 0), that is at the end centres, with no bends;
        // source and target share one PortPlacement object until either is set.
        return edgeLayouts.computeIfAbsent(edge, e -> new CoreEdgeLayout());
    }

    public CoreNodeLayout nodeLayoutOf(Object node)
    {
        return nodeLayout((GraphNode) node);
    }

    public CoreEdgeLayout edgeLayoutOf(Object edge)
    {
        return edgeLayout((GraphEdge) edge);
    }

    public void addLabel(GraphNode node, CoreNodeLabelLayout label)
    {
        addLabel((Object) node, label, new CoreNodeLabelLayout[0]);
    }

    public void addLabel(GraphEdge edge, CoreEdgeLabelLayout label)
    {
        addLabel((Object) edge, label, new CoreEdgeLabelLayout[0]);
    }

    /**
     * Copies into an array one longer on each call. The empty argument only sets the element type,
     * because Arrays.copyOf keeps the runtime type of the array it copies. Adding the same label
     * twice lists it twice, and labelOwners then keeps the later owner.
     */
    private void addLabel(Object owner, Object label, Object[] empty)
    {
        Object[] old = labels.getOrDefault(owner, empty);
        Object[] all = Arrays.copyOf(old, old.length + 1);
        all[old.length] = label;
        labels.put(owner, all);
        labelOwners.put(label, owner);
    }

    public CoreNodeLabelLayout[] nodeLabelLayouts(GraphNode node)
    {
        // The clone stops callers from changing the stored array, though the label objects
        // themselves are shared.
        return (CoreNodeLabelLayout[]) labels.getOrDefault(node, new CoreNodeLabelLayout[0]).clone();
    }

    public CoreEdgeLabelLayout[] edgeLabelLayouts(GraphEdge edge)
    {
        return (CoreEdgeLabelLayout[]) labels.getOrDefault(edge, new CoreEdgeLabelLayout[0]).clone();
    }

    public CoreNodeLabelLayout[] nodeLabelLayoutsOf(Object node)
    {
        return nodeLabelLayouts((GraphNode) node);
    }

    public CoreEdgeLabelLayout[] edgeLabelLayoutsOf(Object edge)
    {
        return edgeLabelLayouts((GraphEdge) edge);
    }

    public GraphNode nodeFeature(CoreNodeLabelLayout label)
    {
        // Null for a label never passed to addLabel.
        return (GraphNode) labelOwners.get(label);
    }

    public GraphEdge edgeFeature(CoreEdgeLabelLayout label)
    {
        return (GraphEdge) labelOwners.get(label);
    }

    public double x(GraphNode node)
    {
        return nodeLayout(node).x;
    }

    public double y(GraphNode node)
    {
        return nodeLayout(node).y;
    }

    public double width(GraphNode node)
    {
        return nodeLayout(node).width;
    }

    public double height(GraphNode node)
    {
        return nodeLayout(node).height;
    }

    public double centerX(GraphNode node)
    {
        // Example: x 10 and width 30 give a centre at 25.
        return x(node) + width(node) / 2;
    }

    public double centerY(GraphNode node)
    {
        return y(node) + height(node) / 2;
    }

    public PortPlacement center(GraphNode node)
    {
        return new PortPlacement(centerX(node), centerY(node));
    }

    public PortPlacement location(GraphNode node)
    {
        return new PortPlacement(x(node), y(node));
    }

    public NodeBox size(GraphNode node)
    {
        return new NodeBox(width(node), height(node));
    }

    public BoxRect rectangle(GraphNode node)
    {
        return new BoxRect(x(node), y(node), width(node), height(node));
    }

    public void setCenter(GraphNode node, double x, double y)
    {
        // Turns the centre into an upper left corner using the current size, so set the size first
        // when changing both.
        setLocation(node, x - width(node) / 2, y - height(node) / 2);
    }

    public void setCenter(GraphNode node, PortPlacement center)
    {
        setCenter(node, center.x, center.y);
    }

    /**
     * Sets the size; the upper left corner stays.
     */
    public void setSize(GraphNode node, double width, double height)
    {
        // Goes through nodeLayout, so setting the size of an untouched node creates its layout.
        CoreNodeLayout layout = nodeLayout(node);
        layout.width = width;
        layout.height = height;
    }

    public void setSize(GraphNode node, NodeBox size)
    {
        setSize(node, size.width, size.height);
    }

    public void setLocation(GraphNode node, double x, double y)
    {
        CoreNodeLayout layout = nodeLayout(node);
        layout.x = x;
        layout.y = y;
    }

    public void setLocation(GraphNode node, PortPlacement location)
    {
        setLocation(node, location.x, location.y);
    }

    public void moveBy(GraphNode node, double dx, double dy)
    {
        setLocation(node, x(node) + dx, y(node) + dy);
    }

    public PortPlacement sourcePointRel(GraphEdge edge)
    {
        return edgeLayout(edge).sourcePoint;
    }

    public PortPlacement targetPointRel(GraphEdge edge)
    {
        return edgeLayout(edge).targetPoint;
    }

    public void setSourcePointRel(GraphEdge edge, PortPlacement point)
    {
        edgeLayout(edge).sourcePoint = point;
    }

    public void setTargetPointRel(GraphEdge edge, PortPlacement point)
    {
        edgeLayout(edge).targetPoint = point;
    }

    public PortPlacement sourcePointAbs(GraphEdge edge)
    {
        // Recomputed from the current node centre on every call; for a node at (0, 0), 30 by 30,
        // with relative point (15, 0), the result is (30, 15).
        return absolute(edge.getFrom(), sourcePointRel(edge));
    }

    public PortPlacement targetPointAbs(GraphEdge edge)
    {
        return absolute(edge.getTo(), targetPointRel(edge));
    }

    public void setSourcePointAbs(GraphEdge edge, PortPlacement point)
    {
        // Stored relative to the source node's centre as it is now, so moving the node later moves
        // this point with it.
        setSourcePointRel(edge, relative(edge.getFrom(), point));
    }

    public void setTargetPointAbs(GraphEdge edge, PortPlacement point)
    {
        setTargetPointRel(edge, relative(edge.getTo(), point));
    }

    public void setEndPointsAbs(GraphEdge edge, PortPlacement source, PortPlacement target)
    {
        // Source before target; for a self-loop both are measured from the same centre.
        setSourcePointAbs(edge, source);
        setTargetPointAbs(edge, target);
    }

    private PortPlacement absolute(GraphNode node, PortPlacement rel)
    {
        return new PortPlacement(centerX(node) + rel.x, centerY(node) + rel.y);
    }

    private PortPlacement relative(GraphNode node, PortPlacement abs)
    {
        return new PortPlacement(abs.x - centerX(node), abs.y - centerY(node));
    }

    /**
     * The absolute source point, the bends and the absolute target point.
     */
    public PointPathBox path(GraphEdge edge)
    {
        // A straight edge yields two points; the bends follow in stored order, already in absolute
        // coordinates.
        List<PortPlacement> points = new ArrayList<>();
        points.add(sourcePointAbs(edge));
        points.addAll(edgeLayout(edge).bends);
        points.add(targetPointAbs(edge));

        return new PointPathBox(points);
    }

    public DeferredSet pathList(GraphEdge edge)
    {
        PointPathBox path = path(edge);
        DeferredSet list = new DeferredSet();

        for (int i = 0; i < path.length(); i++)
        {
            list.add(path.getPoint(i));
        }

        return list;
    }

    /**
     * Takes the first point as the absolute source point, the last as the absolute target point and
     * the others as bends.
     */
    public void setPath(GraphEdge edge, PointPathBox path)
    {
        List<PortPlacement> points = new ArrayList<>();

        for (int i = 0; i < path.length(); i++)
        {
            points.add(path.getPoint(i));
        }

        setPath(edge, points);
    }

    public void setPath(GraphEdge edge, DeferredSet path)
    {
        List<PortPlacement> points = new ArrayList<>();

        // Any element that is not a PortPlacement makes this cast throw ClassCastException.
        for (Object point : path.toArray(new Object[path.size()]))
        {
            points.add((PortPlacement) point);
        }

        setPath(edge, points);
    }

    protected void setPath(GraphEdge edge, List<PortPlacement> points)
    {
        // Fewer than two points leave no target; the check runs before any change, so the edge
        // keeps its previous layout.
        if (points.size() < 2)
        {
            throw new IllegalArgumentException("a path needs a source and a target point");
        }

        // End points are set before the bends, and the bends go into a fresh list, so later
        // changes to the caller's list do not reach the edge.
        setEndPointsAbs(edge, points.get(0), points.get(points.size() - 1));
        edgeLayout(edge).bends = new ArrayList<>(points.subList(1, points.size() - 1));
    }

    /**
     * The end points and the bends, as path() gives them.
     */
    public PointPathBox points(GraphEdge edge)
    {
        return path(edge);
    }

    public DeferredSet pointList(GraphEdge edge)
    {
        return pathList(edge);
    }

    public void setPoints(GraphEdge edge, PointPathBox points)
    {
        setPath(edge, points);
    }

    public void setPoints(GraphEdge edge, DeferredSet points)
    {
        setPath(edge, points);
    }

    /**
     * The number of edges on the longest directed path; more than the node count when a cycle makes
     * the paths endless.
     */
    public int depth()
    {
        // Memo of the longest path from each node, shared across all start nodes so each node is
        // expanded once.
        Map<GraphNode, Integer> longest = new HashMap<>();
        int depth = 0;

        for (NodeCursor2 c = nodes(); c.valid(); c.forward())
        {
            depth = Math.max(depth, depth(c.getNode(), longest));
        }

        return depth;
    }

    private int depth(GraphNode node, Map<GraphNode, Integer> longest)
    {
        Integer known = longest.get(node);

        if (known == null)
        {
            // A node in progress holds nodeCount() as a marker, so a cycle that reaches it again
            // adds to that value; for a two-node cycle a to b to a, b gets 3 and a gets 4.
            longest.put(node, nodeCount());
            known = 0;

            for (NodeCursor2 c = node.successors(); c.valid(); c.forward())
            {
                known = Math.max(known, depth(c.getNode(), longest) + 1);
            }

            longest.put(node, known);
        }

        return known;
    }

    public EntryList edgeList()
    {
        return new EntryList(edges());
    }

    /**
     * The smallest rectangle holding every node box and every edge point; empty for an empty graph.
     */
    public Rectangle boundingBox()
    {
        // Starts null so the first node box seeds the union instead of a box at the origin.
        Rectangle2D box = null;

        for (NodeCursor2 c = nodes(); c.valid(); c.forward())
        {
            BoxRect r = rectangle(c.getNode());
            Rectangle2D nodeBox = new Rectangle2D.Double(r.getX(), r.getY(), r.getWidth(), r.getHeight());
            box = box == null ? nodeBox : box.createUnion(nodeBox);
        }

        for (EdgeCursor2 c = edges(); c.valid(); c.forward())
        {
            PointPathBox path = path(c.getEdge());

            for (int i = 0; i < path.length(); i++)
            {
                // Edge points widen the box made from the nodes wherever a bend or port lies
                // outside every node box.
                box.add(path.getPoint(i).x, path.getPoint(i).y);
            }
        }

        // getBounds gives the smallest integer rectangle enclosing the double box; for example, x
        // 0.5 with width 10 becomes x 0 with width 11.
        return box == null ? new Rectangle() : box.getBounds();
    }
}
