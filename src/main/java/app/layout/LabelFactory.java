/*
 * Contract for label bookkeeping on the OrthogonalGraph that getGraph returns: node labels and
 * edge labels each get create, add and remove operations, and creation can take an explicit label
 * model.
 */
package app.layout;

import app.geom.LabelParams;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import engine.layout.CoreEdgeLabelLayout;
import engine.layout.CoreNodeLabelLayout;
import engine.layout.OrthogonalGraph;

/**
 * Creates, adds and removes the labels of a layout graph's nodes and edges.
 */
public interface LabelFactory
{
    OrthogonalGraph getGraph();

    void addNodeLabel(GraphNode node, CoreNodeLabelLayout label);

    void removeNodeLabel(GraphNode node, CoreNodeLabelLayout label);

    CoreNodeLabelLayout createNodeLabel(GraphNode node, LabelParams params);

    CoreNodeLabelLayout createNodeLabel(GraphNode node, LabelParams params, NodeLabelModel model);

    void addEdgeLabel(GraphEdge edge, CoreEdgeLabelLayout label);

    void removeEdgeLabel(GraphEdge edge, CoreEdgeLabelLayout label);

    CoreEdgeLabelLayout createEdgeLabel(GraphEdge edge, LabelParams params);

    /**
     * The placement's ratio runs along the path from source to target; for example, 0.5 is
     * halfway, the value DefaultEdgeLabelModel produces.
     */
    CoreEdgeLabelLayout createEdgeLabel(GraphEdge edge, LabelParams params, EdgeLabelModel model, LabelPlacement placement);
}
