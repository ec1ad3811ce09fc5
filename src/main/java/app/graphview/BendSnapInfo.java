package app.graphview;

import java.util.List;

import app.geom.PortPlacement;

/**
 * Where a dragged bend lines up with both its neighbours: the two corner points that make both
 * its segments axis-parallel. A neighbour dragged along with the bend moves with the drag.
 */
class BendSnapInfo
{
    private final PortPlacement previous, next;
    private final boolean previousMoves, nextMoves;

    BendSnapInfo(PortPlacement previous, boolean previousMoves, PortPlacement next, boolean nextMoves)
    {
        this.previous = previous;
        this.previousMoves = previousMoves;
        this.next = next;
        this.nextMoves = nextMoves;
    }

    /**
     * The corners once the drag has moved by (relX, relY).
     */
    List<PortPlacement> candidates(double relX, double relY)
    {
        // A neighbour that moves with the drag is shifted by the same offset, so its corner
        // follows it.
        PortPlacement p = previousMoves ? new PortPlacement(previous.x + relX, previous.y + relY) : previous;
        PortPlacement n = nextMoves ? new PortPlacement(next.x + relX, next.y + relY) : next;
        // One corner for each order; for example, p (0, 0) and n (10, 5) give (0, 5) and (10, 0).
        return List.of(new PortPlacement(p.x, n.y), new PortPlacement(n.x, p.y));
    }
}
