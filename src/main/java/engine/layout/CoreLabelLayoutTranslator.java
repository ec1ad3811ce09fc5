/*
 * Wraps the core run in three steps. First, give builds a NodeMap holding, for each owner, a fresh
 * array of its current label boxes and registers it under the key. Next, the core layouter reads
 * those arrays or replaces entries in them. Last, takeBack copies the entries into the label
 * layouts. Both providers are removed in a finally block even when the core run throws, but the
 * write-back runs only after a normal return. Translation and write-back are switched separately
 * for nodes and for edges.
 */
package engine.layout;

import app.geom.PortPlacement;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import app.lookup.PositionCursor;
import graphlib.base.NodeMap;
import graphlib.geom.BoxRect;

/**
 * Gives the core layouter the label boxes of the nodes and edges, and stores back the boxes it
 * leaves. During the core run, the data providers under NODE_LABEL_BOXES_KEY and
 * EDGE_LABEL_BOXES_KEY give for each node or edge a BoxRect[] of its labels in graph coordinates,
 * in which the core layouter may replace boxes. A relative write-back also stores the offset of
 * each box from its owner (a node's centre, an edge's source point) as the label's model parameter.
 * The plain label boxes carry no orientation, so the flipping and orientation flags are only kept.
 */
public class CoreLabelLayoutTranslator extends CoreAbstractLayoutStage
{
    /**
     * Key of the node label boxes; the graph carries it only while doLayout runs the core
     * layouter, and the edge key below works the same way.
     */
    public static final Object NODE_LABEL_BOXES_KEY = "engine.layout.CoreLabelLayoutTranslator.NODE_LABEL_BOXES_KEY";
    public static final Object EDGE_LABEL_BOXES_KEY = "engine.layout.CoreLabelLayoutTranslator.EDGE_LABEL_BOXES_KEY";

    /**
     * Stored and returned by their accessors, but read nowhere during a layout run.
     */
    private boolean autoFlipping, resettingNodeLabelOrientation, resettingEdgeLabelOrientation;
    /**
     * Whether boxes left by the core run are copied back into the node or edge label layouts; both
     * are on by default.
     */
    private boolean writeBackNodeLabels = true, writeBackEdgeLabels = true;
    /**
     * When set, the write-back also stores each box's offset from its owner as the model
     * parameter; both are off by default.
     */
    private boolean writeBackRelativeNodeLabelLocation, writeBackRelativeEdgeLabelLocation;
    /**
     * Whether node or edge label boxes are offered to the core layouter at all; turning one off
     * also skips that kind's write-back, since no map exists to take back from.
     */
    private boolean translateNodeLabels = true, translateEdgeLabels = true;

    public CoreLabelLayoutTranslator()
    {
        super(null);
    }

    public boolean canLayout(OrthogonalGraph graph)
    {
        // Adds no condition of its own and defers to the core check.
        return canLayoutCore(graph);
    }

    public void doLayout(OrthogonalGraph graph)
    {
        // Node boxes are gathered and registered before edge boxes; a null map marks a kind as not
        // translated, and that later blocks its write-back.
        NodeMap nodeBoxes = translateNodeLabels ? give(graph, NODE_LABEL_BOXES_KEY, graph.nodes()) : null;
        NodeMap edgeBoxes = translateEdgeLabels ? give(graph, EDGE_LABEL_BOXES_KEY, graph.edges()) : null;

        try
        {
            doLayoutCore(graph);
        }
        finally
        {
            // Both keys are removed in finally, so a core run that throws leaves no stale
            // providers on the graph.
            graph.removeDataProvider(NODE_LABEL_BOXES_KEY);
            graph.removeDataProvider(EDGE_LABEL_BOXES_KEY);
        }

        // The write-back reads the same NodeMap that was registered, so any box the core layouter
        // stored into an array entry arrives here.
        if (nodeBoxes != null && writeBackNodeLabels)
        {
            takeBack(graph, nodeBoxes, graph.nodes(), writeBackRelativeNodeLabelLocation);
        }

        if (edgeBoxes != null && writeBackEdgeLabels)
        {
            takeBack(graph, edgeBoxes, graph.edges(), writeBackRelativeEdgeLabelLocation);
        }
    }

    private static CoreLabelLayout[] labels(OrthogonalGraph graph, Object owner)
    {
        // Any owner that is not a GraphNode is cast to GraphEdge.
        return owner instanceof GraphNode ? graph.nodeLabelLayouts((GraphNode) owner) : graph.edgeLabelLayouts((GraphEdge) owner);
    }

