package app.graphview;

import java.util.ArrayList;

import app.lookup.GraphNode;

final class ListDrainer implements Steppable {
  private final ArrayList items;
  private final ItemSource selector;
  private int index;

  ListDrainer(ItemSource selector, ArrayList items) {
    this.selector = selector;
    this.items = items;
  }

  /**
   * Hands items to the selector in list order, pausing while it has output waiting; true once every
   * item is handled.
   */
  public boolean step() {
    boolean flag = ConfigurablePainter.flowFlag;
    int i = items.size();
    if (index < i)
      do {
        if (flag)
          return (selector.items.isEmpty() ? 1 : 0) > i - 1;
        if (!selector.items.isEmpty())
          break;
        // index persists across calls, so the next call resumes where this one paused.
        selector.addNode((GraphNode) items.get(index));
        index++;
      } while (index < i);
    return index > i - 1;
  }
}
