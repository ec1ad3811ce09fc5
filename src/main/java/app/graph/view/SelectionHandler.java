/*
 * Adjusts node painters as graph events arrive from a GraphOwner. A COLLAPSE_STATE_CHANGED event
 * stores whether its node is collapsed. For a node that is not collapsed, a GROUP_STATE_CHANGED
 * event either passes the view's auto-resize setting to an AutoResizable painter or, for a
 * GroupPainter, switches between its two children. The flag stored by the last collapse event
 * later decides whether the second child is moved onto the first.
 */
package app.graph.view;

import app.graphview.ConfigurablePainter;
import app.graphview.GraphContext;
import app.graph.GroupPainter;
import app.lookup.GraphNode;

/**
 * Updates the painters of nodes when graph events change their state.
 */
public class SelectionHandler implements EventHandler
{
    /**
     * autoLayoutSiblings starts true and is overwritten by every COLLAPSE_STATE_CHANGED event.
     * enabled starts false.
     */
    boolean autoLayoutSiblings = true, enabled;

    /**
     * Returns the enabled state.
     */
    public boolean isEnabled()
    {
        return enabled;
    }

    /**
     * Sets the enabled state.
     */
    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public void handleChange(GraphEvent evt)
    {
        GraphOwner view = (GraphOwner)evt.getSource();

        // A COLLAPSE_STATE_CHANGED event records whether its payload node is collapsed. Unless
        // keepSize is set, handling stops here.
        if (evt.getKind() == GraphEvent.COLLAPSE_STATE_CHANGED)
        {
            autoLayoutSiblings = view.isCollapsed((GraphNode) evt.getPayload());

            if (!GraphOwner.keepSize)
            {
                return;
            }
        }

        if (evt.getKind() == GraphEvent.GROUP_STATE_CHANGED)
        {
            GraphNode node = (GraphNode)evt.getPayload();
            // The painter is read through the node's graph, which must be a GraphContext or this
            // cast fails.
            ConfigurablePainter renderer = ((GraphContext) node.getGraph()).getRealizer(node);

            if (!view.isCollapsed(node))
            {
                if (renderer instanceof AutoResizable)
                {
                    ((AutoResizable)renderer).setAutoResize(view.isAutoResizeOf(node));
                }
                else
                {
                    if (renderer instanceof GroupPainter)
                    {
                        GroupPainter painter = (GroupPainter)renderer;
                        // The expanded state is read before setCurrent, so that when the handler
                        // is enabled it can be put back on the painter after the switch.
                        boolean isExpanded = painter.isExpanded();

                        if (view.isGroupNode(node))
                        {
                            // Group nodes show child 0 with auto-resize turned off, and other
                            // nodes show child 1 with auto-resize turned on.
                            ConfigurablePainter current = painter.getChild(0);
                            painter.setCurrent(current);

                            if (isEnabled())
                            {
                                painter.setExpanded(isExpanded);
                            }

                            if (current instanceof AutoResizable)
                            {
                                ((AutoResizable) current).setAutoResize(false);
                            }
                        }
                        else
                        {
                            ConfigurablePainter current = painter.getChild(1);
                            painter.setCurrent(current);

                            if (isEnabled())
                            {
                                painter.setExpanded(isExpanded);
                            }

                            // This flag is false when the last collapse event's node was not
                            // collapsed. In that case child 1 takes child 0's position, so the
                            // switch leaves the node where it was.
                            if (!autoLayoutSiblings)
                            {
                                // Places the new child where the first child is
                                current.setLocation(painter.getChild(0).getX(), painter.getChild(0).getY());
                            }

                            if (current instanceof AutoResizable)
                            {
                                ((AutoResizable)current).setAutoResize(true);
                            }
                        }
                    }
                }
            }
        }
    }
}
