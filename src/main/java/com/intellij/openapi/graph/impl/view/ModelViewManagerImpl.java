/*
 * Adapts a ModelViewManagerDelegate to the public ModelViewManager interface, so callers work with
 * public Graph, Node, Edge, Filter and copy factory types while the delegate does all the work.
 * Most methods unwrap their arguments to the delegate types named in the casts, call the delegate
 * method of the same name, and wrap any returned graph, node, edge, filter or factory back into
 * the public type. Booleans pass through unchanged, and the iterator-returning methods hand back
 * the delegate's iterator as is. The nested FilterImpl applies the same pattern to a
 * ViewFilterDelegate for the filter callbacks.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.EdgeCursor;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeCursor;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.util.GraphCopier;
import com.intellij.openapi.graph.view.ModelViewManager;

import java.util.Iterator;

import app.graphview.ViewFilterDelegate;
import app.graphview.ModelViewManagerDelegate;

/**
 * Holds no state besides the delegate, so every query and change lands in the delegate; two
 * wrappers built around one delegate see the same view graphs and settings.
 */
public class ModelViewManagerImpl extends GraphBase implements ModelViewManager {
  /**
   * Kept with its concrete delegate type, besides being handed to GraphBase, so each call reaches
   * the delegate's methods without a cast.
   */
  private final ModelViewManagerDelegate _delegee;

  /**
   * The constructor only stores the reference it is given, so changes made directly through the
   * delegate are visible through this wrapper too.
   */
  public ModelViewManagerImpl(final ModelViewManagerDelegate delegee) {
    super(delegee);
    _delegee = delegee;
  }

  /**
   * Wraps the delegate's model as a public Graph each time it is asked for.
   */
  public Graph getModel() {
    return (com.intellij.openapi.graph.base.Graph) GraphBase.wrap(_delegee.getModel(), com.intellij.openapi.graph.base.Graph.class);
  }

  /**
   * The new view graph is wrapped as a public Graph, so it can later be passed to removeViewGraph,
   * getViewNode and the other view-graph methods, which unwrap it again as
   * app.lookup.GraphBuilder.
   */
  public Graph createViewGraph(final GraphCopier.CopyFactory _copyFactory, final Filter _filter, final boolean synchronize) {
    // The copy factory crosses the boundary as app.copy.EdgeFactory and the filter as
    // ViewFilterDelegate. A view graph is passed as app.lookup.GraphBuilder throughout this class.
    return (com.intellij.openapi.graph.base.Graph) GraphBase.wrap(_delegee.createViewGraph((app.copy.EdgeFactory) GraphBase.unwrap(_copyFactory, app.copy.EdgeFactory.class), (app.graphview.ViewFilterDelegate) GraphBase.unwrap(_filter, app.graphview.ViewFilterDelegate.class), synchronize), com.intellij.openapi.graph.base.Graph.class);
  }

  /**
   * Same as the three-argument form, but node and edge synchronization are set separately; for
   * example true, false reaches the delegate as synchronizeNodes=true and synchronizeEdges=false.
   */
  public Graph createViewGraph(final GraphCopier.CopyFactory _copyFactory, final Filter _filter, final boolean synchronizeNodes, final boolean synchronizeEdges) {
    return (com.intellij.openapi.graph.base.Graph) GraphBase.wrap(_delegee.createViewGraph((app.copy.EdgeFactory) GraphBase.unwrap(_copyFactory, app.copy.EdgeFactory.class), (app.graphview.ViewFilterDelegate) GraphBase.unwrap(_filter, app.graphview.ViewFilterDelegate.class), synchronizeNodes, synchronizeEdges), com.intellij.openapi.graph.base.Graph.class);
  }

  /**
   * Registers an existing graph as a view instead of creating one; the graph crosses as
   * app.lookup.GraphBuilder, the same type every other view-graph method unwraps to.
   */
  public void addViewGraph(final Graph _graph, final Filter _filter, final boolean synchronize) {
    _delegee.addViewGraph((app.lookup.GraphBuilder) GraphBase.unwrap(_graph, app.lookup.GraphBuilder.class), (app.graphview.ViewFilterDelegate) GraphBase.unwrap(_filter, app.graphview.ViewFilterDelegate.class), synchronize);
  }

