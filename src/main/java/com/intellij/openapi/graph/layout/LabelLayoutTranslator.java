/*
 * Extends LayoutStage, so an implementation wraps a core layouter given through setCoreLayouter.
 * The interface itself adds only boolean switches, each read by an is-method and written by a
 * matching set-method: auto flipping, resetting node or edge label orientation, writing back node
 * or edge labels and their relative locations, and translating node or edge labels.
 */
package com.intellij.openapi.graph.layout;

/**
 * Gives its core layouter the label boxes of the graph and stores back what it leaves.
 */
public interface LabelLayoutTranslator extends LayoutStage
{
    boolean isAutoFlippingEnabled();

    void setAutoFlippingEnabled(boolean b);

    boolean isResettingNodeLabelOrientation();

    void setResettingNodeLabelOrientation(boolean b);

    boolean isResettingEdgeLabelOrientation();

    void setResettingEdgeLabelOrientation(boolean b);

    boolean isWriteBackEdgeLabelsEnabled();

    void setWriteBackEdgeLabelsEnabled(boolean b);

    boolean isWriteBackRelativeEdgeLabelLocationEnabled();

    void setWriteBackRelativeEdgeLabelLocationEnabled(boolean b);

    boolean isWriteBackNodeLabelsEnabled();

    void setWriteBackNodeLabelsEnabled(boolean b);

    boolean isWriteBackRelativeNodeLabelLocationEnabled();

    void setWriteBackRelativeNodeLabelLocationEnabled(boolean b);

    boolean isTranslateNodeLabelsEnabled();

    void setTranslateNodeLabelsEnabled(boolean b);

    boolean isTranslateEdgeLabelsEnabled();

    void setTranslateEdgeLabelsEnabled(boolean b);
}
