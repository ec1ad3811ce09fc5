/*
 * Snaps one axis of a dragged bend. SnapInfo snaps the offset from the drag origin, and a
 * GridSnapper around the origin turns the snapped value into a coordinate. isAccepted always
 * returns false.
 */
package app.graphview;

import java.awt.geom.Point2D;

import app.geom.PortPlacement;

class SnapBendHandler extends SnapHandler {
    private final BendDragMode owner;

    private final SnapInfo info;
    private final byte type;


    SnapBendHandler(BendDragMode owner, double radius, SnapInfo info, byte type) {
        super(radius);

        this.owner = owner;
        this.info = info;
        this.type = type;
    }


    public boolean isAccepted(PortPlacement oldPosition,
                           PortPlacement newPosition,
                           byte modifiers) {
        return false;
    }


    public byte constrain(PortPlacement oldPosition,
                           Point2D.Double newPosition,
                           byte modifiers) {
        double xPos = newPosition.x;
        double yPos = newPosition.y;

        double delx = xPos - BendDragMode.origin(this.owner).x;
        double dely = yPos - BendDragMode.origin(this.owner).y;

        PortPlacement bend = this.info.snap(delx, dely);
        GridSnapper snapper = new GridSnapper(BendDragMode.origin(this.owner), xPos, yPos);
        PortPlacement reference = this.info.reference();

        // Type 0 replaces y and type 1 replaces x. Any other type leaves the position untouched.
        switch (this.type) {
            case 0:
                newPosition.setLocation(xPos, snapper.ySnap.snap(bend.getY() - reference.getY()));
                // With the branch flag set, type 0 also snaps x and restores the original y, so it
                // ends up like type 1.
                if (ConfigurablePainter.branchFlag) {
                    newPosition.setLocation(snapper.xSnap.snap(bend.getX() - reference.getX()), yPos);
                }
                break;
            case 1:
                newPosition.setLocation(snapper.xSnap.snap(bend.getX() - reference.getX()), yPos);
                break;
        }

        // The result comes from the SnapInfo offsets, not from what was written: 1 means x
        // differs, 2 means y differs, 3 means both. For example, delx 4 snapped to 5 with dely
        // unchanged returns 1, even for type 0.
        if (delx != bend.getX()) {
            if (dely != bend.getY()) {
                return 3;
            }

            return 1;
        } else if (dely != bend.getY()) {
            return 2;
        }

        return 0;
    }
}
