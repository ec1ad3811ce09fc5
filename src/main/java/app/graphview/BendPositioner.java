package app.graphview;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

public interface BendPositioner {
    /**
     * Places bends of an edge's path between the src and tgt points; returns a status byte.
     */
    public byte applyBend(ColorAnimator edge, RenderContext context, GeneralPath path, Point2D src, Point2D tgt);
}
