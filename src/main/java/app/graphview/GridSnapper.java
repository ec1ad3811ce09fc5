package app.graphview;

import app.geom.PortPlacement;

/**
 * Turns the snapped offsets of a drag from an origin back into coordinates, one axis each.
 */
class GridSnapper
{
    final AxisSnap xSnap, ySnap;

    /**
     * A drag from the origin to the pointer at (x, y).
     */
    GridSnapper(PortPlacement origin, double x, double y)
    {
        xSnap = new AxisSnap(origin.x, x);
        ySnap = new AxisSnap(origin.y, y);
    }

    static final class AxisSnap
    {
        private final double origin, pointer;

        AxisSnap(double origin, double pointer)
        {
            this.origin = origin;
            this.pointer = pointer;
        }

        /**
         * The coordinate at the offset from the origin; the pointer's own offset gives the
         * pointer's coordinate exactly.
         */
        double snap(double offset)
        {
            // Origin plus (pointer minus origin) need not come back to exactly pointer in floating
            // point, so the pointer's own offset returns pointer itself. With origin 10 and
            // pointer 25, offset 15 gives 25 and offset 20 gives 30.
            return offset == pointer - origin ? pointer : origin + offset;
        }
    }
}
