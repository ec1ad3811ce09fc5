/*
 * Holds a group and an anchor point, and reports that group as its owning container.
 */
package app.graphview;

final class AnchorRef implements Holder {
  final Group owner;
  final double anchorX;
  final double anchorY;

  AnchorRef(Group group, double x, double y) {
    owner = group;
    anchorX = x;
    anchorY = y;
  }

  public Container getOwner() {
    return owner;
  }
}
