package graphcore.layout.planar;

import app.lookup.EdgeCursor2;
import app.lookup.EntryList;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import app.lookup.NodeList2;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * With the nodes in a row, two edges overlap when their intervals interleave (a < c < b < d). MIS1
 * is a largest set of edges of which no two overlap, MIS2 such a set among the rest.
 */
public class OverlapMISAlgorithm {
  private ArrayList<GraphEdge> mis1 = new ArrayList<>();
  private ArrayList<GraphEdge> mis2 = new ArrayList<>();
  private EntryList hiddenEdges = new EntryList();

  public ArrayList getMIS1() {
    return mis1;
  }

  public ArrayList getMIS2() {
    return mis2;
  }

  public EntryList getHiddenEdges() {
    return hiddenEdges;
  }

  /**
   * positions is indexed by node index and receives each node's place in order. Only edges that
   * are not loops and have both ends in order take part.
   */
  public void computeMaximumIndependentSets(NodeList2 order, int[] positions) {
    GraphNode[] nodes = order.toNodeArray();
    List<GraphEdge> edges = new ArrayList<>();
    Set<GraphNode> inOrder = new HashSet<>(Arrays.asList(nodes));

    for (int i = 0; i < nodes.length; i++) {
      positions[nodes[i].index()] = i;
    }

    for (GraphNode node : nodes) {
      for (EdgeCursor2 c = node.outEdges(); c.valid(); c.forward()) {
        if (!c.getEdge().isLoop() && inOrder.contains(c.getEdge().getTo())) {
          edges.add(c.getEdge());
        }
      }
    }

    // MIS2 comes from what MIS1 left, and the rest ends up hidden.
    mis1 = largestSet(edges, positions, nodes.length);
    edges.removeAll(mis1);
    mis2 = largestSet(edges, positions, nodes.length);
    edges.removeAll(mis2);
    hiddenEdges = new EntryList(edges.toArray(new GraphEdge[0]));
  }

  /** best[i][j]: the size of a largest set of edges inside [i, j] with no two interleaving. */
  private static ArrayList<GraphEdge> largestSet(List<GraphEdge> edges, int[] positions, int n) {
    // The key a * n + b is unique for 0 <= a < b < n. Edges with the same span never interleave,
    // so they are taken or left together. Example: n = 5 and span (1, 3) give key 8.
    Map<Integer, List<GraphEdge>> spans = new HashMap<>();

    for (GraphEdge edge : edges) {
      int a = Math.min(positions[edge.getFrom().index()], positions[edge.getTo().index()]);
      int b = Math.max(positions[edge.getFrom().index()], positions[edge.getTo().index()]);
      spans.computeIfAbsent(a * n + b, key -> new ArrayList<>()).add(edge);
    }

    int[][] best = new int[n + 1][n + 1];
    int[][] split = new int[n + 1][n + 1];

    // Shorter intervals come first, so best[i + 1][j], best[i][k] and best[k][j] are already
    // known. A single position stays at 0.
    for (int length = 1; length < n; length++) {
      for (int i = 0; i + length < n; i++) {
        int j = i + length;
        best[i][j] = best[i + 1][j];
        split[i][j] = -1;

        // i's farthest partner below j is k: the edges inside [i, k] and those inside [k, j].
        for (int k = i + 1; k < j; k++) {
          if (spans.containsKey(i * n + k) && best[i][k] + best[k][j] > best[i][j]) {
            best[i][j] = best[i][k] + best[k][j];
            split[i][j] = k;
          }
        }

        // Edges spanning exactly [i, j] enclose everything inside, so they add to any choice.
        best[i][j] += spans.getOrDefault(i * n + j, List.of()).size();
      }
    }

    ArrayList<GraphEdge> chosen = new ArrayList<>();
    collect(0, n - 1, n, spans, split, chosen);
    return chosen;
  }

  /**
   * This follows the split that largestSet chose; an empty interval adds nothing.
   */
  private static void collect(int i, int j, int n, Map<Integer, List<GraphEdge>> spans, int[][] split, ArrayList<GraphEdge> chosen) {
    if (i >= j) {
      return;
    }

    chosen.addAll(spans.getOrDefault(i * n + j, List.of()));

    if (split[i][j] < 0) {
      collect(i + 1, j, n, spans, split, chosen);
    } else {
      collect(i, split[i][j], n, spans, split, chosen);
      collect(split[i][j], j, n, spans, split, chosen);
    }
  }

  public void dispose() {
    mis1 = new ArrayList<>();
    mis2 = new ArrayList<>();
    hiddenEdges = new EntryList();
  }
}
