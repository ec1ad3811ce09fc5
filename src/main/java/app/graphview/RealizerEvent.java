/*
 * Immutable event that carries a graph node as its source, along with a painter, an index, a
 * coordinate pair and a selection flag, all fixed at construction.
 */
package app.graphview;

import app.lookup.GraphNode;
import java.util.EventObject;

public class RealizerEvent extends EventObject {
  
  private final GraphNode node;
  private final ConfigurablePainter state;
  private final int index;
  private final double x;
  private final double y;
  private final boolean selected;

  public RealizerEvent(GraphNode node, ConfigurablePainter state, int index, double x, double y, boolean selected) {
    // EventObject rejects a null source, so node must be non-null; getNode and getSource return
    // the same object.
    super(node);
    this.node = node;
    this.state = state;
    this.index = index;
    this.x = x;
    this.y = y;
    this.selected = selected;
  }

  public GraphNode getNode() {
    return node;
  }

  public ConfigurablePainter getState() {
    return state;
  }

  public int getIndex() {
    return index;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public boolean isSelected() {
    return selected;
  }

}
