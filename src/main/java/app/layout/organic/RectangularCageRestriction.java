package app.layout.organic;

import java.awt.geom.Rectangle2D;

import engine.layout.OrthogonalGraph;
import graphlib.layout.force.cage.CageShape;
import graphlib.layout.force.cage.CageTarget;
import graphlib.layout.force.cage.RectCageShape;

class RectangularCageRestriction extends Restriction
{
  private CageShape shape;
  private final double x;
  private final double y;
  private final double w;
  private final double h;

  RectangularCageRestriction(final double x, final double y, final double w, final double h)
  {
    super();
    this.x = x;
    this.y = y;
    this.w = w;
    this.h = h;
    // The shape is built once and the same instance is both added and removed, so removal finds
    // what was added.
    shape = new RectCageShape(new Rectangle2D.Double(x, y, w, h));
  }

  /**
   * Sets the restricted rectangle of the given target to the cage bounds.
   */
  void setBounds(CageTarget target)
  {
    restrictTarget(target).setRect(x, y, w, h);
  }

  /**
   * Adds the cage shape to the given target.
   */
  void addTo(final CageTarget target, final OrthogonalGraph graph)
  {
    // Added both as a shape and as a cage; removeFrom undoes both.
    target.add(shape);
    target.addCage(shape);
  }

  /**
   * Removes the cage shape from the given target.
   */
  void removeFrom(CageTarget target, OrthogonalGraph graph)
  {
    target.remove(shape);
    target.removeCage(shape);
  }

  public String toString()
  {
    return "Rectangular Cage OutputRestriction x:" + x + " y:" + y +
           " w:" + w + " h:" +
           h;
  }
}
