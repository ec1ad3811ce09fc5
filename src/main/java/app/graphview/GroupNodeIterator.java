package app.graphview;

import java.util.Iterator;

import app.lookup.GraphNode;

final class GroupNodeIterator implements Steppable {
  private final NodeQueue queue;
  private final Iterator nodes;

  GroupNodeIterator(NodeQueue queue) {
    this.queue = queue;
    nodes = queue.hierarchy.children(NodeQueue.getHead(queue));
  }

  /**
   * Visits the head's children, marking each visited and handing it to the queue; returns false
   * while a group child is still unfinished.
   */
  public boolean hasMore() {
    boolean flag = NodeView.flowFlag;
    boolean groupPending = false;
    if (nodes.hasNext())
      do {
        if (flag)
          return !queue.pending.isEmpty() && !groupPending;
        if (!queue.pending.isEmpty())
          break;
        GraphNode graphnode = (GraphNode) nodes.next();
        queue.visited.set(graphnode.index());
        queue.handleNode(graphnode);
        // A group child that finishes on its first step is removed again, so only unfinished
        // groups stay on groupSteps.
        if (queue.hierarchy.isGroupNode(graphnode)) {
          GroupNode groupnode = new GroupNode(queue, graphnode);
          int i = queue.groupSteps.size();
          queue.groupSteps.add(groupnode);
          groupPending = true;
          if (groupnode.hasMore()) {
            queue.groupSteps.remove(i);
            groupPending = false;
          }
        }
      } while (nodes.hasNext());
    return !nodes.hasNext() && !groupPending;
  }
}
