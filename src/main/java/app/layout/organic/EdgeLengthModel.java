package app.layout.organic;

import app.lookup.DeferredSet;
import app.lookup.ChainNode;
import app.lookup.EdgeCursor2;
import graphlib.base.EdgeDataMap;
import app.lookup.GraphBuilder;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import graphlib.base.NodeMap;
import graphlib.geom.BoxRect;
import graphlib.geom.Traversal;
import graphlib.geom.Visitor;

/**
 * Helper class to determine the lengths of the edges.
 */
class EdgeLengthModel implements Visitor
{
  /**
   * The associated graph.
   */
  GraphBuilder graph;

  /**
   * The nodes of <code>graph</code>.
   */
  GraphNode[] nodes;

  /**
   * The node entries with their bounds.
   */
  DeferredSet nodeList;

  /**
   * Maps nodes to the largest length of their edges.
   */
  NodeMap radiusMap;

  /**
   * Maps edges to their lengths.
   */
  EdgeDataMap edgeData;

  /**
   * The maximum value of <code>radiusMap</code>.
   */
  double maxRadius;
  private final LayoutModel owner;

  /**
   * Creates the layout model.
   */
  EdgeLengthModel(LayoutModel owner, GraphBuilder graph,
                                  GraphNode[] nodes, NodeMap radiusMap,
                                  EdgeDataMap edgeData)
  {
    this.owner = owner;

    this.nodeList = new DeferredSet();
    this.edgeData = edgeData;

    // Entries are added from the last index down; updateBounds gives each entry the bounds of its
    // own index.
    if ((owner.xs.length - 1) >= 0) {
      for (int i = owner.xs.length - 1;; i--)
      {
        // Positions are centers; the corner is the center minus half the size, e.g. x 10, width 4
        // gives left 8.
        BoxRect bounds = new BoxRect(owner.xs[i] - owner.widths[i] / 2.0, owner.ys[i] - owner.heights[i] / 2.0, owner.widths[i], owner.heights[i]);

        nodeList.add(new NodeEntry(i, bounds));

        if (Settings.flag) {
         return;
        }

        if ((i - 1) < 0) {
         break;
        }

        if (Settings.flag) {
         break;
        }

      }
    }

    this.nodes = nodes;
    this.radiusMap = radiusMap;
    this.graph = graph;
  }

  /**
   * Updates the bounds of the nodes so that they match the bounds information
   * of the associated layout model.
   */
  public void updateBounds()
  {
    final boolean flag = Settings.flag;

    for (ChainNode cell = nodeList.firstCell(); cell != null; cell = cell.getNext())
    {
      NodeEntry entry = (NodeEntry) cell.getValue();
      int i = entry.index;
      entry.bounds = new BoxRect(owner.xs[i] - owner.widths[i] / 2.0, owner.ys[i] - owner.heights[i] / 2.0, owner.widths[i], owner.heights[i]);

      if (flag) {
       break;
      }

    }
  }

  /**
   * Initialize data.
   */
  public void initialize()
  {
    final boolean flag = Settings.flag;

    // Starts at 1 so the maximum never drops below 1, even with no edges.
    maxRadius = 1;

    if (graph.edgeCount() > 0)
    {
      for (EdgeCursor2 cursor = graph.edges(); cursor.valid(); cursor.forward())
      {
        if (flag) {
         break;
        }

        graph.removeEdge(cursor.getEdge());
      }
    }

    for (int i = nodes.length - 1; i >= 0; i--)
    {
      // Every node starts with radius 1; updateEdge only raises it.
      radiusMap.put(nodes[i], 1.0);

      if (flag) {
       return;
      }

    }

    // The traversal calls updateEdge for pairs of entries, which is where edges and lengths get
    // filled in.
    Traversal.visit(nodeList, this);
  }

  /**
   * The maximum edge length found so far.
   */
  public double getMaxRadius()
  {
    return maxRadius;
  }

  /**
   * Callback method called by the {@link Traversal}s.
   */
  public void updateEdge(Object s, Object t)
  {
    final boolean flag = Settings.flag;

    NodeEntry nEntry1 = (NodeEntry) s;
    NodeEntry nEntry2 = (NodeEntry) t;

    GraphEdge e = graph.connect(nodes[nEntry1.index], nodes[nEntry2.index]);

    double len;

    final int index1 = nEntry1.index;
    final int index2 = nEntry2.index;
    final double dx = owner.xs[index2] - owner.xs[index1];
    final double dy = owner.ys[index2] - owner.ys[index1];
    final double w1 = owner.widths[index1];
    final double h1 = owner.heights[index1];
    final double w2 = owner.widths[index2];
    final double h2 = owner.heights[index2];
    final double d = Math.sqrt(dx * dx + dy * dy);
    double t1;
    double t2;
    double rr;

    // Vertical and horizontal pairs use their own branch, since the slope dy/dx is undefined or
    // zero there.
    if (dx == 0.0 && !flag) {
      len = (h1 + h2) / (2.0 * d);
    } else if (dy == 0.0 && !flag) {
      len = (w1 + w2) / (2.0 * d);
    } else {
      final double m = dy / dx;

      t1 = ((h1 + h2) / (m * 2.0));
      t2 = (w1 + w2) * 0.5;

      rr = Math.min(Math.abs(t1), t2);

      // Length along the center line until the boxes stop overlapping, divided by the distance
      // between centers. Example: widths 2+2, heights 2+2, dx=dy=1: t1=2, t2=2, rr=2,
      // len=sqrt(8)/sqrt(2)=2.
      len = Math.sqrt(rr * rr + rr * rr * m * m) / d;
    }

    // Update radius information
    if (radiusMap.getDouble(nodes[index1]) < len) {
      radiusMap.put(nodes[index1], len);
    }

    if (radiusMap.getDouble(nodes[index2]) < len) {
      radiusMap.put(nodes[index2], len);
    }

    // Update max. radius of the model
    if (len > maxRadius) {
      maxRadius = len;
    }

    // Update the edge-to-length map
    edgeData.put(e, len);
  } // updateEdge
} // EdgeLengthModel
