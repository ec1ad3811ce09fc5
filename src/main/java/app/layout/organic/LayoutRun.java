package app.layout.organic;

import java.awt.Rectangle;

import graphlib.algo.Sequencer;
import graphlib.base.EdgeCursor;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import graphlib.base.NodeCursor;
import graphlib.base.NodeGroup;
import graphlib.base.NodeMap;
import graphlib.base.Sequence;
import graphlib.geom.NodeSize;
import graphlib.geom.PortPlacement;
import graphlib.layout.LayoutGraph;
import graphlib.layout.timing.Budget;
import graphlib.util.Placer;

/**
 * A layout run over the sequences of a layout graph.
 */
class LayoutRun
{
  /**
   * The associated layout graph.
   */
  LayoutGraph graph;

  /**
   * Maps the first node of each sequence to a rectangle holding its original size.
   */
  NodeMap nodeRects;

  /**
   * The node groups of the graph, one per sequence.
   */
  NodeGroup[] nodeGroups;

  /**
   * The sequences of the graph.
   */
  Sequence[] sequences;

  /**
   * Layouter of the run.
   */
  Placer placer;

  boolean placed = false;

  /**
   * Creates a new run object for the given graph.
   */
  LayoutRun(LayoutGraph g)
  {
    this.graph = g;
  }

