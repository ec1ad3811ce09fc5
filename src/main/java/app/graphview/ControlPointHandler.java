/*
 * Snaps a dragged control point to the nearest allowed position. The candidates are the owner's
 * snap lines plus points that bendInfo derives from the drag offset relative to the initial
 * coordinates. isAccepted and constrain do the same nearest-point search. The first only checks
 * whether the position already sits on the result; the second moves the position onto it.
 */
package app.graphview;

import java.awt.geom.Point2D;

import app.geom.PortPlacement;

class ControlPointHandler extends SnapHandler {
    private final BendSnapInfo bendInfo;
    private final EdgeRemover owner;

    private final PortPlacement initialCoordinates;


    ControlPointHandler(EdgeRemover owner, double radius, Paintable paintable, PortPlacement initialCoordinates, BendSnapInfo bendInfo) {
        super(radius, paintable);

        this.owner = owner;

        this.initialCoordinates = initialCoordinates;
        this.bendInfo = bendInfo;
    }


    public boolean isAccepted(PortPlacement oldPosition, PortPlacement newPosition, byte modifiers) {
        double relX = newPosition.x - this.initialCoordinates.x;
        double relY = newPosition.y - this.initialCoordinates.y;
        // The snap radius is divided by the view zoom, so the search area stays the same size on
        // screen. For example, a radius of 10 at zoom 2.0 searches 5 view units.
        PortPlacement nearest = EdgeRemover.closestPoint(this.owner, newPosition.x,
                newPosition.y, EdgeRemover.snapRadius(this.owner) / this.owner.view.getZoom(),
                this.owner.snapLines, this.bendInfo.candidates(relX, relY));
        return nearest.equals(newPosition);
    }


    public byte constrain(PortPlacement oldPosition, Point2D.Double newPosition, byte modifiers) {
        double relX = newPosition.x - this.initialCoordinates.x;
        double relY = newPosition.y - this.initialCoordinates.y;
        PortPlacement nearest = EdgeRemover.closestPoint(this.owner, newPosition.x, newPosition.y,
                EdgeRemover.snapRadius(this.owner) / this.owner.view.getZoom(),
                this.owner.snapLines, this.bendInfo.candidates(relX, relY));
        byte result = 0;

        // The comparison is exact, so any tiny difference counts as a move. The method returns 3
        // whether one or both coordinates change, because both are always overwritten.
        if (newPosition.x != nearest.x || newPosition.y != nearest.y) {
            result = 3;
            newPosition.x = nearest.x;
            newPosition.y = nearest.y;
        }

        return result;
    }
}
