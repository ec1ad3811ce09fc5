package app.graphview;

import java.util.Comparator;


class NodeComparator implements Comparator {
  private final GraphContext graph;

  NodeComparator(GraphContext graph) {
    this.graph = graph;
  }

  /**
   * Orders node views by ascending getSortKey(); both arguments must be ConfigurablePainter instances.
   */
  public int compare(Object o1, Object o2) {
    ConfigurablePainter first = (ConfigurablePainter) o1;
    ConfigurablePainter second = (ConfigurablePainter) o2;
    return Double.compare(first.getSortKey(), second.getSortKey());
  }
}
