package app.layout.organic;

import java.awt.Rectangle;
import java.util.Comparator;

import app.lookup.GraphNode;
import graphlib.util.OrderMarker;

/**
 * Compares {@link GraphNode}s by the vertical centers of their rectangles.
 *
 * If exactly one of the two nodes is a top node and their rectangles overlap
 * horizontally, the nodes are ordered by their vertical separation instead.
 * Nodes with the same center are ordered by their indices in reverse order.
 */
final class NodeOrderComparator implements Comparator, OrderMarker
{
  private final SweepLayout owner;

  NodeOrderComparator(SweepLayout owner)
  {
    this.owner = owner;
  }

  public int compare(Object o1, Object o2)
  {
    GraphNode firstNode = (GraphNode) o1;
    Rectangle firstBounds = SweepLayout.rects(owner)[firstNode.index()];
    GraphNode lastNode = (GraphNode) o2;
    Rectangle lastBounds = SweepLayout.rects(owner)[lastNode.index()];

    boolean ftop = SweepLayout.isTop(owner, firstNode);
    boolean ltop = SweepLayout.isTop(owner, lastNode);

    // Horizontal overlap counts touching edges, as both tests are inclusive.
    if ((ftop != ltop) && ((firstBounds.x <= (lastBounds.x + lastBounds.width))
        && ((firstBounds.x + firstBounds.width) >= lastBounds.x)))
    {
      if (ftop) {
        // A top node comes after the other only when the other lies wholly above it.
        return lastBounds.y + lastBounds.height < firstBounds.y ? 1 : -1;
      } else {
        return firstBounds.y + firstBounds.height < lastBounds.y ? -1 : 1;
      }
    }

    int result = Double.compare(firstBounds.y + firstBounds.height * 0.5,
                                 lastBounds.y + lastBounds.height * 0.5);

    // Ties on the center give a higher index first, as the arguments are swapped.
    return result != 0 ? result : Integer.compare(((GraphNode) o2).index(),
                                               ((GraphNode) o1).index());
  } // compare
} // NodeOrderComparator
