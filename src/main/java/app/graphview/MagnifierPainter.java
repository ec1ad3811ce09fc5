/*
 * Draws a circular lens by rendering the graph again around a centre point at the lens zoom times
 * the canvas zoom, into an offscreen buffer whose pixels outside the circle are made transparent
 * before it is drawn into the lens frame, and then outlines it with a black circle. Each drawn
 * frame takes two paint calls, because the first call only removes this painter from the canvas
 * and adds it back. While the lens renders, the canvas's other paintables are moved out of the
 * renderer into deferred and restored afterwards. A canvas client property switches to rendering
 * directly under a circular clip.
 */
package app.graphview;

import app.lookup.DeferredSet;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Transparency;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.Collection;
import app.geom.PortPlacement;

/**
 * Paints a circular lens showing the graph magnified around its center.
 */
class MagnifierPainter implements Paintable
{
    private final MagnifierView view;
    private PortPlacement center;
    private ContentRenderer renderer;
    private BufferedImage buffer;
    /**
     * Lens magnification on top of the canvas zoom; at 1.0 only the outline is painted.
     */
    private double zoom;
    /**
     * In screen pixels; getFrame divides by the canvas zoom, so radius 100 at canvas zoom 2 gives
     * a 100 by 100 frame in graph units around the centre.
     */
    private int radius;
    private boolean alternate;
    DeferredSet deferred;

    /**
     * Its alpha byte is zero, so setRGB makes these pixels fully transparent on the translucent
     * buffer.
     */
    private static final int WHITE_RGB = 0xFFFFFF;

    MagnifierPainter(MagnifierView view,
        ContentRenderer renderer)
    {
        this.view = view;
        alternate = true;
        deferred = new DeferredSet();
        zoom = 2.0;
        radius = 100;
        center = PortPlacement.DEFAULT;
        this.renderer = renderer;
    }

    public void paint(Graphics2D g2d)
    {
        if (alternate)
        {
            view.canvas.removePaintable(this);
            view.canvas.addPaintable(this);
            alternate = false;
        }
        else
        {
            alternate = true;
            // Changes to transform, clip and stroke stay on this copy, which is disposed at the
            // end, and do not reach the caller's graphics.
            Graphics2D clipG = (Graphics2D)g2d.create();
            Rectangle2D outer = getFrame();
            Ellipse2D circle = new Ellipse2D.Double();
            circle.setFrame(outer);
            double objectZoom = view.canvas.getZoom();
            double invObjectZoom = 1 / objectZoom;
            if (zoom != 1.0)
            {
                Shape oldClip = clipG.getClip();
                AffineTransform originalTransform = clipG.getTransform();
                // Setting that client property on the canvas selects the unbuffered branch.
                boolean goodGraphics  = view.canvas.getClientProperty("MagnifierViewMode.noDoubleBuffering") == null;
                if (goodGraphics)
                {
                    clipG.translate(outer.getX(), outer.getY());
                    int radius = this.radius;
                    // The lens diameter in pixels: radius 100 gives a 200 by 200 buffer region.
                    int resampleRadius = radius * 2;
                    // The buffer is kept between frames and replaced only when too small, so a
                    // larger one left from an earlier radius is reused.
                    if (buffer == null || buffer.getWidth() < resampleRadius || buffer.getHeight() < resampleRadius)
                    {
                        buffer = createBuffer(clipG, resampleRadius, resampleRadius);
                    }
                    Graphics2D bufferGraphics = buffer.createGraphics();
                    bufferGraphics.addRenderingHints(clipG.getRenderingHints());
                    bufferGraphics.setClip(0, 0, resampleRadius, resampleRadius);
                    collectOthers(); // deferred paintables get added here thru set
                    GraphContext graph = view.getGraph();
                    renderer.setGraph(graph);
                    // Combines the two zooms: lens zoom 2 at canvas zoom 0.5 renders at 1.0.
                    double actualZoom = zoom * objectZoom;
                    renderer.setSize(resampleRadius, resampleRadius);
                    renderer.setZoom(actualZoom);
                    renderer.setCenter(center.x, center.y);
                    renderer.setGraphics(bufferGraphics);
                    graph.render(renderer);
                    drainDeferred();
                    bufferGraphics.dispose();

                    // clear buffer image pixels that are outside of the circle
                    int radiusSquare = radius * radius;
                    // Example with radius 100 and column x 50: rows 0 to 13 are cleared, row 14 is
                    // the first inside and jumps to 186, then rows 187 to 199 are cleared; only
                    // the top-left diameter square of a larger buffer is touched.
                    for (int x = 0; x < resampleRadius; x++)
                    {
                        for (int y = 0; y < resampleRadius; y++)
                        {
                            int xpart = x - radius;
                            xpart *= xpart;
                            int ypart = y - radius;
                            ypart *= ypart;

                            if (xpart + ypart > radiusSquare)
                            {
                                buffer.setRGB(x, y, WHITE_RGB);
                            }
                            else
                            {
                                // inside the circle: jump to the mirrored position
                                y = Math.max(y, resampleRadius - y);
                            }
                        }
                    }

                    // The buffer's 2·radius pixels then cover 2·radius divided by the canvas zoom
                    // in graph units, the same size as getFrame.
                    clipG.scale(invObjectZoom, invObjectZoom);
                    clipG.drawImage(buffer, 0, 0, resampleRadius, resampleRadius, 0, 0, resampleRadius, resampleRadius, null);

                } else
                {
                    // On this path the circular clip alone keeps the rendering inside the lens.
                    clipG.clip(circle);
                    clipG.translate(outer.getX(), outer.getY());
                    paintOutline(clipG);
                }
                // restore graphics
                clipG.setTransform(originalTransform);
                clipG.setClip(oldClip);

            }
            // paint lens outlines;
            clipG.setColor(Color.BLACK);
            // The outline is drawn after transform and clip are restored, and dividing by the
            // canvas zoom keeps its width at 1.5 at canvas scale.
            clipG.setStroke(new BasicStroke((float)(invObjectZoom * 1.5)));
            clipG.draw(circle);

            clipG.dispose();
        }
    }

