package graphcore.layout.planar;

import app.lookup.EdgeCursor2;
import app.lookup.GraphBuilder;
import app.lookup.GraphNode;
import app.lookup.NodeList2;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

/**
 * Each next node is the neighbour of the placed nodes with the most links to them; ties go to the
 * earliest candidate, or to a random one when randomization is allowed.
 */
public class PlanarVertexOrder {
  private GraphBuilder graph;
  private Random random;

  public void setGraph(GraphBuilder graph) {
    this.graph = graph;
  }

  public void setAllowRandomization(boolean allow) {
    // A null random means ties always go to the earliest candidate, so the order repeats from run
    // to run.
    random = allow ? new Random() : null;
  }

  /**
   * Each selectNode call moves one node from unplaced to order, so the loop runs once per node of
   * the graph.
   */
  public void computeVertexOrder(NodeList2 order) {
    ArrayList<GraphNode> candidates = new ArrayList<>();
    ArrayList<Integer> links = new ArrayList<>();
    ArrayList<GraphNode> unplaced = new ArrayList<>(Arrays.asList(graph.getNodeArray()));

    while (!unplaced.isEmpty()) {
      selectNode(candidates, links, unplaced, order);
    }
  }

  /** links.get(i) is the number of links of candidates.get(i) to placed nodes. */
  public void selectNode(ArrayList candidates, ArrayList links, ArrayList unplaced, NodeList2 order) {
    GraphNode node;

    // No candidates means no unplaced node touches a placed one: at the start, or when a component
    // is done, the next unplaced node begins a new one.
    if (candidates.isEmpty()) {
      node = (GraphNode) unplaced.get(0);
    } else {
      int most = (Integer) Collections.max(links);
      ArrayList<Integer> best = new ArrayList<>();

      for (int i = 0; i < links.size(); i++) {
        if ((Integer) links.get(i) == most) {
          best.add(i);
        }
      }

      // best holds indices in ascending order, so index 0 is the earliest candidate with the most
      // links.
      int at = best.get(random == null ? 0 : random.nextInt(best.size()));
      node = (GraphNode) candidates.remove(at);
      // Removing at the same index keeps links aligned with candidates.
      links.remove(at);
    }

    unplaced.remove(node);
    order.add(node);

    for (EdgeCursor2 c = node.edges(); c.valid(); c.forward()) {
      GraphNode neighbour = c.getEdge().getOpposite(node);

      // A parallel edge counts as a second link. A loop leads back to node, which has already left
      // unplaced, so it adds nothing.
      if (unplaced.contains(neighbour)) {
        int at = candidates.indexOf(neighbour);

        if (at < 0) {
          candidates.add(neighbour);
          links.add(1);
        } else {
          links.set(at, (Integer) links.get(at) + 1);
        }
      }
    }
  }
}
