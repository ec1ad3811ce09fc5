/*
 * Adapts the public LocalViewCreator interfaces to delegate objects from app.graphview, with one
 * adapter class per local-view variant. Each class keeps a final reference to its delegate and
 * forwards calls to it, and it also hands that delegate to the GraphBase constructor. Single
 * nodes, edges, layouters and graphs are converted at the boundary: GraphBase.unwrap turns public
 * arguments into GraphNode, GraphEdge or CoreLayouter, and GraphBase.wrap turns delegate results
 * back into Node, Edge, Layouter, Graph2D or ViewMode. The display name is the only state kept
 * locally; everything else lives in the delegate, so two adapters built on one delegate see the
 * same settings.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.Layouter;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.LocalViewCreator;
import com.intellij.openapi.graph.view.ViewMode;

import java.util.Iterator;

import org.jetbrains.annotations.Nls;

import app.graphview.AbstractLocalViewDelegate;
import app.graphview.AncestorGroupsDelegate;
import app.graphview.CommonParentGroupDelegate;
import app.graphview.EdgeGroupDelegate;
import app.graphview.FolderContentsDelegate;
import app.graphview.LocalViewDelegate;
import app.graphview.NeighborhoodDelegate;
import app.graphview.SourceAndTargetDelegate;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import engine.layout.CoreLayouter;

/**
 * Base adapter for the layouter, the model and view graphs, and the model/view element mapping. It
 * is abstract, so it is only used through subclasses such as AbstractLocalViewCreatorImpl below.
 */
public abstract class LocalViewCreatorImpl extends GraphBase implements LocalViewCreator
{
  /**
   * Kept with the LocalViewDelegate type so the forwarding methods can call delegate operations
   * without casting the object held by GraphBase.
   */
  private final LocalViewDelegate _delegee;

  public LocalViewCreatorImpl(final LocalViewDelegate delegee)
  {
    // GraphBase receives the same delegate object that this class stores, so both refer to one
    // instance.
    super(delegee);
    _delegee = delegee;
  }

  public Layouter getLayouter()
  {
    // The result of wrap is cast to Layouter. If wrap returns anything else, the cast throws a
    // ClassCastException.
    return (Layouter) GraphBase.wrap(_delegee.getLayouter(), Layouter.class);
  }

  public void setLayouter(Layouter _layouter)
  {
    // The argument is unwrapped to the delegate-side CoreLayouter type before it is stored. A
    // Layouter whose unwrapped form is not a CoreLayouter fails at the cast, before the delegate
    // is changed.
    _delegee.setLayouter((CoreLayouter) GraphBase.unwrap(_layouter, CoreLayouter.class));
  }

  public void updateViewGraph()
  {
    // No state is kept here, so the rebuild depends entirely on the delegate; call it after
    // changing settings or focus so the view graph reflects them.
    _delegee.updateViewGraph();
  }

  public Graph2D getModel()
  {
    // The model is the source graph and the view graph is derived from it. Both are returned
    // through the same wrap-and-cast path.
    return (Graph2D) GraphBase.wrap(_delegee.getModel(), Graph2D.class);
  }

  public Graph2D getViewGraph()
  {
    return (Graph2D) GraphBase.wrap(_delegee.getViewGraph(), Graph2D.class);
  }

  /**
   * The call has three steps: unwrap the public Node to a GraphNode, ask the delegate for its
   * model counterpart, and wrap the answer back as a Node. For example, a node taken from
   * getViewGraph goes in, and the matching node of getModel comes out.
   */
  public Node getModelNode(Node _node)
  {
    return (Node) GraphBase.wrap(_delegee.getModelNode((GraphNode) GraphBase.unwrap(_node, GraphNode.class)), Node.class);
  }

  /**
   * This mirrors getModelNode in the other direction, mapping a model node to its view-graph copy.
   */
  public Node getViewNode(Node _node)
  {
    return (Node) GraphBase.wrap(_delegee.getViewNode((GraphNode) GraphBase.unwrap(_node, GraphNode.class)), Node.class);
  }

  /**
   * Edges follow the same unwrap, delegate lookup and wrap sequence as nodes, using GraphEdge on
   * the delegate side.
   */
  public Edge getModelEdge(Edge _edge)
  {
    return (Edge) GraphBase.wrap(_delegee.getModelEdge((GraphEdge) GraphBase.unwrap(_edge, GraphEdge.class)), Edge.class);
  }

