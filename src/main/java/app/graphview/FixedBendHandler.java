/*
 * Pins a dragged point to one fixed position. isAccepted is true only for an exact match, and
 * constrain always overwrites both coordinates with that position.
 */
package app.graphview;

import java.awt.geom.Point2D;

import app.geom.PortPlacement;

class FixedBendHandler
        extends SnapHandler {
    private final FixedPointMode owner;


    private final PortPlacement position;


    FixedBendHandler(FixedPointMode owner, PortPlacement position, Paintable notifier) {
        // The radius passed to the superclass is fixed at 1.0 for this handler.
        super(1.0D, notifier);

        this.owner = owner;

        this.position = position;
    }


    public boolean isAccepted(PortPlacement oldPosition,
                           PortPlacement newPosition,
                           byte modifiers) {
        return newPosition.x == this.position.getX() &&
                newPosition.y == this.position.getY();
    }


    public byte constrain(PortPlacement oldPosition,
                           Point2D.Double newPosition,
                           byte modifiers) {
        newPosition.x = this.position.getX();
        newPosition.y = this.position.getY();

        // It returns 3 even when the point was already on the fixed position.
        return 3;
    }


    FixedPointMode getOwner() {
        return this.owner;
    }
}
