package app.graph.view;

import java.awt.geom.Rectangle2D;

import app.geom.DoubleInsets;

/**
 * How a view places the content of a layout box: the bounds and margin that the content needs,
 * and the refresh after the box changed. The view that shows the boxes hands it in.
 */
public interface ViewStrategy
{
    Rectangle2D getBounds(LayoutBox box);

    DoubleInsets getMargin(LayoutBox box);

    /**
     * Called after the box changed, so that the content can be placed anew.
     */
    void refresh(LayoutBox box);
}
