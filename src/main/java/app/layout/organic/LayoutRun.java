package app.layout.organic;

import java.awt.Rectangle;

import graphlib.algo.Sequencer;
import app.lookup.EdgeCursor2;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import app.lookup.NodeCursor2;
import app.lookup.EntryList;
import graphlib.base.NodeMap;
import app.lookup.NodeList2;
import engine.geom.NodeBox;
import app.geom.PortPlacement;
import engine.layout.OrthogonalGraph;
import graphlib.layout.timing.Budget;
import layout.util.Recorder;

/**
 * A layout run over the sequences of a layout graph.
 */
class LayoutRun
{
  /**
   * The associated layout graph.
   */
  OrthogonalGraph graph;

  /**
   * Maps the first node of each sequence to a rectangle holding its original size.
   */
  NodeMap nodeRects;

  /**
   * The node groups of the graph, one per sequence.
   */
  EntryList[] nodeGroups;

  /**
   * The sequences of the graph.
   */
  NodeList2[] sequences;

  /**
   * Hides the nodes of the run for a while.
   */
  Recorder recorder;

  boolean placed = false;

  /**
   * Creates a new run object for the given graph.
   */
  LayoutRun(OrthogonalGraph graph)
  {
    this.graph = graph;
  }

  /**
   * Places the nodes of all sequences.
   */
  void runLayout()
  {
    // storage for the original sizes of the sequence heads
    nodeRects = graph.createNodeMap();

    // init the recorder
    recorder = new Recorder(graph);

    // split graph into sequences and their node groups
    sequences = Sequencer.split(graph);
    nodeGroups = Sequencer.group(graph, sequences);

    Budget budget = new Budget();

    // The whole graph forms one sequence only when a single sequence holds every node; that case
    // spends a second share when the flag is set.
    if (sequences.length == 1 && sequences[0].size() == graph.nodeCount()) {
      budget.spend(360);

      if (Settings.flag) {
        budget.spend(360);
      }

    } else {
      budget.spend(360);
    }

    // hide the nodes
    recorder.begin();

    final boolean flag = Settings.flag;

    for (int i = 0; i < nodeGroups.length; i++)
    {
      // insert the edges of the node group being laid out
      reinsertEdges(nodeGroups[i].newCursor());

      // Runs after the group's edges are back in the graph, so the budget sees the edges just
      // inserted.
      budget.distribute(graph);

      // remember the original size of the first node in the sequence
      GraphNode n = sequences[i].getFirst();
      NodeBox origSize = graph.size(n);
      Rectangle rect = graph.boundingBox();
      // Gives the head the scratch rectangle's size for placing, then reuses the same rectangle to
      // hold the original size that relaxLayout restores.
      graph.setSize(n, rect.width, rect.height);
      rect.setSize((int) origSize.getWidth(), (int) origSize.getHeight());

      if (flag) {
       break;
      }

      // Stored only for heads, so nodeRects has one entry per sequence, keyed by its first node.
      nodeRects.put(n, rect);

      // remove all remaining nodes from the graph
      while (!graph.isEmpty())
      {
        // Empties the graph after each group so that the next group is placed without the earlier
        // groups' nodes.
        graph.removeNode(graph.firstNode());

        if (flag) {
         break;
        }

      }

      if (flag) {
       break;
      }
    }

    // The recorder shows all nodes again before the remaining sequence nodes are hidden; the loop
    // below hides everything but each head.
    recorder.restore();

    for (int i = 0, n = sequences.length; i < n; i++)
    {
      NodeCursor2 cursor = sequences[i].newCursor();

      if (cursor.valid())
      {
        cursor.getNode();
        // The head is left out here because its size and position are handled separately through
        // nodeRects.
        cursor.forward(); // skip the first node

        while (cursor.valid()) {
          recorder.record(cursor.getNode());
          cursor.forward();

          if (flag) {
           break;
          }
        }
      }

      if (flag) {
       break;
      }
    }
  } // runLayout

  /**
   * Shows again what the recorder hid, if there is one.
   */
  void disposeRecorder()
  {
    // Guards against calls made before runLayout has created the recorder.
    if (recorder != null) {
      recorder.restore();
    }
  }

