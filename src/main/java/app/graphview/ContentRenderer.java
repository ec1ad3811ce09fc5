package app.graphview;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.JComponent;

/**
 * The view of a view graph: a component holding the {@link GraphViewport} canvas the graph is
 * painted on, a zoom, a view position (the graph point at the canvas's top-left corner), a world
 * rectangle (the graph area it scrolls over) and the {@link Paintable}s drawn over the graph. It
 * paints onto its canvas, or onto a {@link Graphics2D} it is given.
 */
public class ContentRenderer extends JComponent implements DocumentView
{
    /**
     * One handler, shared by all views.
     */
    private static final AntiAliasingHandler HINTS = new DesktopAntiAliasing(null);

    /**
     * The canvas exists before the constructor body runs.
     */
    private final GraphViewport canvas = new GraphViewport(this);
    private final List<Paintable> paintables = new ArrayList<>();
    private final Rectangle2D.Double worldRect = new Rectangle2D.Double();
    private GraphContext graph;
    private Graphics2D graphics;
    /**
     * The zoom starts at 1, with the view position at the graph origin.
     */
    private double zoom = 1, viewX, viewY;

    public ContentRenderer(GraphContext graph)
    {
        // Added without a constraint, so the canvas takes BorderLayout's centre and fills the
        // view.
        setLayout(new BorderLayout());
        add(canvas);
        setGraph(graph);
    }

    public GraphContext getGraph()
    {
        return graph;
    }

    public void setGraph(GraphContext graph)
    {
        this.graph = graph;
    }

    public double getZoom()
    {
        return zoom;
    }

    /**
     * Keeps the view position.
     */
    public void setZoom(double zoom)
    {
        // The zoom must be above 0, because getCenter and setCenter divide by it.
        this.zoom = zoom;
    }

    public Point2D getViewPosition()
    {
        return new Point2D.Double(viewX, viewY);
    }

    public void setViewPosition(double x, double y)
    {
        viewX = x;
        viewY = y;
    }

    /**
     * The graph point at the middle of the canvas.
     */
    public Point2D getCenter()
    {
        Dimension size = getCanvasSize();
        // Pixels become graph units by dividing by the zoom. For example, a 400-pixel-wide canvas
        // at zoom 2 with viewX 10 gives centre x 10 + 400 / 4 = 110.
        return new Point2D.Double(viewX + size.width / (2 * zoom), viewY + size.height / (2 * zoom));
    }

    public void setCenter(double x, double y)
    {
        Dimension size = getCanvasSize();
        // The inverse of getCenter: centre x 110 at zoom 2 on a 400-pixel-wide canvas gives viewX
        // 10.
        setViewPosition(x - size.width / (2 * zoom), y - size.height / (2 * zoom));
    }

    /**
     * Sets the world rectangle.
     */
    public void setRect(double x, double y, double width, double height)
    {
        worldRect.setRect(x, y, width, height);
    }

    public Rectangle2D getWorldRect()
    {
        // A clone, so changes by the caller do not alter the world rectangle.
        return (Rectangle2D) worldRect.clone();
    }

    public GraphViewport getViewport()
    {
        return canvas;
    }

    public JComponent getComponent()
    {
        return canvas;
    }

    public Dimension getCanvasSize()
    {
        // Zero while the canvas has not been sized or laid out yet.
        return canvas.getSize();
    }

    /**
     * Sizes the view and its canvas at once, so that a view that is not shown has a canvas too.
     */
    public void setSize(int width, int height)
    {
        super.setSize(width, height);
        canvas.setBounds(0, 0, width, height);
    }

    /**
     * Paints from now on onto the given graphics instead of the canvas; null goes back to the
     * canvas.
     */
    public void setGraphics(Graphics2D graphics)
    {
        this.graphics = graphics;
    }

    public void addPaintable(Paintable paintable)
    {
        paintables.add(paintable);
    }

    public void removePaintable(Paintable paintable)
    {
        paintables.remove(paintable);
    }

    /**
     * A copy: the caller may change the view's paintables while it walks them.
     */
    public Collection getPaintables()
    {
        return new ArrayList<>(paintables);
    }

    /**
     * Paints the graph anew: onto the given graphics, else the canvas repaints.
     */
    public void refresh()
    {
        if (graphics != null)
        {
            // With given graphics the graph renders at once; otherwise Swing only schedules a
            // repaint of the canvas.
            graph.render(this);
        }
        else
        {
            canvas.repaint();
        }
    }

    public void updateView()
    {
        refresh();
    }

    /**
     * Paints the whole graph anew, the given area with it.
     */
    public void updateView(double x, double y, double width, double height)
    {
        refresh();
    }

    /**
     * Zooms and centres the view so that the whole graph fills the canvas.
     */
    public void fitContent()
    {
        Rectangle box = graph.boundingBox();
        Dimension size = getCanvasSize();

        // A zero-size box or canvas keeps the old zoom but still centres on the box. For example,
        // a 400×300 canvas and a 200×50 box give zoom min(2, 6) = 2.
        if (box.width > 0 && box.height > 0 && size.width > 0 && size.height > 0)
        {
            setZoom(Math.min(size.width / (double) box.width, size.height / (double) box.height));
        }

        setCenter(box.getCenterX(), box.getCenterY());
    }

    void paintOn(Graphics g)
    {
        // The canvas graphics are used for this render only. The given ones come back afterwards,
        // also when rendering throws, so graphics set by setGraphics survive a canvas paint.
        Graphics2D given = graphics;
        graphics = (Graphics2D) g;

        try
        {
            graph.render(this);
        }
        finally
        {
            graphics = given;
        }
    }

    /**
     * A copy of the graphics the view paints on, its canvas cleared white, with the view's hints
     * and the transform from graph coordinates to canvas pixels.
     */
    Graphics2D createGraphics()
    {
        // Works only while graphics are set, either by setGraphics or during paintOn.
        Graphics2D g = (Graphics2D) graphics.create();
        Dimension size = getCanvasSize();
        g.setColor(Color.WHITE);
        // Cleared before the transform, so the fill covers the canvas pixels.
        g.fillRect(0, 0, size.width, size.height);
        HINTS.applyHints(this, g);
        // Scale, then translate: graph x lands at pixel (x - viewX) * zoom. For example, x 110,
        // viewX 10 and zoom 2 give 200.
        g.scale(zoom, zoom);
        g.translate(-viewX, -viewY);
        return g;
    }

    void paintPaintables(Graphics2D g)
    {
        // A copy is walked, so a paintable can add or remove paintables while painting.
        for (Paintable paintable : new ArrayList<>(paintables))
        {
            paintable.paint(g);
        }
    }

    // Members of the edit modes.

    /**
     * Whether edits snap to a grid, and its step.
     */
    boolean gridMode;
    double gridResolution = 10;

    public boolean isGridMode()
    {
        return gridMode;
    }

    public double getGridResolution()
    {
        return gridResolution;
    }
}
