package app.graphview;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

import app.lookup.GraphNode;

/**
 * Marks the nodes of a view that a moved node snaps to: a line in its colour through each node's
 * centre, along the snap axis and reaching MARGIN beyond the node's box.
 */
class SnapIndicator
{
    /**
     * Distance in graph units that each line reaches past either side of the node's box.
     */
    static final double MARGIN = 5;

    private final ContentRenderer view;
    private final Color color;

    SnapIndicator(ContentRenderer view, Color color)
    {
        this.view = view;
        this.color = color;
    }

    ContentRenderer getView()
    {
        return view;
    }

    Color getColor()
    {
        return color;
    }

    static void paintSnap(SnapIndicator indicator, Graphics2D g, GraphContext graph, GraphNode node, boolean horizontal)
    {
        // Draws with the paint and stroke that g already holds.
        g.draw(snapLine(graph, node, horizontal));
    }

    /**
     * The box of the node's line, with a pixel to spare for the stroke.
     */
    static Rectangle2D snapBounds(SnapIndicator indicator, GraphContext graph, GraphNode node, boolean horizontal)
    {
        Rectangle2D bounds = snapLine(graph, node, horizontal).getBounds2D();
        bounds.setRect(bounds.getX() - 1, bounds.getY() - 1, bounds.getWidth() + 2, bounds.getHeight() + 2);
        return bounds;
    }

    private static Line2D snapLine(GraphContext graph, GraphNode node, boolean horizontal)
    {
        ConfigurablePainter realizer = graph.getRealizer(node);

        if (horizontal)
        {
            // Horizontal: along the centre's y. A node at x 10 with width 50 gives a line from 5
            // to 65.
            return new Line2D.Double(realizer.getX() - MARGIN, realizer.getCenterY(), realizer.getX() + realizer.getWidth() + MARGIN, realizer.getCenterY());
        }

        // Vertical: along the centre's x, reaching MARGIN above and below the node.
        return new Line2D.Double(realizer.getCenterX(), realizer.getY() - MARGIN, realizer.getCenterX(), realizer.getY() + realizer.getHeight() + MARGIN);
    }
}