  public Edge getViewEdge(Edge _edge)
  {
    return (Edge) GraphBase.wrap(_delegee.getViewEdge((GraphEdge) GraphBase.unwrap(_edge, GraphEdge.class)), Edge.class);
  }

  /**
   * Extends GraphBase directly rather than LocalViewCreatorImpl. It therefore offers only the
   * folder settings below, with no layouter, graph or focus methods.
   */
  public static class FolderContentsImpl extends GraphBase implements LocalViewCreator.FolderContents
  {
    private final FolderContentsDelegate _delegee;

    public FolderContentsImpl(final FolderContentsDelegate delegee)
    {
      super(delegee);
      _delegee = delegee;
    }

    /**
     * The policy is a raw byte passed straight through. No range check is made here, so any
     * validation is left to the delegate.
     */
    public byte getFolderPolicy()
    {
      return _delegee.getFolderPolicy();
    }

    public void setFolderPolicy(byte value)
    {
      _delegee.setFolderPolicy(value);
    }

    /**
     * The flag is read from and written to the delegate on every call and is never cached.
     */
    public boolean isInnerGraphBindingAllowed()
    {
      return _delegee.isInnerGraphBindingAllowed();
    }

    public void setInnerGraphBindingAllowed(boolean value)
    {
      _delegee.setInnerGraphBindingAllowed(value);
    }
  }


  /**
   * Settings-only adapter like FolderContentsImpl, with a single boolean forwarded to
   * AncestorGroupsDelegate.
   */
  public static class AncestorGroupsImpl extends GraphBase implements LocalViewCreator.AncestorGroups
  {
    private final AncestorGroupsDelegate _delegee;

    public AncestorGroupsImpl(final AncestorGroupsDelegate delegee)
    {
      super(delegee);
      _delegee = delegee;
    }

    /**
     * The value always comes from the delegate, so a change made elsewhere on the same delegate
     * shows up here.
     */
    public boolean isIncludeFocusNodes()
    {
      return _delegee.isIncludeFocusNodes();
    }

    public void setIncludeFocusNodes(boolean value)
    {
      _delegee.setIncludeFocusNodes(value);
    }
  }


  /**
   * Settings-only adapter with one forwarded boolean, which controls whether descendants are
   * included.
   */
  public static class CommonParentGroupImpl extends GraphBase implements LocalViewCreator.CommonParentGroup
  {
    private final CommonParentGroupDelegate _delegee;

    public CommonParentGroupImpl(final CommonParentGroupDelegate delegee)
    {
      super(delegee);
      _delegee = delegee;
    }

    public boolean isIncludeDescendants()
    {
      return _delegee.isIncludeDescendants();
    }

    public void setIncludeDescendants(boolean value)
    {
      _delegee.setIncludeDescendants(value);
    }
  }


  /**
   * Implements AbstractLocalViewCreator itself instead of extending AbstractLocalViewCreatorImpl,
   * so it carries its own copy of every forwarding method. A change to the forwarding pattern has
   * to be repeated here, in EdgeGroupImpl, in SourceAndTargetImpl and in the two base classes.
   */
  public static class NeighborhoodImpl extends GraphBase implements LocalViewCreator.Neighborhood, LocalViewCreator.AbstractLocalViewCreator
  {
    /**
     * The name lives only in this adapter: it starts as the empty string and is never passed to
     * the delegate.
     */
    @Nls
    private String myName = "";
    private final NeighborhoodDelegate _delegee;

    public NeighborhoodImpl(final NeighborhoodDelegate delegee)
    {
      super(delegee);
      _delegee = delegee;
    }

    @Nls
    public String getName()
    {
      return myName;
    }

    /**
     * The value is stored exactly as given, with no null or empty check.
     */
    public void setName(@Nls String name)
    {
      myName = name;
    }

    public int getMaximumGraphDistance()
    {
      // The distance is forwarded as an int without bounds checking, so zero or negative values
      // reach the delegate unchanged.
      return _delegee.getMaximumGraphDistance();
    }

    public void setMaximumGraphDistance(int value)
    {
      _delegee.setMaximumGraphDistance(value);
    }

    /**
     * The neighborhood type and the edge policy are raw byte codes passed through unchanged. Their
     * meaning is defined by NeighborhoodDelegate.
     */
    public byte getNeighborhoodType()
    {
      return _delegee.getNeighborhoodType();
    }

