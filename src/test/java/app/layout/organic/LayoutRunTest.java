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
    assertEquals(110, graph.width(c1));
    assertEquals(30, graph.height(c1));

    graph.moveBy(c1, 50, 0);
    run.relaxLayout();

    assertEquals(6, graph.nodeCount());
    assertEquals(5, graph.edgeCount());
    assertEquals(30, graph.width(c1));
    assertEquals(30, graph.height(c1));
    assertEquals(110, graph.centerX(c1));
    assertEquals(0, graph.centerY(c1));
    assertEquals(150, graph.centerX(c2));
    assertEquals(190, graph.centerX(c3));
    assertEquals(0, graph.centerY(c2));
    assertEquals(0, graph.centerY(c3));
  }
}