  /**
   * Apply the result of a completed layout run to the current layout graph.
   */
  void relaxLayout()
  {
    final boolean flag = Settings.flag;

    // The recorder is restored again here; relaxLayout relies on it no longer being active.
    disposeRecorder();

    // make an array that maps the index of a node to the index of its
    // sequence plus one. A value of 0 means that the node belongs to no
    // sequence
    int[] affiliations = new int[graph.nodeCount()];
    NodeList2 seq = null;
    int i = 0;

    for (i = 0; i < sequences.length; i++)
    {
      seq = sequences[i];

      if (flag) {
       break;
      }

      for (NodeCursor2 c = seq.newCursor(); c.valid(); c.forward())
      {
        affiliations[c.getNode().index()] = (i + 1);

        if (flag) {
         break;
        }

      }
    }

    for (i = 0; i < sequences.length; i++)
    {
      seq = sequences[i];

      GraphNode v = seq.getFirst();
      PortPlacement center = graph.center(v);
      Rectangle bounds = (Rectangle) nodeRects.get(v);
      final NodeBox size = graph.size(v);
      final double w = size.getWidth();
      final double h = size.getHeight();

      // Offset between the head's current top-left corner and its stored rectangle; every node of
      // the sequence is moved by it below.
      double ox = (center.getX() - w / 2.0) - bounds.x;
      double oy = (center.getY() - h / 2.0) - bounds.y;
      double dx = 0.0;
      double dy = 0.0;
      double len;

      // Restores the head's original size and stored rectangle, from which the offset moves it; the
      // rotation below turns the path about the head.
      graph.setSize(v, bounds.width, bounds.height);
      graph.setLocation(v, bounds.x, bounds.y);

      final int comp = affiliations[v.index()];

      if (flag) {
       return;
      }

      EdgeCursor2 ec = v.edges();

      // sum up the unit vectors pointing away from neighbours in other sequences
      for (; ec.valid(); ec.forward())
      {
        GraphNode neighbour = ec.getEdge().getOpposite(v);

        // Only neighbours of another sequence, or of none, push the path; each adds a unit vector,
        // so distance does not weigh in.
        if ((affiliations[neighbour.index()] != comp)) {
          double ex = center.getX() - graph.centerX(neighbour);
          double ey = center.getY() - graph.centerY(neighbour);
          len = Math.sqrt(ex * ex + ey * ey);
          dx += ex / len;
          dy += ey / len;
        }

        if (flag) {
         break;
        }

      }


      // Rotates whenever the pull is nonzero, a purely horizontal or vertical one included; with
      // no pull the path stays as it is.
      if (dx != 0.0 || dy != 0.0) {
        len = Math.sqrt(dx * dx + dy * dy);
        rotatePath(seq.newCursor(), dx / len, dy / len);
      }

      for (NodeCursor2 cur = seq.newCursor(); cur.valid(); cur.forward())
      {
        GraphNode n = cur.getNode();

        graph.moveBy(n, ox, oy);

        if (flag) {
         break;
        }

      }

      if (flag) {
       break;
      }

    }

    graph.disposeNodeMap(nodeRects);

    // release all references for GC
    nodeGroups = null;
    // Dropped after use, so a later relaxLayout needs a new runLayout first.
    sequences = null;
    recorder = null;
  } // relaxLayout

  /**
   * Rotates a given path about its first node.
   */
  void rotatePath(NodeCursor2 cursor, double cosa, double sina)
  {
    // cosa and sina are expected to form a unit vector; positions are rotated about the centre of
    // the first node, which stays where it is.
    final boolean flag = Settings.flag;

    cursor.toFirst();
    final double cx = graph.centerX(cursor.getNode());
    final double cy = graph.centerY(cursor.getNode());

    while (cursor.valid())
    {
      GraphNode n = cursor.getNode();
      final double x = graph.centerX(n) - cx;
      final double y = graph.centerY(n) - cy;

      graph.setCenter(cursor.getNode(), cx + x * cosa - sina * y, cy + x * sina + cosa * y);
      cursor.forward();

      if (flag) {
       break;
      }

    }
  }

  /**
   * Adds the edges of the given cursor and their end nodes to the graph,
   * where they are missing.
   */
  void reinsertEdges(EdgeCursor2 cursor)
  {
    final boolean flag = Settings.flag;

    // Resets first so the whole cursor is walked even if it was used before.
    cursor.toFirst();

    while (cursor.valid())
    {
      GraphEdge e = cursor.getEdge();

      // End nodes are added before the edge, since the edge needs both ends present in the graph.
      if (!graph.contains(e.getFrom())) {
        graph.reInsertNode(e.getFrom());
      }

      if (!graph.contains(e.getTo())) {
        graph.reInsertNode(e.getTo());
      }

      if (!graph.contains(e)) {
        graph.reInsertEdge(e);
      }

      cursor.forward();

      if (flag) {
       break;
      }

    }
  } // reinsertEdges

} // LayoutRun