    public void setNeighborhoodType(byte value)
    {
      _delegee.setNeighborhoodType(value);
    }

    public byte getEdgePolicy()
    {
      return _delegee.getEdgePolicy();
    }

    public void setEdgePolicy(byte value)
    {
      _delegee.setEdgePolicy(value);
    }

    /**
     * The hierarchy-awareness flag is kept only in the delegate.
     */
    public boolean isHierarchyAware()
    {
      return _delegee.isHierarchyAware();
    }

    public void setHierarchyAware(boolean value)
    {
      _delegee.setHierarchyAware(value);
    }

    /**
     * Unlike the other policies, this one is an int, and it is forwarded as an int.
     */
    public int getFocusedFolderPolicy()
    {
      return _delegee.getFocusedFolderPolicy();
    }

    public void setFocusedFolderPolicy(int value)
    {
      _delegee.setFocusedFolderPolicy(value);
    }

    /**
     * The element type can only be read here; no setter is exposed.
     */
    public byte getElementType()
    {
      return _delegee.getElementType();
    }

    public boolean isSingleFocus()
    {
      return _delegee.isSingleFocus();
    }

    public void setSingleFocus(boolean value)
    {
      _delegee.setSingleFocus(value);
    }

    /**
     * The delay is an int forwarded without checks, so zero or negative values are the delegate's
     * concern.
     */
    public int getTriggerDelay()
    {
      return _delegee.getTriggerDelay();
    }

    public void setTriggerDelay(int value)
    {
      _delegee.setTriggerDelay(value);
    }

    /**
     * The edge is unwrapped to a GraphEdge before the delegate adds it to its focus set. Duplicate
     * handling is left to the delegate.
     */
    public void addFocusEdge(Edge _edge)
    {
      _delegee.addFocusEdge((GraphEdge) GraphBase.unwrap(_edge, GraphEdge.class));
    }

    public void removeFocusEdge(Edge _edge)
    {
      _delegee.removeFocusEdge((GraphEdge) GraphBase.unwrap(_edge, GraphEdge.class));
    }

    public boolean isFocusEdge(Edge _edge)
    {
      return _delegee.isFocusEdge((GraphEdge) GraphBase.unwrap(_edge, GraphEdge.class));
    }

    public void clearFocusEdges()
    {
      _delegee.clearFocusEdges();
    }

    /**
     * The delegate's iterator is returned as is, without GraphBase.wrap. Its elements are
     * therefore whatever the delegate yields, unlike isFocusEdge, which unwraps its argument.
     */
    public Iterator focusEdges()
    {
      return _delegee.focusEdges();
    }

    /**
     * Focus nodes use the same unwrap-and-forward path as focus edges, with GraphNode on the
     * delegate side.
     */
    public void addFocusNode(Node _node)
    {
      _delegee.addFocusNode((GraphNode) GraphBase.unwrap(_node, GraphNode.class));
    }

    public void removeFocusNode(Node _node)
    {
      _delegee.removeFocusNode((GraphNode) GraphBase.unwrap(_node, GraphNode.class));
    }

    public boolean isFocusNode(Node _node)
    {
      return _delegee.isFocusNode((GraphNode) GraphBase.unwrap(_node, GraphNode.class));
    }

    public void clearFocusNodes()
    {
      _delegee.clearFocusNodes();
    }

    /**
     * Like focusEdges, this returns the delegate's raw iterator, so its elements are not converted
     * back to Node.
     */
    public Iterator focusNodes()
    {
      return _delegee.focusNodes();
    }

    /**
     * Adding and removing the selection trigger are both plain forwards, with no local record of
     * whether a trigger is installed.
     */
    public void addSelectionTrigger()
    {
      _delegee.addSelectionTrigger();
    }

    public void removeSelectionTrigger()
    {
      _delegee.removeSelectionTrigger();
    }

    /**
     * Each call asks the delegate for a trigger and wraps it as a ViewMode. Whether repeated calls
     * produce distinct objects depends on the delegate.
     */
    public ViewMode createHoverTrigger()
    {
      return (ViewMode) GraphBase.wrap(_delegee.createHoverTrigger(), ViewMode.class);
    }

