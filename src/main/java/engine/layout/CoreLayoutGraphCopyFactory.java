package engine.layout;

import app.copy.EdgeFactory;
import app.lookup.GraphBuilder;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import java.util.Map;

/**
 * Copy factory of layout graphs: the copy of a node gets the original's box and labels, the copy
 * of an edge its path and labels. Elements of a graph that is not an OrthogonalGraph are copied
 * without layout.
 */
public class CoreLayoutGraphCopyFactory implements EdgeFactory
{
    public GraphNode createNode(GraphBuilder owner, GraphNode node)
    {
        GraphNode copy = owner.addNode();

        // Only when both graphs are layout graphs does the copy get layout from here.
        if (owner instanceof OrthogonalGraph && node.getGraph() instanceof OrthogonalGraph)
        {
            OrthogonalGraph from = (OrthogonalGraph) node.getGraph(), to = (OrthogonalGraph) owner;
            // The order of these two calls is free: setSize keeps the upper left corner, and the
            // location is set absolutely.
            to.setSize(copy, from.size(node));
            to.setLocation(copy, from.location(node));

            for (CoreNodeLabelLayout label : from.nodeLabelLayouts(node))
            {
                to.addLabel(copy, copy(label));
            }
        }

        return copy;
    }

    public GraphEdge createEdge(GraphBuilder owner, GraphNode source, GraphNode target, GraphEdge edge)
    {
        GraphEdge copy = owner.connect(source, target);

        if (owner instanceof OrthogonalGraph && edge.getOwner() instanceof OrthogonalGraph)
        {
            OrthogonalGraph from = (OrthogonalGraph) edge.getOwner(), to = (OrthogonalGraph) owner;
            // The path carries the bends, read and written through each graph's own path calls.
            to.setPath(copy, from.path(edge));
            // Set after setPath, which turns the ends into offsets from the copy's node centres;
            // these lines put back the original offsets, so the ports match even where the copied
            // nodes sit elsewhere.
            to.setSourcePointRel(copy, from.sourcePointRel(edge));
            to.setTargetPointRel(copy, from.targetPointRel(edge));

            for (CoreEdgeLabelLayout label : from.edgeLabelLayouts(edge))
            {
                to.addLabel(copy, copy(label));
            }
        }

        return copy;
    }

    private static LabelLayoutBox copy(CoreLabelLayout label)
    {
        // Each copy gets its own LabelLayoutBox, so setting a copied label's box or parameter
        // leaves the original alone.
        LabelLayoutBox copy = new LabelLayoutBox(label.getBox());
        copy.setModelParameter(label.getModelParameter());

        return copy;
    }

    public GraphBuilder createBuilder()
    {
        // Graphs built by this factory are layout graphs.
        return new OrthogonalGraph();
    }

    /**
     * A layout graph holds no graph-wide layout data, so there is nothing to copy before the
     * elements.
     */
    public void copyInto(GraphBuilder source, GraphBuilder target)
    {
    }

    /**
     * Nor after them.
     */
    public void copyInto(GraphBuilder source, GraphBuilder target, Map nodes, Map edges)
    {
    }
}
