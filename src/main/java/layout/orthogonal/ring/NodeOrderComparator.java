/*
 * Orders edges by the absolute position of each edge's source port, taken from the graph that
 * RingSplitter.graphOf returns for the held splitter. The field sortMode picks the axis and the
 * direction.
 */
package layout.orthogonal.ring;

import java.util.Comparator;

import app.lookup.GraphBuilder;
import app.lookup.GraphEdge;
import app.geom.PortPlacement;

class NodeOrderComparator implements Comparator {
    GraphBuilder keyMapper;
    int sortMode;
    private final RingSplitter ringSplitter;

    NodeOrderComparator(RingSplitter ringSplitter) {
        this.ringSplitter = ringSplitter;
    }

    public int compare(final Object lhs, final Object rhs) {
        boolean aborted = RingSplitter.aborted;
        // Positions are looked up again on every call and are not cached, so each compare costs
        // two port lookups.
        final PortPlacement lhsPoint = RingSplitter.graphOf(this.ringSplitter).sourcePointAbs((GraphEdge)lhs);
        final PortPlacement rhsPoint = RingSplitter.graphOf(this.ringSplitter).sourcePointAbs((GraphEdge)rhs);
        int res = 0;
        // With the abort flag clear, mode 0 sorts by ascending x, mode 3 by ascending y, mode 2 by
        // descending x and mode 1 by descending y. Any other mode treats all edges as equal.
        // Example: source x values 5 and 2 under mode 2 give Double.compare(2, 5) = -1, so the
        // edge at x 5 sorts first.
        switch (this.sortMode) {
            case 0: {
                res = Double.compare(lhsPoint.x, rhsPoint.x);
                if (!aborted) {
                    return res;
                }
            }
            // falls through only when aborted
            case 3: {
                res = Double.compare(lhsPoint.y, rhsPoint.y);
                if (!aborted) {
                    return res;
                }
            }
            case 2: {
                res = Double.compare(rhsPoint.x, lhsPoint.x);
                if (!aborted) {
                    return res;
                }
                res = Double.compare(rhsPoint.y, lhsPoint.y);
                return res;
            }
            case 1: {
                res = Double.compare(rhsPoint.y, lhsPoint.y);
                return res;
            }
            default:
                return res;
        }
    }
}
