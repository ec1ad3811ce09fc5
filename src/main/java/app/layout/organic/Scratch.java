package app.layout.organic;

/**
 * Forces summed over a layout step: their components, and their magnitudes as the energy.
 */
final class Scratch
{
  double dx;
  double dy;
  double force;

  void add(double fx, double fy)
  {
    dx += fx;
    dy += fy;
    // Magnitudes add, so (3, 4) and (-3, -4) cancel in dx and dy but give force 10.
    force += Math.sqrt(fx * fx + fy * fy);
  }

  /**
   * The summed energy.
   */
  double total()
  {
    return force;
  }
}
