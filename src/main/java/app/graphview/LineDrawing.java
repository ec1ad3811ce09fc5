/*
 * Draws a straight segment between two points as a Line2D on the given graphics.
 */
package app.graphview;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;

/**
 * Line helpers.
 */
final class LineDrawing
{
    private LineDrawing()
    {
    }

    static void drawSegment(Graphics2D g, double x1, double y1, double x2, double y2)
    {
        g.draw(new Line2D.Double(x1, y1, x2, y2));
    }
}
