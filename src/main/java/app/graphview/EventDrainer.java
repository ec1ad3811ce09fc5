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
   * Feeds edges to the queue until it has pending work; returns true only once the edge cursor is
   * exhausted.
   */
  public boolean hasMore() {
    boolean flag = NodeView.flowFlag;
    if (cursor.ok())
      do {
        if (flag)
          return !queue.pending.isEmpty();
        if (!queue.pending.isEmpty())
          break;
        GraphEdge graphedge = cursor.edge();
        // Only edges with a visited source, or marked edges, are handed on.
        if (queue.visited.get(graphedge.source().index()) || graphedge.isMarked())
          queue.handleEdge(graphedge);
        cursor.next();
      } while (cursor.ok());
    return !cursor.ok();
  }
}
