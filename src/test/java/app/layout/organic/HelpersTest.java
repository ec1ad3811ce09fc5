/*
 * Checks three layout helpers in isolation. They are node bounds padded by a margin, the sweep
 * comparator's node order, and a rectangular cage restriction's add, set and remove cycle on a
 * CageTarget.
 */
package app.layout.organic;

import static org.junit.jupiter.api.Assertions.*;

import app.lookup.GraphBuilder;
import app.lookup.GraphNode;
import engine.layout.OrthogonalGraph;
import graphlib.geom.BoxRect;
import graphlib.layout.force.cage.CageTarget;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import org.junit.jupiter.api.Test;

class HelpersTest
{
  @Test
  void nodeBoundsAddHalfTheMarginOnEachSide()
  {
    OrthogonalGraph g = new OrthogonalGraph();
    GraphNode node = g.addNode();
    g.setSize(node, 20, 20);
    g.setCenter(node, 50, 50);

    // A 20 by 20 box centred on (50, 50) spans 40 to 60. Half the margin of 10 on each side gives
    // 35 to 65, a size of 30.
    BoxRect box = new NodeBounds(new LayoutPlacement(10), node, g, false).getBounds();

    assertEquals(35, box.getX());
    assertEquals(35, box.getY());
    assertEquals(30, box.getWidth());
    assertEquals(30, box.getHeight());
  }

  @Test
  void sweepOrdersByCentreThenHigherIndexAndKeepsTopNodesBelowOverlappingNodesAbove()
  {
    GraphBuilder g = new GraphBuilder();
    GraphNode a = g.addNode(), b = g.addNode(), c = g.addNode();
    Rectangle[] rects = {new Rectangle(0, 0, 10, 10), new Rectangle(50, 0, 10, 10), new Rectangle(0, 20, 10, 10)};
    // No node is flagged as top here.
    NodeOrderComparator order = new NodeOrderComparator(new SweepLayout(rects, new boolean[3]));

    // a (centre 5, 5) sorts before c (5, 25) but after b (55, 5), and the two orders of a and b
    // agree.
    assertTrue(order.compare(a, c) < 0);
    assertTrue(order.compare(a, b) > 0);
    assertTrue(order.compare(b, a) < 0);

    boolean[] top = {false, false, true};
    // Flagging c as top, while it is apart from a, keeps a before c.
    order = new NodeOrderComparator(new SweepLayout(rects, top));
    assertTrue(order.compare(c, a) > 0);
    assertTrue(order.compare(a, c) < 0);

    // The comparator reads the shared array live, so moving c's box beside a after construction
    // reverses their order.
    rects[2] = new Rectangle(10, 5, 10, 10);
    assertTrue(order.compare(c, a) < 0);
    assertTrue(order.compare(a, c) > 0);
  }

  @Test
  void cageRestrictionAddsSetsAndRemovesItsShape()
  {
    // The arguments are x, y, width and height, as toString shows.
    RectangularCageRestriction restriction = new RectangularCageRestriction(1, 2, 3, 4);
    CageTarget target = new CageTarget();

    // addTo puts one shape in the target's shape list, and the cage list then equals it.
    restriction.addTo(target, null);
    assertEquals(1, target.shapes.size());
    assertEquals(target.shapes, target.cages);

    restriction.setBounds(target);
    assertEquals(new Rectangle2D.Double(1, 2, 3, 4), target.area);

    restriction.removeFrom(target, null);
    // removeFrom empties both lists.
    assertTrue(target.shapes.isEmpty() && target.cages.isEmpty());
    assertEquals("Rectangular Cage OutputRestriction x:1.0 y:2.0 w:3.0 h:4.0", restriction.toString());
  }
}
