/*
 * Takes the self-loops of the PlanarInfo's graph that are not inserted, hides them with their
 * reverses, and later restores them. hideSelfLoops keeps the hidden loops in a list.
 * reinsertSelfLoops unhides each one, splits a face at its node and then clears the list.
 */
package graphcore.layout.planar;

import app.lookup.EdgeCursor2;
import app.lookup.GraphEdge;
import java.util.ArrayList;
import java.util.List;

/** Hides the self-loops of an embedding's graph, and puts them back at their node. */
public class SelfLoopHelper {
  private final PlanarInfo info;
  private final List<GraphEdge> loops = new ArrayList<>();

  public SelfLoopHelper(PlanarInfo info) {
    this.info = info;
  }

  public void hideSelfLoops() {
    // getEdgeArray yields an array, so hiding edges inside this loop does not disturb the
    // iteration.
    for (GraphEdge edge : info.getGraph().getEdgeArray()) {
      if (edge.isLoop() && !info.isInsertedEdge(edge)) {
        loops.add(edge);
        info.getGraph().hide(edge);

        if (info.getReverse(edge) != null) {
          info.getGraph().hide(info.getReverse(edge));
        }
      }
    }
  }

  public void reinsertSelfLoops() {
    for (GraphEdge loop : loops) {
      GraphEdge next = null;

      // next is the first out-edge of the loop's node that has a face, or null if none has. It is
      // found before unhiding, so the loop itself cannot be chosen.
      for (EdgeCursor2 c = loop.getFrom().outEdges(); c.valid() && next == null; c.forward()) {
        next = info.faceOf(c.getEdge()) != null ? c.getEdge() : null;
      }

      info.getGraph().unhide(loop);

      if (info.getReverse(loop) != null) {
        info.getGraph().unhide(info.getReverse(loop));
      }

      info.splitFaceWithSelfLoop(loop, next);
    }

    loops.clear();
  }
}