    /**
     * This block and the methods after it repeat LocalViewCreatorImpl's layouter, graph and
     * mapping logic line for line, because this class does not inherit from it.
     */
    public Layouter getLayouter()
    {
      return (Layouter) GraphBase.wrap(_delegee.getLayouter(), Layouter.class);
    }

    public void setLayouter(Layouter _layouter)
    {
      _delegee.setLayouter((CoreLayouter) GraphBase.unwrap(_layouter, CoreLayouter.class));
    }

    public void updateViewGraph()
    {
      _delegee.updateViewGraph();
    }

    public Graph2D getModel()
    {
      return (Graph2D) GraphBase.wrap(_delegee.getModel(), Graph2D.class);
    }

    public Graph2D getViewGraph()
    {
      return (Graph2D) GraphBase.wrap(_delegee.getViewGraph(), Graph2D.class);
    }

    /**
     * Node and edge mapping use the same unwrap, lookup and wrap chain as the outer class.
     */
    public Node getModelNode(Node _node)
    {
      return (Node) GraphBase.wrap(_delegee.getModelNode((GraphNode) GraphBase.unwrap(_node, GraphNode.class)), Node.class);
    }

    public Node getViewNode(Node _node)
    {
      return (Node) GraphBase.wrap(_delegee.getViewNode((GraphNode) GraphBase.unwrap(_node, GraphNode.class)), Node.class);
    }

    public Edge getModelEdge(Edge _edge)
    {
      return (Edge) GraphBase.wrap(_delegee.getModelEdge((GraphEdge) GraphBase.unwrap(_edge, GraphEdge.class)), Edge.class);
    }

    public Edge getViewEdge(Edge _edge)
    {
      return (Edge) GraphBase.wrap(_delegee.getViewEdge((GraphEdge) GraphBase.unwrap(_edge, GraphEdge.class)), Edge.class);
    }
  }


  /**
   * Edge-grouping adapter, built like NeighborhoodImpl. It holds a local name, forwards the
   * group-by settings, and repeats the full focus, trigger and graph forwarding set.
   */
  public static class EdgeGroupImpl extends GraphBase implements LocalViewCreator.EdgeGroup, LocalViewCreator.AbstractLocalViewCreator
  {
    /**
     * This is a local display name that starts as the empty string and is never forwarded to
     * EdgeGroupDelegate.
     */
    @Nls
    private String myName = "";
    private final EdgeGroupDelegate _delegee;

    public EdgeGroupImpl(final EdgeGroupDelegate delegee)
    {
      super(delegee);
      _delegee = delegee;
    }

    @Nls
    public String getName()
    {
      return myName;
    }

    public void setName(@Nls String name)
    {
      myName = name;
    }

    /**
     * Group-by-id enabling and the byte group-by policy are separate delegate settings, both
     * forwarded unchanged.
     */
    public boolean isGroupByIdEnabled()
    {
      return _delegee.isGroupByIdEnabled();
    }

    public void setGroupByIdEnabled(boolean value)
    {
      _delegee.setGroupByIdEnabled(value);
    }

    public byte getGroupByPolicy()
    {
      return _delegee.getGroupByPolicy();
    }

    public void setGroupByPolicy(byte value)
    {
      _delegee.setGroupByPolicy(value);
    }

    /**
     * The key is wrapped to Object.class and returned with no cast, so any wrapped form is
     * accepted.
     */
    public Object getSourceGroupidKey()
    {
      return GraphBase.wrap(_delegee.getSourceGroupidKey(), Object.class);
    }

    /**
     * The key is unwrapped before storage. getSourceGroupidKey wraps it again, so callers see
     * public-side objects on both ends.
     */
    public void setSourceGroupidKey(Object value)
    {
      _delegee.setSourceGroupidKey(GraphBase.unwrap(value, Object.class));
    }

    /**
     * The target key follows the same wrap-on-read, unwrap-on-write pair as the source key.
     */
    public Object getTargetGroupidKey()
    {
      return GraphBase.wrap(_delegee.getTargetGroupidKey(), Object.class);
    }

    public void setTargetGroupidKey(Object value)
    {
      _delegee.setTargetGroupidKey(GraphBase.unwrap(value, Object.class));
    }

    public byte getElementType()
    {
      return _delegee.getElementType();
    }

    public boolean isSingleFocus()
    {
      return _delegee.isSingleFocus();
    }

    public void setSingleFocus(boolean value)
    {
      _delegee.setSingleFocus(value);
    }

