package app.graphview;

import java.awt.Graphics2D;

/**
 * Paints a grid highlight and a node.
 */
public interface PaintCallback
{
    /**
     * These are the same calls as the plain half of NodeRenderer.
     */
    void paintGrid(Graphics2D g, int border, ColorAnimator highlight);

    void paintNode(Graphics2D g, int border, ConfigurablePainter realizer);
}