  public void addViewGraph(final Graph _graph, final Filter _filter, final boolean synchronizeNodes, final boolean synchronizeEdges) {
    _delegee.addViewGraph((app.lookup.GraphBuilder) GraphBase.unwrap(_graph, app.lookup.GraphBuilder.class), (app.graphview.ViewFilterDelegate) GraphBase.unwrap(_filter, app.graphview.ViewFilterDelegate.class), synchronizeNodes, synchronizeEdges);
  }

  /**
   * Takes the graph in the same unwrapped form that addViewGraph and createViewGraph hand to the
   * delegate.
   */
  public void removeViewGraph(final Graph _graph) {
    _delegee.removeViewGraph((app.lookup.GraphBuilder) GraphBase.unwrap(_graph, app.lookup.GraphBuilder.class));
  }

  /**
   * The delegate's iterator is returned unchanged, and no wrapping is applied to its elements
   * here, unlike the single-object getters.
   */
  public Iterator viewGraphs() {
    return _delegee.viewGraphs();
  }

  public boolean isViewGraph(final Graph _graph) {
    return _delegee.isViewGraph((app.lookup.GraphBuilder) GraphBase.unwrap(_graph, app.lookup.GraphBuilder.class));
  }

  /**
   * As with viewGraphs, the returned iterator's elements are not wrapped; only the model edge
   * argument is unwrapped, as app.lookup.GraphEdge.
   */
  public Iterator viewEdges(final Edge _edge) {
    return _delegee.viewEdges((app.lookup.GraphEdge) GraphBase.unwrap(_edge, app.lookup.GraphEdge.class));
  }

  /**
   * Node counterpart of viewEdges; the iterator is again returned without wrapping.
   */
  public Iterator viewNodes(final Node _node) {
    return _delegee.viewNodes((app.lookup.GraphNode) GraphBase.unwrap(_node, app.lookup.GraphNode.class));
  }

  /**
   * The getter and setter both cross as app.copy.EdgeFactory, the same delegate type used by
   * getCopyFactory, setCopyFactory and createViewGraph.
   */
  public GraphCopier.CopyFactory getDefaultCopyFactory() {
    return (com.intellij.openapi.graph.util.GraphCopier.CopyFactory) GraphBase.wrap(_delegee.getDefaultCopyFactory(), com.intellij.openapi.graph.util.GraphCopier.CopyFactory.class);
  }

  public void setDefaultCopyFactory(final GraphCopier.CopyFactory _copyFactory) {
    _delegee.setDefaultCopyFactory((app.copy.EdgeFactory) GraphBase.unwrap(_copyFactory, app.copy.EdgeFactory.class));
  }

  /**
   * Finds the counterpart of a model edge within one given view graph; the edge is unwrapped as
   * app.lookup.GraphEdge and the view as app.lookup.GraphBuilder.
   */
  public Edge getViewEdge(final Edge _edge, final Graph _viewGraph) {
    return (com.intellij.openapi.graph.base.Edge) GraphBase.wrap(_delegee.getViewEdge((app.lookup.GraphEdge) GraphBase.unwrap(_edge, app.lookup.GraphEdge.class), (app.lookup.GraphBuilder) GraphBase.unwrap(_viewGraph, app.lookup.GraphBuilder.class)), com.intellij.openapi.graph.base.Edge.class);
  }

  /**
   * Reverse direction of getViewEdge, so only the view edge is needed and no view graph argument
   * is taken.
   */
  public Edge getModelEdge(final Edge _edge) {
    return (com.intellij.openapi.graph.base.Edge) GraphBase.wrap(_delegee.getModelEdge((app.lookup.GraphEdge) GraphBase.unwrap(_edge, app.lookup.GraphEdge.class)), com.intellij.openapi.graph.base.Edge.class);
  }

