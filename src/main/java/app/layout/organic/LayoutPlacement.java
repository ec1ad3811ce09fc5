package app.layout.organic;

/**
 * Places nodes keeping a margin between them.
 */
class LayoutPlacement
{
  private final double margin;

  LayoutPlacement(double margin)
  {
    this.margin = margin;
  }

  /**
   * Static reader, so other classes of the package can read the private margin.
   */
  static double margin(LayoutPlacement owner)
  {
    return owner.margin;
  }
}
