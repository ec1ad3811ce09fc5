package app.layout.organic;

import app.lookup.GraphNode;
import graphlib.geom.Bounded;
import graphlib.geom.BoxRect;
import app.geom.PortPlacement;
import engine.layout.OrthogonalGraph;

/**
 * Bounds information for a node.
 */
class NodeBounds implements Bounded
{
  private final GraphNode node;
  private final BoxRect bounds;
  private final boolean selected;
  private final LayoutPlacement owner;

  /**
   * Creates a new <code>NodeBounds</code> instance that
   * contains the bounds information for the node
   * <code>node</code> located in <code>graph</code>, enlarged by the
   * margin of the owner.
   */
  NodeBounds(LayoutPlacement owner, GraphNode node, OrthogonalGraph graph,
                                boolean selected)
  {
    this.owner = owner;
    this.node = node;
    // Half the margin on each side, so two neighbouring nodes together keep the full margin apart.
    // Example: margin 10 makes a 20 by 20 node 30 by 30.
    this.bounds = expandBounds(graph.rectangle(node), LayoutPlacement.margin(owner) * 0.5);
    this.selected = selected;
  }

  /**
   * @see Bounded#getBounds()
   */
  public BoxRect getBounds()
  {
    return bounds;
  }

  /**
   * Indicates whether or not this node is selected.
   */
  public boolean isSelected()
  {
    return selected;
  }

  /**
   * Returns the graph node associated with this bounds information.
   */
  public GraphNode getNode()
  {
    return node;
  }

  /**
   * Expands the given rectangle by <code>margin</code> on each side.
   */
  private BoxRect expandBounds(BoxRect rect, double margin)
  {
    PortPlacement pos = rect.getPosition();
    // The corner moves out by margin and the size grows by twice it, so the center stays put.
    return new BoxRect(pos.getX() - margin, pos.getY() - margin,
                      rect.getWidth() + 2 * margin,
                      rect.getHeight() + 2 * margin);
  }

} // NodeBounds
