package app.graphview;

import java.awt.Graphics2D;

public interface PortPainter {
    /**
     * Draws the given port model into the supplied graphics context.
     */
    void paint(PortModel portModel, Graphics2D graphics2D);
}
