/*
 * Paints a translucent grey rectangle placed through setRect; hit testing and bounds read the same
 * rectangle.
 */
package app.graphview;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

class HighlightRect implements Paintable
{
    private Rectangle2D.Double rect;
    private Color fillColor;

    private HighlightRect()
    {
        rect = new Rectangle2D.Double();
        // Alpha 100 of 255 keeps whatever lies beneath visible.
        fillColor = new Color(100, 100, 100, 100);
    }

    public void setRect(double x, double y, double w, double h)
    {
        rect.setRect(x, y, w, h);
    }

    public void paint(Graphics2D g)
    {
        // The caller's colour is saved and restored around the fill.
        Color color = g.getColor();
        g.setColor(fillColor);
        g.fill(rect);
        g.setColor(color);
    }

    public boolean contains(double x, double y)
    {
        return rect.contains(x, y);
    }

    public Rectangle getBounds()
    {
        return rect.getBounds();
    }

    /**
     * The argument is not stored; this only runs the private constructor.
     */
    HighlightRect(OverviewKeyHandler unifiedId)
    {
        this();
    }

    /**
     * Returns the live rectangle, so changes made through it move what is painted.
     */
    static Rectangle2D.Double getRect(HighlightRect object)
    {
        return object.rect;
    }
}
