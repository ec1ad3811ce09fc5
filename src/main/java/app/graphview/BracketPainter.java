package app.graphview;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * Paints a bracket beside the given node box, within the bracket's bounds for that box.
 */
class BracketPainter implements Paintable
{
    private final BracketEdgeRenderer bracket;
    private final Rectangle2D box;

    BracketPainter(BracketEdgeRenderer bracket, Rectangle2D box)
    {
        this.bracket = bracket;
        this.box = box;
    }

    public void paint(Graphics2D graphics)
    {
        // Painting and bounds use the same box object, so the painted bracket and its bounds stay
        // in step; a change to that box shows in both.
        bracket.drawBracket(graphics, box);
    }

    public Rectangle getBounds()
    {
        return bracket.getBoundsFor(box);
    }
}