    /**
     * Builds one array per owner in label order, so array index i matches label i; for example, a
     * node with two labels gets a BoxRect[2], and an owner without labels gets an empty array.
     */
    private static NodeMap give(OrthogonalGraph graph, Object key, PositionCursor owners)
    {
        NodeMap boxes = new NodeMap();

        for (; owners.valid(); owners.forward())
        {
            CoreLabelLayout[] labels = labels(graph, owners.getObject());
            BoxRect[] ownerBoxes = new BoxRect[labels.length];

            for (int i = 0; i < labels.length; i++)
            {
                ownerBoxes[i] = labels[i].getBox();
            }

            boxes.put(owners.getObject(), ownerBoxes);
        }

        graph.addDataProvider(key, boxes);

        return boxes;
    }

    private static void takeBack(OrthogonalGraph graph, NodeMap boxes, PositionCursor owners, boolean relative)
    {
        for (; owners.valid(); owners.forward())
        {
            Object owner = owners.getObject();
            // Null for an owner that was not in the graph when the boxes were given; the loop
            // condition then skips it.
            BoxRect[] ownerBoxes = (BoxRect[]) boxes.get(owner);
            CoreLabelLayout[] labels = labels(graph, owner);
            // The origin is a node's centre or an edge's absolute source point, both taken as they
            // stand after the core run.
            PortPlacement origin = owner instanceof GraphNode ? graph.center((GraphNode) owner) : graph.sourcePointAbs((GraphEdge) owner);

            // Only the first min(array length, label count) labels are updated, so an array that
            // is shorter or longer than the label list causes no index error.
            for (int i = 0; ownerBoxes != null && i < Math.min(ownerBoxes.length, labels.length); i++)
            {
                labels[i].setBox(ownerBoxes[i]);

                if (relative)
                {
                    // Offset of the box's x and y from the origin; for example, a box at (110, 40)
                    // on a node centred at (100, 50) stores (10, -10).
                    labels[i].setModelParameter(new PortPlacement(ownerBoxes[i].getX() - origin.x, ownerBoxes[i].getY() - origin.y));
                }
            }
        }
    }

    public boolean isAutoFlippingEnabled()
    {
        return autoFlipping;
    }

    public void setAutoFlippingEnabled(boolean enabled)
    {
        autoFlipping = enabled;
    }

    public boolean isResettingNodeLabelOrientation()
    {
        return resettingNodeLabelOrientation;
    }

    public void setResettingNodeLabelOrientation(boolean enabled)
    {
        resettingNodeLabelOrientation = enabled;
    }

    public boolean isResettingEdgeLabelOrientation()
    {
        return resettingEdgeLabelOrientation;
    }

    public void setResettingEdgeLabelOrientation(boolean enabled)
    {
        resettingEdgeLabelOrientation = enabled;
    }

    public boolean isWriteBackEdgeLabelsEnabled()
    {
        return writeBackEdgeLabels;
    }

    public void setWriteBackEdgeLabelsEnabled(boolean enabled)
    {
        writeBackEdgeLabels = enabled;
    }

    public boolean isWriteBackRelativeEdgeLabelLocationEnabled()
    {
        return writeBackRelativeEdgeLabelLocation;
    }

    public void setWriteBackRelativeEdgeLabelLocationEnabled(boolean enabled)
    {
        writeBackRelativeEdgeLabelLocation = enabled;
    }

    public boolean isWriteBackNodeLabelsEnabled()
    {
        return writeBackNodeLabels;
    }

    public void setWriteBackNodeLabelsEnabled(boolean enabled)
    {
        writeBackNodeLabels = enabled;
    }

    public boolean isWriteBackRelativeNodeLabelLocationEnabled()
    {
        return writeBackRelativeNodeLabelLocation;
    }

    public void setWriteBackRelativeNodeLabelLocationEnabled(boolean enabled)
    {
        writeBackRelativeNodeLabelLocation = enabled;
    }

    public boolean isTranslateNodeLabelsEnabled()
    {
        return translateNodeLabels;
    }

    public void setTranslateNodeLabelsEnabled(boolean enabled)
    {
        translateNodeLabels = enabled;
    }

    public boolean isTranslateEdgeLabelsEnabled()
    {
        return translateEdgeLabels;
    }

    public void setTranslateEdgeLabelsEnabled(boolean enabled)
    {
        translateEdgeLabels = enabled;
    }
}
