package app.layout.organic;

/**
 * The graph a force step works on, by node index: centres, sizes and displacements, and the edges
 * as index pairs.
 */
final class EnergyGraph
{
  final double[] x;
  final double[] y;
  final double[] width;
  final double[] height;
  final double[] dispX;
  final double[] dispY;

  /**
   * Each edge as {source, target}.
   */
  final int[][] edges;

  /**
   * The forces of the last step.
   */
  final Scratch delta = new Scratch();

  /**
   * Whether the graph changed since its positions were last laid out.
   */
  boolean modified;

  /**
   * The arrays are kept as given, not copied, and need one entry per node; the displacement arrays
   * take the length of x.
   */
  EnergyGraph(double[] x, double[] y, double[] width, double[] height, int[][] edges)
  {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
    this.edges = edges;
    dispX = new double[x.length];
    dispY = new double[x.length];
  }

  /**
   * The node count is the length of x.
   */
  int count()
  {
    return x.length;
  }
}