  /**
   * Node counterpart of getViewEdge, with the node unwrapped as app.lookup.GraphNode.
   */
  public Node getViewNode(final Node _node, final Graph _viewGraph) {
    return (com.intellij.openapi.graph.base.Node) GraphBase.wrap(_delegee.getViewNode((app.lookup.GraphNode) GraphBase.unwrap(_node, app.lookup.GraphNode.class), (app.lookup.GraphBuilder) GraphBase.unwrap(_viewGraph, app.lookup.GraphBuilder.class)), com.intellij.openapi.graph.base.Node.class);
  }

  public Node getModelNode(final Node _node) {
    return (com.intellij.openapi.graph.base.Node) GraphBase.wrap(_delegee.getModelNode((app.lookup.GraphNode) GraphBase.unwrap(_node, app.lookup.GraphNode.class)), com.intellij.openapi.graph.base.Node.class);
  }

  /**
   * addToViews goes to the delegate unchanged, and the created node comes back wrapped as a public
   * Node.
   */
  public Node createModelNode(final boolean addToViews) {
    return (com.intellij.openapi.graph.base.Node) GraphBase.wrap(_delegee.createModelNode(addToViews), com.intellij.openapi.graph.base.Node.class);
  }

  /**
   * Source and target are both unwrapped as app.lookup.GraphNode before the delegate creates the
   * edge.
   */
  public Edge createModelEdge(final Node _source, final Node _target, final boolean addToViews) {
    return (com.intellij.openapi.graph.base.Edge) GraphBase.wrap(_delegee.createModelEdge((app.lookup.GraphNode) GraphBase.unwrap(_source, app.lookup.GraphNode.class), (app.lookup.GraphNode) GraphBase.unwrap(_target, app.lookup.GraphNode.class), addToViews), com.intellij.openapi.graph.base.Edge.class);
  }

  /**
   * The view graph to create the node in is unwrapped as app.lookup.GraphBuilder, the same as for
   * the other view-graph methods.
   */
  public Node createViewNode(final Graph _viewGraph, final boolean addToViews) {
    return (com.intellij.openapi.graph.base.Node) GraphBase.wrap(_delegee.createViewNode((app.lookup.GraphBuilder) GraphBase.unwrap(_viewGraph, app.lookup.GraphBuilder.class), addToViews), com.intellij.openapi.graph.base.Node.class);
  }

  public Edge createViewEdge(final Node _source, final Node _target, final boolean addToViews) {
    return (com.intellij.openapi.graph.base.Edge) GraphBase.wrap(_delegee.createViewEdge((app.lookup.GraphNode) GraphBase.unwrap(_source, app.lookup.GraphNode.class), (app.lookup.GraphNode) GraphBase.unwrap(_target, app.lookup.GraphNode.class), addToViews), com.intellij.openapi.graph.base.Edge.class);
  }

  /**
   * updateViews goes to the delegate unchanged; the four remove methods differ only in model
   * versus view and node versus edge.
   */
  public void removeModelEdge(final Edge _edge, final boolean updateViews) {
    _delegee.removeModelEdge((app.lookup.GraphEdge) GraphBase.unwrap(_edge, app.lookup.GraphEdge.class), updateViews);
  }

  public void removeModelNode(final Node _node, final boolean updateViews) {
    _delegee.removeModelNode((app.lookup.GraphNode) GraphBase.unwrap(_node, app.lookup.GraphNode.class), updateViews);
  }

  public void removeViewEdge(final Edge _edge, final boolean updateViews) {
    _delegee.removeViewEdge((app.lookup.GraphEdge) GraphBase.unwrap(_edge, app.lookup.GraphEdge.class), updateViews);
  }

  public void removeViewNode(final Node _node, final boolean updateViews) {
    _delegee.removeViewNode((app.lookup.GraphNode) GraphBase.unwrap(_node, app.lookup.GraphNode.class), updateViews);
  }

  /**
   * Overloads are chosen by static type: Node arguments go to the delegate's GraphNode overload,
   * and Edge arguments to its GraphEdge overload.
   */
  public void bindModelToView(final Node _modelNode, final Node _viewNode) {
    _delegee.bindModelToView((app.lookup.GraphNode) GraphBase.unwrap(_modelNode, app.lookup.GraphNode.class), (app.lookup.GraphNode) GraphBase.unwrap(_viewNode, app.lookup.GraphNode.class));
  }

