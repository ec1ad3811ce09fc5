package app.graphview;

import java.util.ArrayList;

import app.lookup.GraphNode;

final class ListDrainer implements Steppable {
  private final ArrayList items;
  private final Selector selector;
  private int index;

  ListDrainer(Selector selector, ArrayList items) {
    this.selector = selector;
    this.items = items;
  }

  /**
   * Hands items to the selector in list order, pausing while it has pending work; true once every
   * item is handled.
   */
  public boolean hasMore() {
    boolean flag = NodeView.flowFlag;
    int i = items.size();
    if (index < i)
      do {
        if (flag)
          return (selector.pending.isEmpty() ? 1 : 0) > i - 1;
        if (!selector.pending.isEmpty())
          break;
        // index persists across calls, so the next call resumes where this one paused.
        GraphNode graphnode = (GraphNode) items.get(index);
        selector.handleNode(graphnode);
        index++;
      } while (index < i);
    return index > i - 1;
  }
}
