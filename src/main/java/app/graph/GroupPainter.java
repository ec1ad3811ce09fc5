package app.graph;

import java.util.List;

import app.graph.view.ExpandableBounds;
import app.graphview.ConfigurablePainter;

/**
 * Shows one of its children: child 0 for an open group, child 1 for a closed one. Its expanded
 * state is the one of the child it shows.
 */
public class GroupPainter extends AbstractBoundsProxy
{
    private final List<ConfigurablePainter> children;

    public GroupPainter(ConfigurablePainter... children)
    {
        // Needs at least one child, and child 0, the open view, is shown first.
        super(children[0]);
        // List.of rejects null children and fixes the list, but setCurrent may still show a
        // painter that is not in it.
        this.children = List.of(children);
    }

    public ConfigurablePainter getChild(int index)
    {
        return children.get(index);
    }

    public void setCurrent(ConfigurablePainter child)
    {
        setPainter(child);
    }

    public boolean isExpanded()
    {
        ExpandableBounds bounds = getPainter().getExpandableBounds();
        return bounds != null && bounds.isExpanded();
    }

    public void setExpanded(boolean expanded)
    {
        // Without expandable bounds, the call is ignored and isExpanded stays false.
        ExpandableBounds bounds = getPainter().getExpandableBounds();

        if (bounds != null)
        {
            bounds.setExpanded(expanded);
        }
    }

    public ConfigurablePainter createCopy(ConfigurablePainter painter)
    {
        // The copy shares the same child painters, not copies of them, and then shows the given
        // painter.
        GroupPainter copy = new GroupPainter(children.toArray(new ConfigurablePainter[0]));
        copy.setCurrent(painter);
        return copy;
    }
}