    public int getTriggerDelay()
    {
      return _delegee.getTriggerDelay();
    }

    public void setTriggerDelay(int value)
    {
      _delegee.setTriggerDelay(value);
    }

    /**
     * The focus set is owned by the delegate; this adapter only converts each edge or node
     * argument before forwarding it.
     */
    public void addFocusEdge(Edge _edge)
    {
      _delegee.addFocusEdge((GraphEdge) GraphBase.unwrap(_edge, GraphEdge.class));
    }

    public void removeFocusEdge(Edge _edge)
    {
      _delegee.removeFocusEdge((GraphEdge) GraphBase.unwrap(_edge, GraphEdge.class));
    }

    public boolean isFocusEdge(Edge _edge)
    {
      return _delegee.isFocusEdge((GraphEdge) GraphBase.unwrap(_edge, GraphEdge.class));
    }

    public void clearFocusEdges()
    {
      _delegee.clearFocusEdges();
    }

    /**
     * The iterator is returned raw, without wrapping, the same as in NeighborhoodImpl.
     */
    public Iterator focusEdges()
    {
      return _delegee.focusEdges();
    }

    public void addFocusNode(Node _node)
    {
      _delegee.addFocusNode((GraphNode) GraphBase.unwrap(_node, GraphNode.class));
    }

    public void removeFocusNode(Node _node)
    {
      _delegee.removeFocusNode((GraphNode) GraphBase.unwrap(_node, GraphNode.class));
    }

    public boolean isFocusNode(Node _node)
    {
      return _delegee.isFocusNode((GraphNode) GraphBase.unwrap(_node, GraphNode.class));
    }

    public void clearFocusNodes()
    {
      _delegee.clearFocusNodes();
    }

    public Iterator focusNodes()
    {
      return _delegee.focusNodes();
    }

    public void addSelectionTrigger()
    {
      _delegee.addSelectionTrigger();
    }

    public void removeSelectionTrigger()
    {
      _delegee.removeSelectionTrigger();
    }

    /**
     * The delegate's trigger is wrapped as a ViewMode on every call.
     */
    public ViewMode createHoverTrigger()
    {
      return (ViewMode) GraphBase.wrap(_delegee.createHoverTrigger(), ViewMode.class);
    }

    public Layouter getLayouter()
    {
      return (Layouter) GraphBase.wrap(_delegee.getLayouter(), Layouter.class);
    }

    public void setLayouter(Layouter _layouter)
    {
      _delegee.setLayouter((CoreLayouter) GraphBase.unwrap(_layouter, CoreLayouter.class));
    }

    public void updateViewGraph()
    {
      _delegee.updateViewGraph();
    }

    /**
     * The graph and mapping methods below duplicate the outer class's wrap and unwrap logic.
     */
    public Graph2D getModel()
    {
      return (Graph2D) GraphBase.wrap(_delegee.getModel(), Graph2D.class);
    }

    public Graph2D getViewGraph()
    {
      return (Graph2D) GraphBase.wrap(_delegee.getViewGraph(), Graph2D.class);
    }

    public Node getModelNode(Node _node)
    {
      return (Node) GraphBase.wrap(_delegee.getModelNode((GraphNode) GraphBase.unwrap(_node, GraphNode.class)), Node.class);
    }

    public Node getViewNode(Node _node)
    {
      return (Node) GraphBase.wrap(_delegee.getViewNode((GraphNode) GraphBase.unwrap(_node, GraphNode.class)), Node.class);
    }

    public Edge getModelEdge(Edge _edge)
    {
      return (Edge) GraphBase.wrap(_delegee.getModelEdge((GraphEdge) GraphBase.unwrap(_edge, GraphEdge.class)), Edge.class);
    }

    public Edge getViewEdge(Edge _edge)
    {
      return (Edge) GraphBase.wrap(_delegee.getViewEdge((GraphEdge) GraphBase.unwrap(_edge, GraphEdge.class)), Edge.class);
    }
  }


  /**
   * Source-and-target adapter with a local name and one hierarchy flag, plus the same duplicated
   * focus, trigger and graph forwarding as NeighborhoodImpl.
   */
  public static class SourceAndTargetImpl extends GraphBase implements LocalViewCreator.SourceAndTarget, LocalViewCreator.AbstractLocalViewCreator
  {
    /**
     * The name is stored only in this object and starts empty.
     */
    @Nls
    private String myName = "";
    private final SourceAndTargetDelegate _delegee;

