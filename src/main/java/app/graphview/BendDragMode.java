package app.graphview;

import app.geom.PortPlacement;

/**
 * The edit mode that drags a bend from where the drag began.
 */
class BendDragMode
{
    private final PortPlacement origin;

    /**
     * The origin stays fixed for the whole drag; a new drag needs a new mode.
     */
    BendDragMode(PortPlacement origin)
    {
        this.origin = origin;
    }

    static PortPlacement origin(BendDragMode mode)
    {
        return mode.origin;
    }
}
