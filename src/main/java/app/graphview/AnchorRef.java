package app.graphview;

/**
 * Immutable anchor point (anchorX, anchorY); its group is reported as the owner.
 */
final class AnchorRef implements Holder {
  final Group owner;
  final double anchorX;
  final double anchorY;

  AnchorRef(Group group, double d, double d1) {
    owner = group;
    anchorX = d;
    anchorY = d1;
  }

  public Container getOwner() {
    return owner;
  }
}
