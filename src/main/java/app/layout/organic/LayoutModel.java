package app.layout.organic;

/**
 * Centres and sizes of the nodes, by node index.
 */
class LayoutModel
{
  final double[] xs;
  final double[] ys;
  final double[] widths;
  final double[] heights;

  LayoutModel(double[] xs, double[] ys, double[] widths, double[] heights)
  {
    // The four arrays are kept as given and share one index per node.
    this.xs = xs;
    this.ys = ys;
    this.widths = widths;
    this.heights = heights;
  }
}
