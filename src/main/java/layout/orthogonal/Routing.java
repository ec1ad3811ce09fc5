package layout.orthogonal;

import app.geom.PortPlacement;
import engine.layout.CoreEdgeLayout;
import java.util.Collections;

/**
 * Changes to edge routes.
 */
public class Routing
{
    /**
     * Turns the route round, for an edge whose ends are swapped: the end points change places and
     * the bends run the other way.
     */
    public static void reverse(CoreEdgeLayout route)
    {
        // Held before sourcePoint is overwritten.
        PortPlacement source = route.sourcePoint;
        route.sourcePoint = route.targetPoint;
        route.targetPoint = source;
        // Reverses the bends list in place, so the list must allow set.
        Collections.reverse(route.bends);
    }
}
