package app.graphview;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

/**
 * Path calculator of the built-in edge configuration: a polyline from the source point through
 * the bends to the target point.
 */
class PathCalculatorImpl implements BendPositioner
{
    public byte applyBend(ColorAnimator edge, RenderContext context, GeneralPath path, Point2D src, Point2D tgt)
    {
        // Reset first because the path object is reused; segments from an earlier call would
        // otherwise stay in it.
        path.reset();
        path.moveTo(src.getX(), src.getY());

        // Bends are joined in list order. With no bends the path is one straight segment from
        // source to target.
        for (PathPoint bend : edge.bends)
        {
            path.lineTo(bend.getX(), bend.getY());
        }

        path.lineTo(tgt.getX(), tgt.getY());
        return 0;
    }
}
