/*
 * Gives a LayoutModel per-node x, y, width and height arrays and lets initialize() connect
 * overlapping boxes in the shared GraphBuilder. Each edge gets a length factor in the edge map,
 * and each node gets a radius in the node map. updateBounds() must run before initialize() to pick
 * up moved positions. Repeated initialize() calls replace edges instead of adding to them.
 */
package app.layout.organic;

import static org.junit.jupiter.api.Assertions.*;

import app.lookup.GraphBuilder;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import graphlib.base.EdgeDataMap;
import graphlib.base.NodeMap;
import java.util.Set;
import org.junit.jupiter.api.Test;

class EdgeLengthModelTest
{
  /**
   * Both maps come from the same graph the model adds its edges to.
   */
  private GraphBuilder graph = new GraphBuilder();
  private NodeMap radius = graph.createNodeMap();
  private EdgeDataMap lengths = graph.createEdgeMap();

  private EdgeLengthModel model(LayoutModel owner, GraphNode... nodes)
  {
    return new EdgeLengthModel(owner, graph, nodes, radius, lengths);
  }

  @Test
  void joinsOverlappingBoxesWithTheFactorThatSeparatesThem()
  {
    GraphNode[] nodes = {graph.addNode(), graph.addNode(), graph.addNode()};
    // Nodes 0 and 1 are 2 by 2 boxes offset by (1, 1), so they overlap. Node 2 at (50, 50)
    // overlaps nothing. Doubling the offset to (2, 2) makes the boxes just touch, hence the factor
    // 2.
    LayoutModel owner = new LayoutModel(new double[] {0, 1, 50}, new double[] {0, 1, 50},
                                        new double[] {2, 2, 2}, new double[] {2, 2, 2});
    EdgeLengthModel model = model(owner, nodes);

    model.initialize();

    assertEquals(1, graph.edgeCount());
    assertEquals(2.0, lengths.getDouble(graph.firstEdge()), 1e-9);
    assertEquals(2.0, radius.getDouble(nodes[0]), 1e-9);
    assertEquals(2.0, radius.getDouble(nodes[1]), 1e-9);
    // The lone node keeps radius 1.0; only the joined pair gets 2.
    assertEquals(1.0, radius.getDouble(nodes[2]));
    assertEquals(2.0, model.getMaxRadius(), 1e-9);

    model.initialize();
    assertEquals(1, graph.edgeCount());

    // Node 0 moves away and node 2 moves onto node 1. After updateBounds the only edge joins nodes
    // 1 and 2.
    owner.xs[0] = 100;
    owner.ys[0] = 100;
    owner.xs[2] = 1.5;
    owner.ys[2] = 1.5;
    model.updateBounds();
    model.initialize();

    assertEquals(1, graph.edgeCount());
    GraphEdge edge = graph.firstEdge();
    assertEquals(Set.of(nodes[1], nodes[2]), Set.of(edge.getFrom(), edge.getTo()));
  }

  @Test
  void verticalPairUsesTheHeights()
  {
    GraphNode[] nodes = {graph.addNode(), graph.addNode()};
    // The boxes are 2 wide and 4 high, stacked 2 apart vertically. Doubling that gap to 4 matches
    // the height.
    EdgeLengthModel model = model(new LayoutModel(new double[] {0, 0}, new double[] {0, 2},
                                                  new double[] {2, 2}, new double[] {4, 4}), nodes);

    model.initialize();

    assertEquals(2.0, lengths.getDouble(graph.firstEdge()), 1e-9);
  }
}
