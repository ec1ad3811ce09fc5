package app.graph.view;

import java.awt.geom.Rectangle2D;

import app.geom.DoubleInsets;

/**
 * The bounds of a group painter, which can be expanded to show its content.
 */
public interface ExpandableBounds
{
    /**
     * GroupPainter passes its expanded state on to this.
     */
    void setExpanded(boolean expanded);

    boolean isExpanded();

    Rectangle2D getBounds();

    DoubleInsets getMargin();

    void setMargin(DoubleInsets margin);
}