  public void bindModelToView(final Edge _modelEdge, final Edge _viewEdge) {
    _delegee.bindModelToView((app.lookup.GraphEdge) GraphBase.unwrap(_modelEdge, app.lookup.GraphEdge.class), (app.lookup.GraphEdge) GraphBase.unwrap(_viewEdge, app.lookup.GraphEdge.class));
  }

  /**
   * Three model-to-view entry points: all views here, one view below, and one view limited to the
   * given cursors.
   */
  public void synchronizeModelToViewGraphs() {
    _delegee.synchronizeModelToViewGraphs();
  }

  public void synchronizeModelToViewGraph(final Graph _viewGraph) {
    _delegee.synchronizeModelToViewGraph((app.lookup.GraphBuilder) GraphBase.unwrap(_viewGraph, app.lookup.GraphBuilder.class));
  }

  /**
   * The cursors are unwrapped as app.lookup.NodeCursor2 and app.lookup.EdgeCursor2 before reaching
   * the delegate together with the view.
   */
  public void synchronizeModelToViewGraph(final NodeCursor _nc, final EdgeCursor _ec, final Graph _viewGraph) {
    _delegee.synchronizeModelToViewGraph((app.lookup.NodeCursor2) GraphBase.unwrap(_nc, app.lookup.NodeCursor2.class), (app.lookup.EdgeCursor2) GraphBase.unwrap(_ec, app.lookup.EdgeCursor2.class), (app.lookup.GraphBuilder) GraphBase.unwrap(_viewGraph, app.lookup.GraphBuilder.class));
  }

  /**
   * Runs in the opposite direction from the synchronizeModelToViewGraph methods and takes only the
   * view.
   */
  public void synchronizeViewGraphToModel(final Graph _viewGraph) {
    _delegee.synchronizeViewGraphToModel((app.lookup.GraphBuilder) GraphBase.unwrap(_viewGraph, app.lookup.GraphBuilder.class));
  }

  /**
   * The per-view flags take the view graph as an argument, while the Views pair below takes none
   * and is a separate delegate call.
   */
  public boolean isUpdateModelOnStructuralChangeEnabled(final Graph _view) {
    return _delegee.isUpdateModelOnStructuralChangeEnabled((app.lookup.GraphBuilder) GraphBase.unwrap(_view, app.lookup.GraphBuilder.class));
  }

  public void setUpdateModelOnStructuralChangeEnabled(final Graph _view, final boolean enabled) {
    _delegee.setUpdateModelOnStructuralChangeEnabled((app.lookup.GraphBuilder) GraphBase.unwrap(_view, app.lookup.GraphBuilder.class), enabled);
  }

  public boolean isUpdateViewOnStructuralChangeEnabled(final Graph _view) {
    return _delegee.isUpdateViewOnStructuralChangeEnabled((app.lookup.GraphBuilder) GraphBase.unwrap(_view, app.lookup.GraphBuilder.class));
  }

  public void setUpdateViewOnStructuralChangeEnabled(final Graph _view, final boolean enabled) {
    _delegee.setUpdateViewOnStructuralChangeEnabled((app.lookup.GraphBuilder) GraphBase.unwrap(_view, app.lookup.GraphBuilder.class), enabled);
  }

  public boolean isUpdateViewsOnStructuralChangeEnabled() {
    return _delegee.isUpdateViewsOnStructuralChangeEnabled();
  }

  public void setUpdateViewsOnStructuralChangeEnabled(final boolean enabled) {
    _delegee.setUpdateViewsOnStructuralChangeEnabled(enabled);
  }