    private void paintOutline(Graphics2D g2d)
    {
        collectOthers();   // fill set with objects
        GraphContext graph = view.getGraph();
        renderer.setGraph(graph);
        double offset = 20 / view.canvas.getZoom();
        renderer.setSize((int)(2 * radius / view.canvas.getZoom()), (int)(2 * radius / view.canvas.getZoom()));
        // This path uses the lens zoom alone, and the second setSize call replaces the first with
        // a height larger by 20 divided by the canvas zoom.
        renderer.setZoom(zoom);
        renderer.setCenter(center.x, center.y);
        renderer.setSize((int)(2 * radius / view.canvas.getZoom()), (int)(2 * radius / view.canvas.getZoom() + offset));
        renderer.setGraphics(g2d);
        graph.render(renderer);
        drainDeferred();
    }


    public Rectangle2D getFrame()
    {
        Rectangle2D.Double frame = new Rectangle2D.Double();
        double realRadius = radius / view.canvas.getZoom();
        frame.setFrame(center.x - realRadius, center.y - realRadius, 2 * realRadius, 2 * realRadius);
        return frame;
    }

    /**
     * Moves every canvas paintable except the view's magnifier into deferred and takes it off the
     * renderer for the duration of the lens render.
     */
    public void collectOthers()
    {
        boolean altFlow = NodePainter.altFlow;
        for (Paintable paintable : (Collection<Paintable>) view.canvas.getPaintables())
        {
            if (paintable == MagnifierView.getMagnifier(view))
            {
                continue;
            }
            deferred.push(paintable);
            renderer.removePaintable(paintable);
            if (altFlow) break;
        }
    }

    /**
     * Puts each deferred paintable back on the renderer until the set is empty; pairs with
     * collectOthers around every lens render.
     */
    public void drainDeferred()
    {
        boolean altFlow = NodePainter.altFlow;
        while (!deferred.isEmpty())
        {
            renderer.addPaintable((Paintable)deferred.pop());
            if (altFlow) break;
        }
    }

    public Rectangle getBounds()
    {
        Rectangle bounds = new Rectangle();
        bounds.setFrame(getFrame());
        return bounds;
    }

    public void setCenter(PortPlacement center)
    {
        this.center = center;
    }
    public PortPlacement getCenter()
    {
        return center;
    }
    public int getRadius()
    {
        return radius;
    }
    public void setRadius(int radius)
    {
        this.radius = radius;
    }
    public double getZoom()
    {
        return zoom;
    }
    public void setZoom(double zoom)
    {
        this.zoom = zoom;
    }
    /**
     * Both branches give an image with alpha, which the transparent clearing outside the circle
     * needs; plain ARGB is used when the graphics has no device configuration.
     */
    private BufferedImage createBuffer(Graphics2D g2d, int width, int height)
    {
        GraphicsConfiguration gconfig = g2d.getDeviceConfiguration();
        if (gconfig == null)
        {
            return new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        }
        return gconfig.createCompatibleImage(width, height, Transparency.TRANSLUCENT);
    }
}
