package app.graphview;

import app.geom.PortPlacement;

/**
 * The edit mode that drags an edge end along its port.
 */
class PortDragMode
{
    /**
     * The drag works on this position, fixed for the mode's lifetime.
     */
    private final PortPlacement portPosition;

    PortDragMode(PortPlacement portPosition)
    {
        this.portPosition = portPosition;
    }

    PortPlacement getPortPosition()
    {
        return portPosition;
    }
}
