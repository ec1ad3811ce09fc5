package app.graphview;

import app.lookup.EdgeCursor2;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;

final class EventDrainer implements Steppable {
  private final EdgeQueue queue;
  private final EdgeCursor2 cursor;

  EventDrainer(EdgeQueue queue, GraphNode node) {
    this.queue = queue;
    cursor = node.edges();
  }

  /**
   * Feeds edges to the queue until it has output waiting; returns true only once the edge cursor is
   * exhausted.
   */
  public boolean step() {
    boolean flag = ConfigurablePainter.flowFlag;
    if (cursor.valid())
      do {
        if (flag)
          return !queue.items.isEmpty();
        if (!queue.items.isEmpty())
          break;
        GraphEdge edge = cursor.getEdge();
        // Only edges with a visited source, or self-loops, are handed on.
        if (queue.visited.get(edge.getFrom().index()) || edge.isLoop())
          queue.addEdge(edge);
        cursor.forward();
      } while (cursor.valid());
    return !cursor.valid();
  }
}
