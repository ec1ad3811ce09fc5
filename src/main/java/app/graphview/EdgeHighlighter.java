/*
 * Draws a highlight over an edge. pathOf joins the realizer's path points into a polyline shifted
 * by the offset. paintRealizer strokes that polyline on a scratch copy of the graphics, and
 * getRealizerBounds strokes the same polyline with the same stroke. The repaint box therefore
 * matches what was painted.
 */
package app.graphview;

import app.geom.PortPlacement;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Path2D;
import java.util.List;

/**
 * Highlights edges: it draws an edge realizer's path with a wide translucent stroke, shifted by an
 * offset.
 */
class EdgeHighlighter
{
    private static final float WIDTH = 6;

    /**
     * Round caps and joins make the stroked shape reach WIDTH / 2 = 3 units past each end point,
     * and getRealizerBounds counts that margin.
     */
    private final BasicStroke stroke = new BasicStroke(WIDTH, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
    private final Color color = new Color(255, 200, 0, 128);

    void paintRealizer(Graphics2D g, ColorAnimator realizer, PortPlacement offset)
    {
        // Drawing on a copy leaves the caller's colour and stroke as they were; the copy is
        // disposed once the path is drawn.
        Graphics2D copy = (Graphics2D) g.create();
        copy.setColor(color);
        copy.setStroke(stroke);
        copy.draw(pathOf(realizer, offset));
        copy.dispose();
    }

    Rectangle getRealizerBounds(ColorAnimator realizer, PortPlacement offset)
    {
        return stroke.createStrokedShape(pathOf(realizer, offset)).getBounds();
    }

    private static Path2D pathOf(ColorAnimator realizer, PortPlacement offset)
    {
        Path2D.Double path = new Path2D.Double();
        List<PortPlacement> points = realizer.getPath();

        for (PortPlacement point : points)
        {
            // getCurrentPoint is null only before the first moveTo, so the first point starts the
            // path and each later point extends it; an empty point list gives an empty path.
            if (path.getCurrentPoint() == null)
            {
                path.moveTo(point.x + offset.x, point.y + offset.y);
            }
            else
            {
                path.lineTo(point.x + offset.x, point.y + offset.y);
            }
        }

        return path;
    }
}
