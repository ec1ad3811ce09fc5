package app.graphview;

import java.util.Comparator;


class NodeComparator implements Comparator {
  private final GraphContext set;

  NodeComparator(GraphContext nodeset) {
    set = nodeset;
  }

  /**
   * Orders node views by ascending getSortKey(); both arguments must be NodeView instances.
   */
  public int compare(Object obj, Object obj1) {
    ConfigurablePainter first = (ConfigurablePainter) obj;
    ConfigurablePainter second = (ConfigurablePainter) obj1;
    return Double.compare(first.getSortKey(), second.getSortKey());
  }
}
