/*
 * Pairs a node index with a replaceable box, which getBounds returns as is for the Bounded
 * interface.
 */
package app.layout.organic;

import graphlib.geom.Bounded;
import graphlib.geom.BoxRect;

/**
 * A node index with its box.
 */
final class NodeEntry implements Bounded
{
  final int index;
  BoxRect bounds;

  NodeEntry(int index, BoxRect bounds)
  {
    this.index = index;
    this.bounds = bounds;
  }

  public BoxRect getBounds()
  {
    return bounds;
  }
}
