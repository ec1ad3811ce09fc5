package app.graphview;

/**
 * Role of a node realizer configuration: where a segment crosses the realizer's border.
 */
public interface NodeBodyPainter
{
    /**
     * The crossing goes into result only when true; PainterChain uses this in place of the box
     * test.
     */
    boolean findIntersection(NodePainter realizer, double x1, double y1, double x2, double y2, java.awt.geom.Point2D result);
}
