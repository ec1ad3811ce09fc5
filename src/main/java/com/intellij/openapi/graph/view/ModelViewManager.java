/*
 * Declares a manager that ties one model graph to any number of view graphs. Views are either
 * created through a copy factory and a filter or registered as they already are. Elements can be
 * created, removed and bound on either side, and each call takes a flag for whether the other side
 * is touched too. Per-view settings hold the filter, the copy factory and the structural-update
 * switches. Lookups run both ways: a model element yields an iterator over its view copies or its
 * copy in one given view, and a view element yields a single model element.
 */
package com.intellij.openapi.graph.view;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.EdgeCursor;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeCursor;
import com.intellij.openapi.graph.util.GraphCopier;
import java.util.Iterator;

/**
 * Keeps view graphs in step with a model graph: each view is a filtered copy of the model whose
 * elements are bound to the model elements they copy.
 */
public interface ModelViewManager
{
    /**
     * Every decision comes as a node form and an edge form, with insertion, removal and retention
     * asked separately.
     */
    interface Filter
    {
        boolean acceptInsertion(Node node);

        boolean acceptInsertion(Edge edge);

        boolean acceptRemoval(Node node);

        boolean acceptRemoval(Edge edge);

        boolean acceptRetention(Node node);

        boolean acceptRetention(Edge edge);
    }

    Graph getModel();

    /**
     * The create and add methods each come with one synchronize flag or with separate flags for
     * nodes and edges.
     */
    Graph createViewGraph(GraphCopier.CopyFactory copyFactory, Filter filter, boolean synchronize);

    Graph createViewGraph(GraphCopier.CopyFactory copyFactory, Filter filter, boolean synchronizeNodes, boolean synchronizeEdges);

    void addViewGraph(Graph graph, Filter filter, boolean synchronize);

    void addViewGraph(Graph graph, Filter filter, boolean synchronizeNodes, boolean synchronizeEdges);

    void removeViewGraph(Graph graph);

    Iterator viewGraphs();

    boolean isViewGraph(Graph graph);

    Iterator viewEdges(Edge edge);

    Iterator viewNodes(Node node);

    GraphCopier.CopyFactory getDefaultCopyFactory();

    void setDefaultCopyFactory(GraphCopier.CopyFactory copyFactory);

    Edge getViewEdge(Edge edge, Graph viewGraph);

    Edge getModelEdge(Edge edge);

    Node getViewNode(Node node, Graph viewGraph);

    Node getModelNode(Node node);

    Node createModelNode(boolean addToViews);

    Edge createModelEdge(Node source, Node target, boolean addToViews);

    Node createViewNode(Graph viewGraph, boolean addToViews);

    Edge createViewEdge(Node source, Node target, boolean addToViews);

    void removeModelEdge(Edge edge, boolean updateViews);

    void removeModelNode(Node node, boolean updateViews);

    void removeViewEdge(Edge edge, boolean updateViews);

    void removeViewNode(Node node, boolean updateViews);

    void bindModelToView(Node modelNode, Node viewNode);

    void bindModelToView(Edge modelEdge, Edge viewEdge);

    void synchronizeModelToViewGraphs();

    void synchronizeModelToViewGraph(Graph viewGraph);

    void synchronizeModelToViewGraph(NodeCursor nc, EdgeCursor ec, Graph viewGraph);

    void synchronizeViewGraphToModel(Graph viewGraph);

    /**
     * The structural-update switches exist per view in both directions, view to model and model to
     * view, plus one switch for all views together.
     */
    boolean isUpdateModelOnStructuralChangeEnabled(Graph view);

    void setUpdateModelOnStructuralChangeEnabled(Graph view, boolean enabled);

    boolean isUpdateViewOnStructuralChangeEnabled(Graph view);

    void setUpdateViewOnStructuralChangeEnabled(Graph view, boolean enabled);

    boolean isUpdateViewsOnStructuralChangeEnabled();

    void setUpdateViewsOnStructuralChangeEnabled(boolean enabled);

    Filter getFilter(Graph view);

    void setFilter(Graph view, Filter filter);

    GraphCopier.CopyFactory getCopyFactory(Graph view);

    void setCopyFactory(Graph view, GraphCopier.CopyFactory copyFactory);

    void dispose();

    boolean isInnerGraphBindingAllowed();

    void setInnerGraphBindingAllowed(boolean allowed);
}