    public SourceAndTargetImpl(final SourceAndTargetDelegate delegee)
    {
      super(delegee);
      _delegee = delegee;
    }

    @Nls
    public String getName()
    {
      return myName;
    }

    public void setName(@Nls String name)
    {
      myName = name;
    }

    /**
     * The hierarchy flag is forwarded to SourceAndTargetDelegate with no local copy.
     */
    public boolean isHierarchyAware()
    {
      return _delegee.isHierarchyAware();
    }

    public void setHierarchyAware(boolean value)
    {
      _delegee.setHierarchyAware(value);
    }

    public byte getElementType()
    {
      return _delegee.getElementType();
    }

    public boolean isSingleFocus()
    {
      return _delegee.isSingleFocus();
    }

    public void setSingleFocus(boolean value)
    {
      _delegee.setSingleFocus(value);
    }

    public int getTriggerDelay()
    {
      return _delegee.getTriggerDelay();
    }

    public void setTriggerDelay(int value)
    {
      _delegee.setTriggerDelay(value);
    }

    /**
     * The focus edge and node methods unwrap their argument, while focusEdges and focusNodes
     * return the delegate's iterators unwrapped.
     */
    public void addFocusEdge(Edge _edge)
    {
      _delegee.addFocusEdge((GraphEdge) GraphBase.unwrap(_edge, GraphEdge.class));
    }

    public void removeFocusEdge(Edge _edge)
    {
      _delegee.removeFocusEdge((GraphEdge) GraphBase.unwrap(_edge, GraphEdge.class));
    }

    public boolean isFocusEdge(Edge _edge)
    {
      return _delegee.isFocusEdge((GraphEdge) GraphBase.unwrap(_edge, GraphEdge.class));
    }

    public void clearFocusEdges()
    {
      _delegee.clearFocusEdges();
    }

    public Iterator focusEdges()
    {
      return _delegee.focusEdges();
    }

    public void addFocusNode(Node _node)
    {
      _delegee.addFocusNode((GraphNode) GraphBase.unwrap(_node, GraphNode.class));
    }

    public void removeFocusNode(Node _node)
    {
      _delegee.removeFocusNode((GraphNode) GraphBase.unwrap(_node, GraphNode.class));
    }

    public boolean isFocusNode(Node _node)
    {
      return _delegee.isFocusNode((GraphNode) GraphBase.unwrap(_node, GraphNode.class));
    }

    public void clearFocusNodes()
    {
      _delegee.clearFocusNodes();
    }

    public Iterator focusNodes()
    {
      return _delegee.focusNodes();
    }

    /**
     * The selection-trigger pair is forwarded without local tracking.
     */
    public void addSelectionTrigger()
    {
      _delegee.addSelectionTrigger();
    }

    public void removeSelectionTrigger()
    {
      _delegee.removeSelectionTrigger();
    }

    public ViewMode createHoverTrigger()
    {
      return (ViewMode) GraphBase.wrap(_delegee.createHoverTrigger(), ViewMode.class);
    }

    /**
     * From here on, the methods repeat LocalViewCreatorImpl's conversion logic for the layouter,
     * graphs and element mapping.
     */
    public Layouter getLayouter()
    {
      return (Layouter) GraphBase.wrap(_delegee.getLayouter(), Layouter.class);
    }

    public void setLayouter(Layouter _layouter)
    {
      _delegee.setLayouter((CoreLayouter) GraphBase.unwrap(_layouter, CoreLayouter.class));
    }

    public void updateViewGraph()
    {
      _delegee.updateViewGraph();
    }

    public Graph2D getModel()
    {
      return (Graph2D) GraphBase.wrap(_delegee.getModel(), Graph2D.class);
    }

    public Graph2D getViewGraph()
    {
      return (Graph2D) GraphBase.wrap(_delegee.getViewGraph(), Graph2D.class);
    }

    public Node getModelNode(Node _node)
    {
      return (Node) GraphBase.wrap(_delegee.getModelNode((GraphNode) GraphBase.unwrap(_node, GraphNode.class)), Node.class);
    }

    public Node getViewNode(Node _node)
    {
      return (Node) GraphBase.wrap(_delegee.getViewNode((GraphNode) GraphBase.unwrap(_node, GraphNode.class)), Node.class);
    }

