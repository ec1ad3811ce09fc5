package app.graphview;

import app.lookup.GraphEdge;
import java.util.Set;

/**
 * Shows the focus edges with their sources and targets; the hierarchy flag is only stored.
 */
public class SourceAndTargetDelegate extends AbstractLocalViewDelegate
{
    /**
     * Only stored; collect never reads it.
     */
    private boolean hierarchyAware;

    public SourceAndTargetDelegate(GraphContext model)
    {
        super(model, EDGES);
    }

    /**
     * Each focus edge is shown through EdgeGroupDelegate. With no focus edges, nothing is added.
     */
    protected void collect(Set<Object> shown)
    {
        for (GraphEdge edge : focusEdges)
        {
            EdgeGroupDelegate.show(shown, edge);
        }
    }

    public boolean isHierarchyAware()
    {
        return hierarchyAware;
    }

    public void setHierarchyAware(boolean hierarchyAware)
    {
        this.hierarchyAware = hierarchyAware;
    }
}
