/*
 * Builds one filtered view of a model through its own ModelViewManagerDelegate and acts as that
 * view's filter. The set filled by collect decides which model elements may be inserted or kept,
 * and every removal is allowed. updateViewGraph refreshes the set, synchronises the view against
 * it and then runs the layouter, if one is set. Lookups between model and view elements go through
 * the manager, always against this one view.
 */
package app.graphview;

import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import engine.layout.CoreLayouter;
import java.util.HashSet;
import java.util.Set;

/**
 * A local view: a view graph of the model made by a model/view manager, whose filter it is. An
 * update shows the model elements that the kind collects, then lays the view out.
 */
public abstract class LocalViewDelegate implements ViewFilterDelegate
{
    private final GraphContext model;
    private final ModelViewManagerDelegate manager;
    private final GraphContext view;
    private final Set<Object> shown = new HashSet<>();
    private CoreLayouter layouter;

    protected LocalViewDelegate(GraphContext model)
    {
        this.model = model;
        manager = new ModelViewManagerDelegate(model);
        // Passing null takes the manager's default copy factory, and this object becomes the
        // view's filter before collect has ever run.
        view = (GraphContext) manager.createViewGraph(null, this, false);
    }

    /**
     * Adds the model nodes and edges that the view shows.
     */
    protected abstract void collect(Set<Object> shown);

    public void updateViewGraph()
    {
        // Clearing first means anything collect leaves out this time loses retention, so its copy
        // is dropped at synchronisation. An edge collected without both of its ends is not copied.
        shown.clear();
        collect(shown);
        manager.synchronizeModelToViewGraph(view);

        if (layouter != null)
        {
            layouter.doLayout(view);
        }
    }

    public CoreLayouter getLayouter()
    {
        return layouter;
    }

    public void setLayouter(CoreLayouter layouter)
    {
        this.layouter = layouter;
    }

    public GraphContext getModel()
    {
        return model;
    }

    public GraphContext getViewGraph()
    {
        return view;
    }

    public GraphNode getModelNode(GraphNode node)
    {
        return manager.getModelNode(node);
    }

    public GraphNode getViewNode(GraphNode node)
    {
        return manager.getViewNode(node, view);
    }

    public GraphEdge getModelEdge(GraphEdge edge)
    {
        return manager.getModelEdge(edge);
    }

    public GraphEdge getViewEdge(GraphEdge edge)
    {
        return manager.getViewEdge(edge, view);
    }

    public boolean acceptInsertion(GraphNode node)
    {
        return shown.contains(node);
    }

    public boolean acceptInsertion(GraphEdge edge)
    {
        return shown.contains(edge);
    }

    public boolean acceptRemoval(GraphNode node)
    {
        return true;
    }

    public boolean acceptRemoval(GraphEdge edge)
    {
        return true;
    }

    public boolean acceptRetention(GraphNode node)
    {
        return shown.contains(node);
    }

    public boolean acceptRetention(GraphEdge edge)
    {
        return shown.contains(edge);
    }
}
