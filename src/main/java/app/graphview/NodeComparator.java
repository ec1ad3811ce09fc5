package app.graphview;

import java.util.Comparator;

import app.geom.Doubles;

class NodeComparator implements Comparator {
  private final NodeSet set;

  NodeComparator(NodeSet nodeset) {
    set = nodeset;
  }

  /**
   * Orders node views by ascending getSortKey(); both arguments must be NodeView instances.
   */
  public int compare(Object obj, Object obj1) {
    NodeView first = (NodeView) obj;
    NodeView second = (NodeView) obj1;
    return Doubles.compare(first.getSortKey(), second.getSortKey());
  }
}
