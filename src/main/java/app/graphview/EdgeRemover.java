package app.graphview;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Collection;

import app.geom.PortPlacement;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;

/**
 * The bend-editing mode of a view: it snaps a moved bend to the nearest candidate point or snap
 * line within a radius that stays the same on screen, paints a segment from a node to each
 * selected point in the colour of an edge, and the preview of a bend about to be removed. When the
 * graph removes the edge the mode edits, the mode lets it go.
 */
class EdgeRemover
{
    /**
     * Half the size of the cross that previews a removal.
     */
    static final int REMOVAL_SIZE = 4;

    final ContentRenderer view;
    final Collection<Line2D> snapLines = new ArrayList<>();
    private final double snapRadius;

    /**
     * The edge the mode edits; null once the graph removed it.
     */
    GraphEdge edge;

    /**
     * The bend about to be removed, or null; its preview shows while removalActive is set.
     */
    PathPoint removing;
    boolean removalActive;

    /**
     * The snap radius is in screen pixels.
     */
    EdgeRemover(ContentRenderer view, GraphEdge edge, double snapRadius)
    {
        this.view = view;
        this.edge = edge;
        this.snapRadius = snapRadius;
    }

    static double snapRadius(EdgeRemover mode)
    {
        return mode.snapRadius;
    }

    /**
     * The candidate, or else the point of a line, nearest to (x, y) within the radius; (x, y)
     * itself when none is in reach.
     */
    static PortPlacement closestPoint(EdgeRemover mode, double x, double y, double radius, Collection<Line2D> lines, Collection<PortPlacement> candidates)
    {
        PortPlacement closest = new PortPlacement(x, y);
        // Only points within the radius count: a candidate exactly at it still wins, a line point
        // must be closer.
        double best = radius;

        for (PortPlacement candidate : candidates)
        {
            double distance = Point2D.distance(x, y, candidate.x, candidate.y);

            // On equal distances the later candidate wins.
            if (distance <= best)
            {
                best = distance;
                closest = candidate;
            }
        }

        for (Line2D line : lines)
        {
            double dx = line.getX2() - line.getX1(), dy = line.getY2() - line.getY1();
            double length = dx * dx + dy * dy;
            // Where (x, y) projects on the segment, clamped to [0, 1] so the point stays on it; a
            // zero-length line uses its start. Example: line (0,0)-(10,0), point (4,3): t = 0.4,
            // point (4,0), distance 3.
            double t = length == 0 ? 0 : Math.max(0, Math.min(1, ((x - line.getX1()) * dx + (y - line.getY1()) * dy) / length));
            PortPlacement point = new PortPlacement(line.getX1() + t * dx, line.getY1() + t * dy);
            double distance = Point2D.distance(x, y, point.x, point.y);

            // Strictly closer, so a candidate keeps its place against a line point at the same
            // distance.
            if (distance < best)
            {
                best = distance;
                closest = point;
            }
        }

        return closest;
    }

    /**
     * The graph removed the edited edge: the mode lets it go and drops its removal preview.
     */
    static void handleEdgeEvent(EdgeRemover mode)
    {
        // With removalActive cleared too, the removal preview no longer shows.
        mode.edge = null;
        mode.removing = null;
        mode.removalActive = false;
    }

    static boolean isRemoving(EdgeRemover mode)
    {
        return mode.removalActive;
    }

    /**
     * Draws a line from the node's centre to the point, in the colour of the edge's realizer.
     */
    void paintSegment(Graphics2D g, PortPlacement point, GraphNode node, GraphEdge edge)
    {
        // The segment starts at the node's realizer centre but takes the colour of the edge's
        // realizer.
        ConfigurablePainter realizer = view.getGraph().getRealizer(node);
        g.setColor(view.getGraph().getRealizer(edge).getColor());
        g.draw(new Line2D.Double(realizer.getCenterX(), realizer.getCenterY(), point.x, point.y));
    }

    /**
     * Crosses out the bend in red.
     */
    void paintRemoval(Graphics2D g, PathPoint bend)
    {
        g.setColor(Color.RED);
        g.draw(new Line2D.Double(bend.getX() - REMOVAL_SIZE, bend.getY() - REMOVAL_SIZE, bend.getX() + REMOVAL_SIZE, bend.getY() + REMOVAL_SIZE));
        g.draw(new Line2D.Double(bend.getX() - REMOVAL_SIZE, bend.getY() + REMOVAL_SIZE, bend.getX() + REMOVAL_SIZE, bend.getY() - REMOVAL_SIZE));
    }

    /**
     * The box of the removal cross, with a pixel to spare for the stroke.
     */
    static Rectangle getRemovalBounds(EdgeRemover mode)
    {
        // Floor before the cast keeps negative positions right: -2.5 gives -3, not -2. The box is
        // 2 * 4 + 1 = 9 pixels wide; grow makes it 11.
        Rectangle bounds = new Rectangle((int) Math.floor(mode.removing.getX()) - REMOVAL_SIZE, (int) Math.floor(mode.removing.getY()) - REMOVAL_SIZE, 2 * REMOVAL_SIZE + 1, 2 * REMOVAL_SIZE + 1);
        bounds.grow(1, 1);
        return bounds;
    }
}
