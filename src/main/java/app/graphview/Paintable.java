package app.graphview;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Something a view draws over or under its graph: a label, a layer, a highlight.
 */
public interface Paintable
{
    /**
     * Painting outside getBounds() is not repainted when the paintable changes.
     */
    void paint(Graphics2D graphics);

    /**
     * The region that paint() draws into; a view repaints it when the paintable changes.
     */
    Rectangle getBounds();
}
