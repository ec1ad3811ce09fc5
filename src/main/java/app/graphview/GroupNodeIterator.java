package app.graphview;

import java.util.Iterator;

import app.lookup.GraphNode;

final class GroupNodeIterator implements Steppable {
  private final NodeQueue queue;
  private final Iterator nodes;

  GroupNodeIterator(NodeQueue queue) {
    this(queue, NodeQueue.getHead(queue));
  }

  /**
   * Walks the children of the group instead of the head's.
   */
  GroupNodeIterator(NodeQueue queue, GraphNode group) {
    this.queue = queue;
    nodes = queue.owner.children(group);
  }

  /**
   * Visits the head's children, marking each visited and handing it to the queue; returns false
   * while a group child is still unfinished.
   */
  public boolean step() {
    boolean flag = ConfigurablePainter.flowFlag;
    boolean groupPending = false;
    if (nodes.hasNext())
      do {
        if (flag)
          return !queue.items.isEmpty() && !groupPending;
        if (!queue.items.isEmpty())
          break;
        GraphNode node = (GraphNode) nodes.next();
        queue.visited.set(node.index());
        queue.addNode(node);
        // A group child that finishes on its first step is removed again, so only unfinished
        // groups stay on the step stack.
        if (queue.owner.isGroupNode(node)) {
          GroupNodeIterator childIterator = new GroupNodeIterator(queue, node);
          int i = queue.pending.size();
          queue.pending.add(childIterator);
          groupPending = true;
          if (childIterator.step()) {
            queue.pending.remove(i);
            groupPending = false;
          }
        }
      } while (nodes.hasNext());
    return !nodes.hasNext() && !groupPending;
  }
}