  /**
   * Places the nodes of all sequences.
   */
  void runLayout()
  {
    // storage for the original sizes of the sequence heads
    nodeRects = graph.createNodeMap();

    // init the placer
    placer = new Placer(graph);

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

    // place the nodes
    placer.begin();

    final boolean flag = Settings.flag;

    for (int i = 0; i < nodeGroups.length; i++)
    {
      // insert the edges of the node group being laid out
      bendEdges(nodeGroups[i].cursor());

      // Runs after the group's edges are back in the graph, so the budget sees the edges just
      // inserted.
      budget.distribute(graph);

      // remember the original size of the first node in the sequence
      GraphNode n = sequences[i].first();
      NodeSize origSize = graph.sizeOf(n);
      Rectangle g = graph.scratchRect();
      // Gives the head the scratch rectangle's size for placing, then reuses the same rectangle to
      // hold the original size that relaxLayout restores.
      graph.setNodeSize(n, g.width, g.height);
      g.setSize((int) origSize.getWidth(), (int) origSize.getHeight());

      if (flag) {
       break;
      }

      // Stored only for heads, so nodeRects has one entry per sequence, keyed by its first node.
      nodeRects.put(n, g);

      // remove all remaining nodes from the graph
      while (!graph.isDone())
      {
        // Empties the graph after each group so that the next group is placed without the earlier
        // groups' nodes.
        graph.removeNode(graph.nextNode());

        if (flag) {
         break;
        }

      }

      if (flag) {
       break;
      }
    }

    // Finishing the placer comes before placing the remaining sequence nodes; the loop below
    // places everything but each head.
    placer.finish();

    for (int i = 0, n = sequences.length; i < n; i++)
    {
      NodeCursor cursor = sequences[i].cursor();

      if (cursor.hasNext())
      {
        cursor.next();
        // The head is left out here because its size and position are handled separately through
        // nodeRects.
        cursor.advance(); // skip the first node

        while (cursor.hasNext()) {
          placer.place(cursor.next());
          cursor.advance();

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
   * Finishes the placer, if there is one.
   */
  void disposePlacer()
  {
    // Guards against calls made before runLayout has created the placer.
    if (placer != null) {
      placer.finish();
    }
  }

  /**
   * Apply the result of a completed layout run to the current layout graph.
   */
  void relaxLayout()
  {
    final boolean flag = Settings.flag;

    // The placer is finished again here; relaxLayout relies on it no longer being active.
    disposePlacer();

    // make an array that maps the index of a node to the index of its
    // sequence plus one. A value of 0 means that the node belongs to no
    // sequence
    int[] affiliations = new int[graph.nodeCount()];
    Sequence seq = null;
    int i = 0;

    for (i = 0; i < sequences.length; i++)
    {
      seq = sequences[i];

      if (flag) {
       break;
      }

      for (NodeCursor c = seq.cursor(); c.hasNext(); c.advance())
      {
        affiliations[c.next().index()] = (i + 1);

        if (flag) {
         break;
        }

      }
    }

    for (i = 0; i < sequences.length; i++)
    {
      seq = sequences[i];

      GraphNode v = seq.first();
      PortPlacement p = graph.positionOf(v);
      Rectangle bounds = (Rectangle) nodeRects.get(v);
      final NodeSize s = graph.sizeOf(v);
      final double w = s.getWidth();
      final double h = s.getHeight();

      // Offset between the head's current top-left corner and its stored rectangle; every node of
      // the sequence is moved by it below.
      double ox = (p.getX() - w / 2.0) - bounds.x;
      double oy = (p.getY() - h / 2.0) - bounds.y;
      double dx = 0.0;
      double dy = 0.0;
      double len;

      // Restores the head's original size and puts it at the origin, so the rotation below turns
      // the path about the head.
      graph.setNodeSize(v, bounds.width, bounds.height);
      graph.setPosition(v, 0.0, 0.0);

      final int comp = affiliations[v.index()];

      if (flag) {
       return;
      }

      EdgeCursor ec = v.edgeCursor();

      // sum up the unit vectors pointing away from neighbours in other sequences
      for (; ec.hasNext(); ec.advance())
      {
        GraphNode o = ec.current().other(v);

        // Only neighbours of another sequence, or of none, push the path; each adds a unit vector,
        // so distance does not weigh in.
        if ((affiliations[o.index()] != comp)) {
          double ex = p.getX() - graph.getX(o);
          double ey = p.getY() - graph.getY(o);
          len = Math.sqrt(ex * ex + ey * ey);
          dx += ex / len;
          dy += ey / len;
        }

        if (flag) {
         break;
        }

      }


      // Rotates only when both sums are nonzero; a purely horizontal or vertical pull leaves the
      // path as it is.
      if (dx != 0.0 && dy != 0.0) {
        len = Math.sqrt(dx * dx + dy * dy);
        rotatePath(seq.cursor(), dx / len, dy / len);
      }

      for (NodeCursor cur = seq.cursor(); cur.hasNext(); cur.advance())
      {
        GraphNode n = cur.next();

        graph.moveNode(n, ox, oy);

        if (flag) {
         break;
        }

      }

      if (flag) {
       break;
      }

    }

    graph.applyPositions(nodeRects);

    // release all references for GC
    nodeGroups = null;
    // Dropped after use, so a later relaxLayout needs a new runLayout first.
    sequences = null;
    placer = null;
  } // relaxLayout

  /**
   * Rotates a given path.
   */
  void rotatePath(NodeCursor cursor, double cosa, double sina)
  {
    // cosa and sina are expected to form a unit vector; positions are rotated about the origin.
    final boolean flag = Settings.flag;

    cursor.reset();

    while (cursor.hasNext())
    {
      GraphNode n = cursor.next();
      final double x = graph.getX(n);
      final double y = graph.getY(n);

      graph.setPosition(cursor.next(), x * cosa - sina * y, x * sina + cosa * y);
      cursor.advance();

      if (flag) {
       break;
      }

    }
  }

  /**
   * Adds the edges of the given cursor and their end nodes to the graph,
   * where they are missing.
   */
  void bendEdges(EdgeCursor cursor)
  {
    final boolean flag = Settings.flag;

    // Resets first so the whole cursor is walked even if it was used before.
    cursor.reset();

    while (cursor.hasNext())
    {
      GraphEdge e = cursor.current();

      // End nodes are added before the edge, since the edge needs both ends present in the graph.
      if (!graph.hasNode(e.source())) {
        graph.addNode(e.source());
      }

      if (!graph.hasNode(e.target())) {
        graph.addNode(e.target());
      }

      if (!graph.hasEdge(e)) {
        graph.addEdge(e);
      }

      cursor.advance();

      if (flag) {
       break;
      }

    }
  } // bendEdges

} // LayoutRun
