package app.graphview;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.geom.Point2D;

import javax.swing.JComponent;

/**
 * The canvas of a {@link ContentRenderer}: the component the graph is painted on, which turns its
 * pixels into graph coordinates and receives the mouse wheel.
 */
public class GraphViewport extends JComponent
{
    private final ContentRenderer view;

    GraphViewport(ContentRenderer view)
    {
        this.view = view;
    }

    /**
     * Pixel to graph: the view position plus the pixel offset divided by the zoom. At position x
     * 100 and zoom 2, pixel 50 maps to 125.
     */
    public double toGraphX(double x)
    {
        return view.getViewPosition().getX() + x / view.getZoom();
    }

    public double toGraphY(double y)
    {
        return view.getViewPosition().getY() + y / view.getZoom();
    }

    public double getZoom()
    {
        return view.getZoom();
    }

    public Point2D getViewPosition()
    {
        return view.getViewPosition();
    }

    /**
     * The bounding box of the view's graph.
     */
    public Rectangle getViewBounds()
    {
        return view.getGraph().boundingBox();
    }

    protected void paintComponent(Graphics g)
    {
        view.paintOn(g);
    }
}
