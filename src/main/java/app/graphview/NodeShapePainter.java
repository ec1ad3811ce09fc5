package app.graphview;

/**
 * Role of a node realizer configuration: paints the realizer's shape.
 */
public interface NodeShapePainter
{
    /**
     * PainterChain.paint calls this in place of the plain box painting.
     */
    void paint(NodePainter realizer, java.awt.Graphics2D graphics);
}
