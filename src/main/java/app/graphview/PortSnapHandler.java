/*
 * Keeps a dragged port on the owner's current port x. constrain decides whether snapping is on
 * from the modifiers, and isAccepted reads that state.
 */
package app.graphview;

import java.awt.geom.Point2D;

import app.geom.PortPlacement;

class PortSnapHandler extends SnapHandler {
    private final PortDragMode owner;


    boolean snapping;


    PortSnapHandler(PortDragMode owner, double radius, Paintable paintable) {
        super(radius, paintable);

        this.owner = owner;
    }


    public boolean isAccepted(PortPlacement oldPosition, PortPlacement newPosition, byte modifiers) {
        return this.snapping && newPosition.x == this.owner.getPortPosition().x && newPosition.y != this.owner.getPortPosition().y;
    }


    public byte constrain(PortPlacement oldPosition, Point2D.Double newPosition, byte modifiers) {
        // snapping is true when modifier bit 1 is clear. isAccepted uses the value from the most
        // recent constrain call.
        this.snapping = (modifiers & 1) == 0;

        newPosition.x = this.owner.getPortPosition().x;

        // Bit 1 is always set in the result. For example, modifiers 2 returns 3.
        return (byte) (1 | modifiers);
    }
}
