package app.graphview;

import java.util.Collection;

import app.geom.PortPlacement;

/**
 * Where a dragged bend lines up with other points: their offsets from the drag origin, each axis
 * snapping on its own to the nearest offset within the radius, and the offset of the reference
 * point the snapped offsets are measured against.
 */
class SnapInfo
{
    private final PortPlacement reference;
    private final double radius;
    private final Collection<PortPlacement> offsets;

    SnapInfo(PortPlacement reference, double radius, Collection<PortPlacement> offsets)
    {
        this.reference = reference;
        this.radius = radius;
        this.offsets = offsets;
    }

    /**
     * The offset (dx, dy) with each axis moved to the nearest offset within the radius.
     */
    PortPlacement snap(double dx, double dy)
    {
        // The best distance starts at the radius, so only offsets within it snap. An axis with
        // none keeps its own value.
        double x = dx, y = dy, bestX = radius, bestY = radius;

        for (PortPlacement offset : offsets)
        {
            // With <=, an offset exactly at the radius snaps, and a later offset at an equal
            // distance wins. For example, with dx 10, offsets at 7 and 13 give 13.
            if (Math.abs(offset.x - dx) <= bestX)
            {
                bestX = Math.abs(offset.x - dx);
                x = offset.x;
            }

            // Y is checked on its own, so the snapped x and y may come from different offsets.
            if (Math.abs(offset.y - dy) <= bestY)
            {
                bestY = Math.abs(offset.y - dy);
                y = offset.y;
            }
        }

        return new PortPlacement(x, y);
    }

    PortPlacement reference()
    {
        return reference;
    }
}
