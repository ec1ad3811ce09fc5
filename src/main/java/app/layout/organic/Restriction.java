package app.layout.organic;

import java.awt.geom.Rectangle2D;

import graphlib.layout.force.cage.CageTarget;

/**
 * Confines an organic layout.
 */
abstract class Restriction
{
  /**
   * The area of the target that the layout may use.
   */
  Rectangle2D restrictTarget(CageTarget target)
  {
    // The whole area by default; a subclass may return less.
    return target.area;
  }
}
