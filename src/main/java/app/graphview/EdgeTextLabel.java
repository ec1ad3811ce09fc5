/*
 * Computes where an edge label sits. anchor measures the realizer's whole path, then walks the
 * segments again to find the point at placement.ratio of that length. copy duplicates the label
 * together with its placement.
 */
package app.graphview;

import app.geom.PortPlacement;
import app.layout.LabelPlacement;
import engine.layout.CoreEdgeLabelLayout;
import java.util.List;

/**
 * Text label of an edge realizer, centred on the point of the path that its placement gives
 * (half way along by default).
 */
public class EdgeTextLabel extends TextItem implements CoreEdgeLabelLayout
{
    private LabelPlacement placement = new LabelPlacement(0.5);

    /**
     * The realizer the label belongs to, or null.
     */
    public ColorAnimator getAnimator()
    {
        return (ColorAnimator) owner;
    }

    public void setPlacement(LabelPlacement placement)
    {
        this.placement = placement;
    }

    double[] anchor()
    {
        ColorAnimator animator = getAnimator();

        // A label without a realizer, or with one not yet in a graph, anchors at (0, 0).
        if (animator == null || animator.graph == null)
        {
            return new double[2];
        }

        List<PortPlacement> path = animator.getPath();
        double length = 0;

        for (int i = 1; i < path.size(); i++)
        {
            length += Math.hypot(path.get(i).x - path.get(i - 1).x, path.get(i).y - path.get(i - 1).y);
        }

        // Example: segments of 30 and 40 give length 70, so ratio 0.5 leaves rest 35, which passes
        // the first segment and lands 5 units into the second.
        double rest = length * placement.ratio;

        for (int i = 1; i < path.size(); i++)
        {
            PortPlacement a = path.get(i - 1), b = path.get(i);
            double segment = Math.hypot(b.x - a.x, b.y - a.y);

            // Zero-length segments are passed over, so the division below has a non-zero divisor.
            if (rest <= segment && segment > 0)
            {
                return new double[] {a.x + (b.x - a.x) * rest / segment, a.y + (b.y - a.y) * rest / segment};
            }

            rest -= segment;
        }

        // Reached when the ratio lies beyond the path's end or every segment has zero length; the
        // label then sits on the last point.
        return new double[] {path.get(path.size() - 1).x, path.get(path.size() - 1).y};
    }

    EdgeTextLabel copy()
    {
        EdgeTextLabel copy = new EdgeTextLabel();
        copyInto(copy);
        // The placement object is shared with the original, not duplicated.
        copy.placement = placement;
        return copy;
    }
}