    public Edge getModelEdge(Edge _edge)
    {
      return (Edge) GraphBase.wrap(_delegee.getModelEdge((GraphEdge) GraphBase.unwrap(_edge, GraphEdge.class)), Edge.class);
    }

    public Edge getViewEdge(Edge _edge)
    {
      return (Edge) GraphBase.wrap(_delegee.getViewEdge((GraphEdge) GraphBase.unwrap(_edge, GraphEdge.class)), Edge.class);
    }
  }


  /**
   * Gets the layouter, graph and element-mapping methods by inheriting from LocalViewCreatorImpl.
   * It adds only the name, focus and trigger methods, so subclasses write none of the conversion
   * code themselves.
   */
  public static abstract class AbstractLocalViewCreatorImpl extends LocalViewCreatorImpl implements LocalViewCreator.AbstractLocalViewCreator
  {
    /**
     * The local name starts as the empty string and is never given to the delegate.
     */
    @Nls
    private String myName = "";
    /**
     * Holds the same object that the superclass stores, typed as AbstractLocalViewDelegate so the
     * focus and trigger calls below compile without casts.
     */
    private final AbstractLocalViewDelegate _delegee;

    public AbstractLocalViewCreatorImpl(final AbstractLocalViewDelegate delegee)
    {
      // Passing the delegate to LocalViewCreatorImpl is allowed because AbstractLocalViewDelegate
      // must be usable as a LocalViewDelegate. The superclass and this class therefore share a
      // single instance.
      super(delegee);
      _delegee = delegee;
    }

    @Nls
    public String getName()
    {
      return myName;
    }

    public void setName(@Nls String name)
    {
      myName = name;
    }

    public byte getElementType()
    {
      return _delegee.getElementType();
    }

    public boolean isSingleFocus()
    {
      return _delegee.isSingleFocus();
    }

    public void setSingleFocus(boolean value)
    {
      _delegee.setSingleFocus(value);
    }

    public int getTriggerDelay()
    {
      return _delegee.getTriggerDelay();
    }

    public void setTriggerDelay(int value)
    {
      _delegee.setTriggerDelay(value);
    }

    /**
     * Focus edge and node arguments are unwrapped to GraphEdge or GraphNode before forwarding, and
     * the focus sets themselves live in the delegate.
     */
    public void addFocusEdge(Edge _edge)
    {
      _delegee.addFocusEdge((GraphEdge) GraphBase.unwrap(_edge, GraphEdge.class));
    }

    public void removeFocusEdge(Edge _edge)
    {
      _delegee.removeFocusEdge((GraphEdge) GraphBase.unwrap(_edge, GraphEdge.class));
    }

    public boolean isFocusEdge(Edge _edge)
    {
      return _delegee.isFocusEdge((GraphEdge) GraphBase.unwrap(_edge, GraphEdge.class));
    }

    public void clearFocusEdges()
    {
      _delegee.clearFocusEdges();
    }

    /**
     * The delegate's iterator is returned without wrapping its elements.
     */
    public Iterator focusEdges()
    {
      return _delegee.focusEdges();
    }

    public void addFocusNode(Node _node)
    {
      _delegee.addFocusNode((GraphNode) GraphBase.unwrap(_node, GraphNode.class));
    }

    public void removeFocusNode(Node _node)
    {
      _delegee.removeFocusNode((GraphNode) GraphBase.unwrap(_node, GraphNode.class));
    }

    public boolean isFocusNode(Node _node)
    {
      return _delegee.isFocusNode((GraphNode) GraphBase.unwrap(_node, GraphNode.class));
    }

    public void clearFocusNodes()
    {
      _delegee.clearFocusNodes();
    }

    /**
     * The node iterator is likewise returned raw from the delegate.
     */
    public Iterator focusNodes()
    {
      return _delegee.focusNodes();
    }

    /**
     * Selection-trigger installation and removal are kept entirely in the delegate.
     */
    public void addSelectionTrigger()
    {
      _delegee.addSelectionTrigger();
    }

    public void removeSelectionTrigger()
    {
      _delegee.removeSelectionTrigger();
    }

    /**
     * Each call forwards to the delegate and wraps the result as a ViewMode through the same cast
     * used for the layouter.
     */
    public ViewMode createHoverTrigger()
    {
      return (ViewMode) GraphBase.wrap(_delegee.createHoverTrigger(), ViewMode.class);
    }
  }
}
