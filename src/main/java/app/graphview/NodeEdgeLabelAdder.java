package app.graphview;

import java.awt.Insets;

import app.geom.LabelParams;
import app.layout.DefaultEdgeLabelModel;
import app.layout.DefaultNodeLabelModel;
import app.layout.EdgeLabelModel;
import app.layout.LabelFactory;
import app.layout.LabelPlacement;
import app.layout.NodeLabelModel;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import engine.layout.CoreEdgeLabelLayout;
import engine.layout.CoreNodeLabelLayout;
import engine.layout.OrthogonalGraph;

/**
 *  Label factory that adds, removes and creates node and edge labels
 *  through the painters of the managed {@link GraphContext}.
 */
class NodeEdgeLabelAdder implements LabelFactory {
    private final GraphContext graph;


    /**
     * Made by the graph, which hands it out.
     */
    NodeEdgeLabelAdder(GraphContext graph) {
        this.graph = graph;
    }


    /**
     * Returns the graph this factory works on.
     */
    public OrthogonalGraph getGraph() {
        return this.graph;
    }


    /**
     *  Adds the specified label to the specified node.
     *  @param node the node
     *  @param label the label to be added
     *  @throws IllegalArgumentException if the label is not a node text label or has already been added.
     */
    public void addNodeLabel(GraphNode node, CoreNodeLabelLayout label) {
        // Only NodeTextLabel instances are accepted; a label already held by its painter is
        // rejected before it is added to the node's painter.
        if (!(label instanceof NodeTextLabel)) {
            throw new IllegalArgumentException(label + " is not instance of y.view.NodeLabel");
        }

        NodeTextLabel nodeLabel = (NodeTextLabel) label;
        ConfigurablePainter realizer = nodeLabel.getPainter();
        if (realizer != null) {
            int i = 0;
            int len = realizer.labelCount();
            while (true) {
                if (ConfigurablePainter.branchFlag || i >= len) {
                    break;
                }

                if (realizer.getLabel(i) == nodeLabel) {
                    throw new IllegalArgumentException("NodeLabelLayout already added!");
                }

                i++;
            }
        }

        ((GraphContext) getGraph()).getRealizer(node).addLabel(nodeLabel);
    }


    /**
     *  Removes the specified label from the specified node.
     *  @param node the node to modify
     *  @param label  the label to be removed
     *  @throws IllegalArgumentException if the label is not a node text label.
     */
    public void removeNodeLabel(GraphNode node, CoreNodeLabelLayout label) {
        if (label instanceof NodeTextLabel) {
            ConfigurablePainter realizer = ((GraphContext) getGraph()).getRealizer(node);
            realizer.removeLabel((NodeTextLabel) label);
        } else {
            throw new IllegalArgumentException(label + " is not instance of y.view.NodeLabel");
        }
    }


    /**
     *  Creates a text node label for the specified node using the default label model.
     *  @param node the node the label should be created for
     *  @param params the desired text and optional parameters
     */
    public CoreNodeLabelLayout createNodeLabel(GraphNode node, LabelParams params) {
        return createNodeLabel(node, params, new DefaultNodeLabelModel());
    }


    /**
     *  Creates a text node label for the specified node and configures it appropriately.
     *  @param node the node the label should be created for
     *  @param params the desired text and optional parameters
     *  @param model the model that is used to set up the new label
     */
    public CoreNodeLabelLayout createNodeLabel(GraphNode node, LabelParams params, NodeLabelModel model) {
        GraphContext graph = (GraphContext) getGraph();
        ConfigurablePainter realizer = graph.getRealizer(node);
        NodeTextLabel nodeLabel = realizer.createLabel();
        // New labels get size policy 4, zero insets, the given text and style, and model
        // parameters built from the node's layout.
        nodeLabel.setSizePolicy((byte) 4);
        nodeLabel.setInsets(new Insets(0, 0, 0, 0));

        nodeLabel.setTextAndStyle(params.getText(), params.getStyle());
        Object parameter = model.createParameter(params, graph.nodeLayoutOf(node));

        nodeLabel.setModel(model, parameter);

        return nodeLabel;
    }


    /**
     *  Adds the specified label to the specified edge.
     *  @param edge the edge to modify
     *  @param label the text label to be added
     *  @throws IllegalArgumentException if the label is not an edge text label or has already been added.
     */
    public void addEdgeLabel(GraphEdge edge, CoreEdgeLabelLayout label) {
        // Rejects a label that its animator already holds; the label is then attached to the given
        // edge's animator.
        if (label instanceof EdgeTextLabel) {
            ColorAnimator realizer = ((EdgeTextLabel) label).getAnimator();
            if (realizer != null) {
                int i = 0;
                int len = realizer.labelCount();
                while (true) {
                    if (ConfigurablePainter.branchFlag || i >= len) {
                        break;
                    }

                    if (realizer.getLabel(i) == label) {
                        throw new IllegalArgumentException("EdgeLabelLayout already added!");
                    }

                    i++;
                }
            }

            ((GraphContext) getGraph()).getRealizer(edge).addLabel((EdgeTextLabel) label);
        } else {
            throw new IllegalArgumentException(label + " is not instance of y.view.EdgeLabel");
        }
    }


    /**
     *  Removes the specified label from the specified edge.
     *  @param edge the edge to modify
     *  @param label the text label to be removed
     *  @throws IllegalArgumentException if the label is not an edge text label.
     */
    public void removeEdgeLabel(GraphEdge edge, CoreEdgeLabelLayout label) {
        if (label instanceof EdgeTextLabel) {
            ColorAnimator realizer = ((GraphContext) getGraph()).getRealizer(edge);
            realizer.removeLabel((EdgeTextLabel) label);
        } else {
            throw new IllegalArgumentException(label + " is not instance of y.view.EdgeLabel");
        }
    }


    /**
     *  Creates a text edge label for the specified edge using the default label model.
     *  @param edge the edge the label should be created for
     *  @param params the desired text and optional parameters
     */
    public CoreEdgeLabelLayout createEdgeLabel(GraphEdge edge, LabelParams params) {
        return createEdgeLabel(edge, params, new DefaultEdgeLabelModel(), null);
    }


    /**
     *  Creates a text edge label for the specified edge and configures it appropriately.
     *  @param edge the edge the label should be created for
     *  @param params the desired text and optional parameters
     *  @param model the model that is used to set up the new label
     *  @param position the placement of the label; ignored if <tt>null</tt>
     */
    public CoreEdgeLabelLayout createEdgeLabel(GraphEdge edge, LabelParams params,
                                               EdgeLabelModel model, LabelPlacement position) {
        GraphContext graph = (GraphContext) getGraph();
        ColorAnimator realizer = graph.getRealizer(edge);
        EdgeTextLabel edgeLabel = realizer.createLabel();
        edgeLabel.setSizePolicy((byte) 4);
        edgeLabel.setInsets(new Insets(0, 0, 0, 0));
        edgeLabel.setTextAndStyle(params.getText(), params.getStyle());
        // Model parameters come from the edge layout and the shapes of both end nodes. A null
        // position leaves the model's default placement in place.
        Object parameter = model.createParameter(params, graph.edgeLayoutOf(edge),
                graph.nodeLayoutOf(edge.getFrom()),
                graph.nodeLayoutOf(edge.getTo()));
        edgeLabel.setModel(model, parameter);

        if (position != null) {
            edgeLabel.setPlacement(position);
        }

        return edgeLabel;
    }
}
