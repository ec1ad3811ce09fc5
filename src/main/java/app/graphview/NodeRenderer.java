package app.graphview;

import java.awt.Graphics2D;

/**
 * Renders grid highlights and nodes, plain and selected; the paint adapters hand their calls to it.
 */
public interface NodeRenderer
{
    void paintGrid(Graphics2D g, int border, ColorAnimator highlight);

    /**
     * The selection variants below take the same arguments as these two calls.
     */
    void paintNode(Graphics2D g, int border, ConfigurablePainter realizer);

    void paintSelectionGrid(Graphics2D g, int border, ColorAnimator highlight);

    void paintSelectionNode(Graphics2D g, int border, ConfigurablePainter realizer);
}
