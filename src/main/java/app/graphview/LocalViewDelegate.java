package app.graphview;

import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import engine.layout.CoreLayouter;
import java.util.HashSet;
import java.util.Set;

/**
 * A local view of a model graph: a view graph made from the model by a model/view manager, so that
 * each view element is bound to its model element. The view is the manager's filter: an update
 * shows the model elements that the kind collects, then runs the layouter on the view.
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
        view = (GraphContext) manager.createViewGraph(null, this, false);
    }

    /**
     * Adds the model nodes and edges that the view shows; an edge shows when both its ends do.
     */
    protected abstract void collect(Set<Object> shown);

    public void updateViewGraph()
    {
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
