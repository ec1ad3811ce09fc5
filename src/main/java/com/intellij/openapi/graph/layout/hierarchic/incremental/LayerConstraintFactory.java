package com.intellij.openapi.graph.layout.hierarchic.incremental;

/**
 * Places nodes of one graph relative to other nodes' layers, or in the top or bottom layer. The
 * constraints are kept in the memento, which the layerer finds on the graph until dispose().
 */
public interface LayerConstraintFactory
{
    /**
     * The constraints live in the memento, and the layerer finds them on the graph only until
     * dispose(); keep the factory alive until the layering is done.
     */
    Object getMemento();

    void dispose();

    LayerConstraint addPlaceNodeBelowConstraint(Object node, Object side);

    LayerConstraint addPlaceNodeBelowConstraint(Object node, Object side, int priority);

    /**
     * The node goes at least cardinality layers below side.
     */
    LayerConstraint addPlaceNodeBelowConstraint(Object node, Object side, int priority, int cardinality);

    LayerConstraint addPlaceNodeAboveConstraint(Object node, Object side);

    LayerConstraint addPlaceNodeAboveConstraint(Object node, Object side, int priority);

    LayerConstraint addPlaceNodeAboveConstraint(Object node, Object side, int priority, int cardinality);

    /**
     * Both nodes end up in one layer.
     */
    LayerConstraint addPlaceNodeInSameLayerConstraint(Object sourceNode, Object targetNode);

    LayerConstraint addPlaceNodeAtTopConstraint(Object node);

    LayerConstraint addPlaceNodeAtBottomConstraint(Object node);

    /**
     * Removes every constraint that the node takes part in.
     */
    void removeConstraints(Object node);
}
