package layout.compact;

import app.lookup.BooleanMap;
import graphlib.geom.BoxRect;
import java.util.Comparator;

/**
 * Orders nodes by the rectangle the map holds for each: the largest area first, nodes without one
 * last.
 */
class EdgeOrder implements Comparator<Object>
{
    private final BooleanMap rects;

    EdgeOrder(BooleanMap rects)
    {
        this.rects = rects;
    }

    public int compare(Object a, Object b)
    {
        BoxRect ra = (BoxRect) rects.get(a), rb = (BoxRect) rects.get(b);

        if (ra == null || rb == null)
        {
            // false sorts before true, so a node with a rectangle comes before one without, and
            // two without compare equal.
            return Boolean.compare(ra == null, rb == null);
        }

        // b is compared before a, which reverses the order so that larger areas come first.
        return Double.compare(Compactor.boundsArea(rb), Compactor.boundsArea(ra));
    }
}