  /**
   * The filter stored for a view comes back wrapped as ModelViewManager.Filter, and setFilter
   * unwraps it as ViewFilterDelegate.
   */
  public Filter getFilter(final Graph _view) {
    return (com.intellij.openapi.graph.view.ModelViewManager.Filter) GraphBase.wrap(_delegee.getFilter((app.lookup.GraphBuilder) GraphBase.unwrap(_view, app.lookup.GraphBuilder.class)), com.intellij.openapi.graph.view.ModelViewManager.Filter.class);
  }

  public void setFilter(final Graph _view, final Filter _filter) {
    _delegee.setFilter((app.lookup.GraphBuilder) GraphBase.unwrap(_view, app.lookup.GraphBuilder.class), (app.graphview.ViewFilterDelegate) GraphBase.unwrap(_filter, app.graphview.ViewFilterDelegate.class));
  }

  /**
   * Per-view copy factory, crossing as app.copy.EdgeFactory just like the default factory.
   */
  public GraphCopier.CopyFactory getCopyFactory(final Graph _view) {
    return (com.intellij.openapi.graph.util.GraphCopier.CopyFactory) GraphBase.wrap(_delegee.getCopyFactory((app.lookup.GraphBuilder) GraphBase.unwrap(_view, app.lookup.GraphBuilder.class)), com.intellij.openapi.graph.util.GraphCopier.CopyFactory.class);
  }

  public void setCopyFactory(final Graph _view, final GraphCopier.CopyFactory _copyFactory) {
    _delegee.setCopyFactory((app.lookup.GraphBuilder) GraphBase.unwrap(_view, app.lookup.GraphBuilder.class), (app.copy.EdgeFactory) GraphBase.unwrap(_copyFactory, app.copy.EdgeFactory.class));
  }

  /**
   * Only forwards to the delegate; this wrapper keeps its reference afterwards, so later calls
   * still reach the disposed delegate.
   */
  public void dispose() {
    _delegee.dispose();
  }

  /**
   * Flag passed straight through in both directions, with no conversion.
   */
  public boolean isInnerGraphBindingAllowed() {
    return _delegee.isInnerGraphBindingAllowed();
  }

  public void setInnerGraphBindingAllowed(final boolean allowed) {
    _delegee.setInnerGraphBindingAllowed(allowed);
  }

  /**
   * Wraps a ViewFilterDelegate as a public Filter; each of the three decisions, insertion, removal
   * and retention, has a node overload and an edge overload, picked by the argument's static type.
   */
  public static class FilterImpl extends GraphBase implements Filter {
    /**
     * Typed as ViewFilterDelegate so the accept calls need no cast.
     */
    private final ViewFilterDelegate _delegee;

    public FilterImpl(final ViewFilterDelegate delegee) {
      super(delegee);
      _delegee = delegee;
    }

    @Override
    public boolean acceptInsertion(final Node _node) {
      // Nodes are unwrapped as app.lookup.GraphNode and edges as app.lookup.GraphEdge in all six
      // callbacks, and the delegate's boolean is returned unchanged.
      return _delegee.acceptInsertion((app.lookup.GraphNode) GraphBase.unwrap(_node, app.lookup.GraphNode.class));
    }

    @Override
    public boolean acceptInsertion(final Edge _edge) {
      return _delegee.acceptInsertion((app.lookup.GraphEdge) GraphBase.unwrap(_edge, app.lookup.GraphEdge.class));
    }

    @Override
    public boolean acceptRemoval(final Node _node) {
      return _delegee.acceptRemoval((app.lookup.GraphNode) GraphBase.unwrap(_node, app.lookup.GraphNode.class));
    }

    @Override
    public boolean acceptRemoval(final Edge _edge) {
      return _delegee.acceptRemoval((app.lookup.GraphEdge) GraphBase.unwrap(_edge, app.lookup.GraphEdge.class));
    }

    @Override
    public boolean acceptRetention(final Node _node) {
      return _delegee.acceptRetention((app.lookup.GraphNode) GraphBase.unwrap(_node, app.lookup.GraphNode.class));
    }

    @Override
    public boolean acceptRetention(final Edge _edge) {
      return _delegee.acceptRetention((app.lookup.GraphEdge) GraphBase.unwrap(_edge, app.lookup.GraphEdge.class));
    }
  }
}
