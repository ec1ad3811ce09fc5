/*
 * Places nodes by centre on an OrthogonalGraph and joins a chain of nodes to a head node.
 * runLayout() collapses the chain into its first node, enlarged to cover the chain's span.
 * relaxLayout() lays the chain back out from wherever that node has been moved. The tests trace a
 * straight chain, one pointing back past its head, and a diagonal one.
 */
package app.layout.organic;

import static org.junit.jupiter.api.Assertions.*;

import app.lookup.GraphNode;
import engine.layout.OrthogonalGraph;
import org.junit.jupiter.api.Test;

class LayoutRunTest
{
  private final OrthogonalGraph graph = new OrthogonalGraph();

  private GraphNode node(double x, double y)
  {
    GraphNode node = graph.addNode();
    graph.setCenter(node, x, y);

    return node;
  }

  @Test
  void collapsesTheChainIntoItsHeadAndExpandsItWhereTheHeadWent()
  {
    // Nodes keep their default size, which the assertions show is 30 by 30.
    GraphNode h = node(0, 0), x = node(-60, -60), y = node(-60, 60);
    GraphNode c1 = node(60, 0), c2 = node(100, 0), c3 = node(140, 0);
    graph.connect(h, x);
    graph.connect(h, y);
    graph.connect(h, c1);
    graph.connect(c1, c2);
    graph.connect(c2, c3);
    LayoutRun run = new LayoutRun(graph);

    run.runLayout();

    assertEquals(4, graph.nodeCount());
    assertTrue(graph.contains(h) && graph.contains(x) && graph.contains(y) && graph.contains(c1));
    // The chain's centres span 60 to 140. Adding the 30-wide boxes gives 110 by 30.
    assertEquals(110, graph.width(c1));
    assertEquals(30, graph.height(c1));

    // The collapsed node is moved 50 to the right before expanding.
    graph.moveBy(c1, 50, 0);
    run.relaxLayout();

    assertEquals(6, graph.nodeCount());
    assertEquals(5, graph.edgeCount());
    assertEquals(30, graph.width(c1));
    assertEquals(30, graph.height(c1));
    // Every chain node ends 50 to the right of its start, still 40 apart: 110, 150, 190.
    assertEquals(110, graph.centerX(c1));
    assertEquals(0, graph.centerY(c1));
    assertEquals(150, graph.centerX(c2));
    assertEquals(190, graph.centerX(c3));
    assertEquals(0, graph.centerY(c2));
    assertEquals(0, graph.centerY(c3));
  }

  @Test
  void flipsAChainThatIsPulledAgainstItsDirection()
  {
    GraphNode h = node(0, 0), c1 = node(-140, 0), c2 = node(-100, 0), c3 = node(-60, 0);
    graph.connect(h, node(60, -60));
    graph.connect(h, node(60, 60));
    graph.connect(h, c1);
    graph.connect(c1, c2);
    graph.connect(c2, c3);
    LayoutRun run = new LayoutRun(graph);

    run.runLayout();
    run.relaxLayout();

    // The chain now leaves the head in order c1, c2, c3, each 40 further out at −140, −180 and
    // −220, instead of running back toward it.
    assertEquals(-140, graph.centerX(c1), 1e-9);
    assertEquals(-180, graph.centerX(c2), 1e-9);
    assertEquals(-220, graph.centerX(c3), 1e-9);
    assertEquals(0, graph.centerY(c3), 1e-9);
  }

  @Test
  void turnsADiagonalChainAboutItsHead()
  {
    // 20x20 boxes centred on (200,200), (240,240) and (280,280)
    GraphNode k = node(205, 205), e1 = node(245, 245), e2 = node(285, 285);
    graph.setSize(k, 20, 20);
    graph.setSize(e1, 20, 20);
    graph.setSize(e2, 20, 20);
    graph.connect(k, node(200, 120));
    graph.connect(k, node(120, 200));
    graph.connect(k, e1);
    graph.connect(e1, e2);
    LayoutRun run = new LayoutRun(graph);

    run.runLayout();
    // e1 is moved from (240, 240) to (250, 235).
    graph.moveBy(e1, 10, -5);
    run.relaxLayout();

    assertEquals(250, graph.centerX(e1), 1e-9);
    assertEquals(235, graph.centerY(e1), 1e-9);
    // e2 stays 40√2 from e1, the original diagonal spacing, after the chain turns.
    assertEquals(40 * Math.sqrt(2), Math.hypot(graph.centerX(e2) - 250, graph.centerY(e2) - 235), 1e-9);
  }
}
