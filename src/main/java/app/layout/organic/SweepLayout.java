package app.layout.organic;

import java.awt.Rectangle;

import app.lookup.GraphNode;

/**
 * Sweeps the nodes from top to bottom: their rectangles by node index, and which are top nodes.
 */
class SweepLayout
{
  private final Rectangle[] rects;
  private final boolean[] top;

  SweepLayout(Rectangle[] rects, boolean[] top)
  {
    this.rects = rects;
    this.top = top;
  }

  static Rectangle[] rects(SweepLayout owner)
  {
    return owner.rects;
  }

  static boolean isTop(SweepLayout owner, GraphNode node)
  {
    // top is read at node.index(), so it needs an entry for every node index.
    return owner.top[node.index()];
  }
}
