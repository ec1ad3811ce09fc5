/*
 * Presents a GraphContext-backed graph through the public Graph2D interfaces. A call arrives with
 * API objects. Each one goes through GraphBase.unwrap with the core class that GraphContext
 * expects and is cast to it. Then the single delegee method runs, and an object result goes back
 * through GraphBase.wrap and a cast to the API type; primitives, strings, URLs and
 * java.awt.Rectangle values cross unchanged. The delegee is the only state, and the superclass
 * receives the same object, so both layers act on one graph; the two listener getters copy the
 * delegee's listeners into a fresh list, and the nested handler class applies the same scheme to
 * realizer backups.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.EdgeCursor;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeCursor;
import com.intellij.openapi.graph.base.YCursor;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.impl.layout.LayoutGraphImpl;
import com.intellij.openapi.graph.view.Bend;
import com.intellij.openapi.graph.view.BendCursor;
import com.intellij.openapi.graph.view.Drawable;
import com.intellij.openapi.graph.view.EdgeRealizer;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.Graph2DListener;
import com.intellij.openapi.graph.view.Graph2DSelectionListener;
import com.intellij.openapi.graph.view.HitInfo;
import com.intellij.openapi.graph.view.NodePort;
import com.intellij.openapi.graph.view.NodeRealizer;
import com.intellij.openapi.graph.view.View;
import com.intellij.openapi.graph.view.YLabel;
import com.intellij.openapi.graph.view.hierarchy.HierarchyManager;

import java.net.URL;

import app.graph.view.GraphOwner;
import app.graphview.ColorAnimator;
import app.graphview.ConfigurablePainter;
import app.graphview.DocumentView;
import app.graphview.GraphContext;
import app.graphview.Paintable;
import app.graphview.PathPoint;
import app.graphview.PortModel;
import app.graphview.RealizerBackup;
import app.graphview.TextItem;
import app.lookup.EdgeCursor2;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import app.lookup.NodeCursor2;
import app.lookup.PositionCursor;
import engine.layout.CoreEdgeLabelLayout;
import engine.layout.CoreNodeLabelLayout;
import java.beans.PropertyChangeListener;
import javax.swing.event.ChangeListener;

/**
 * Exposes the Graph2D API over a GraphContext delegee. Every method forwards exactly one call: API arguments
 * go through GraphBase.unwrap to the delegee's types, and results come back through GraphBase.wrap
 * as the API type. The class holds no state besides the delegee.
 */
public class Graph2DImpl extends LayoutGraphImpl implements Graph2D
{
  /**
   * The constructor passes this same object to LayoutGraphImpl, and keeping it here at the
   * GraphContext type lets every forwarder call GraphContext methods without a cast. Being final,
   * it is never replaced, so this class and its superclass stay on one delegee for the object's
   * whole life.
   */
  private final GraphContext _delegee;

  public Graph2DImpl(final GraphContext delegee)
  {
    // Java requires this call to come first, so the superclass is built on the delegee before the
    // field below is assigned; while the superclass constructor runs, _delegee is still null.
    super(delegee);
    this._delegee = delegee;
  }


  @Override
  public Graph createCopy()
  {
    // The copy is wrapped as the base Graph type, not Graph2D, to match the declared return type;
    // a caller needing Graph2D methods must cast, which succeeds only if the object wrap returns
    // implements Graph2D.
    return (Graph) GraphBase.wrap(_delegee.createCopy(), Graph.class);
  }

  @Override
  public Graph createGraph()
  {
    // Same wrapping as createCopy: whatever graph the delegee builds comes back typed only as
    // Graph.
    return (Graph) GraphBase.wrap(_delegee.createGraph(), Graph.class);
  }

  /**
   * The argument order here (source, sourceRef, sourceBefore, target, targetRef, targetBefore) follows this delegee
   * call and differs from the createEdge overloads, which take both reference edges before both
   * flags. Keep each call in step with its own signature when editing. sourceBefore and targetBefore are
   * passed through unchecked.
   */
  @Override
  public void changeEdge(final Edge edge, final Node source, final Edge sourceRef, final int sourceBefore, final Node target, final Edge targetRef, final int targetBefore)
  {
    _delegee.changeEdge((GraphEdge)GraphBase.unwrap(edge, GraphEdge.class), (GraphNode)GraphBase.unwrap(source, GraphNode.class), (GraphEdge)GraphBase.unwrap(sourceRef, GraphEdge.class), sourceBefore, (GraphNode)GraphBase.unwrap(target, GraphNode.class), (GraphEdge)GraphBase.unwrap(targetRef, GraphEdge.class), targetBefore);
  }

  @Override
  public void changeEdge(final Edge edge, final Node source, final Node target)
  {
    // Short form: only the edge and its two new end nodes are given, with no reference edges or
    // before flags, so their placement is left to the delegee's own overload.
    _delegee.changeEdge((GraphEdge)GraphBase.unwrap(edge, GraphEdge.class), (GraphNode)GraphBase.unwrap(source, GraphNode.class), (GraphNode)GraphBase.unwrap(target, GraphNode.class));
  }

  public void reverseEdge(final Edge edge, final int index)
  {
    _delegee.reverseEdge((GraphEdge)GraphBase.unwrap(edge, GraphEdge.class), index);
  }

  public void setHierarchyManager(final HierarchyManager hm)
  {
    // HierarchyManager maps to the delegee's GraphOwner; if unwrap yields anything else, the cast
    // throws ClassCastException before the delegee is called.
    _delegee.setHierarchyManager((GraphOwner)GraphBase.unwrap(hm, GraphOwner.class));
  }

  public HierarchyManager getHierarchyManager()
  {
    return (HierarchyManager) GraphBase.wrap(_delegee.getHierarchyManager(), HierarchyManager.class);
  }

  @Override
  public Edge createEdge(final Node source, final Node target)
  {
    // The two-node form forwards to the delegee's connect, not createEdge, so this call supplies
    // no realizer; the overload below that takes an EdgeRealizer goes to createEdge instead.
    return (Edge) GraphBase.wrap(_delegee.connect((GraphNode)GraphBase.unwrap(source, GraphNode.class), (GraphNode)GraphBase.unwrap(target, GraphNode.class)), Edge.class);
  }

  @Override
  public Edge createEdge(final Node source, final Node target, final EdgeRealizer er)
  {
    // EdgeRealizer maps to ColorAnimator here and in every edge-realizer method of this class,
    // just as NodeRealizer maps to ConfigurablePainter in every node-realizer method.
    return (Edge) GraphBase.wrap(_delegee.createEdge((GraphNode)GraphBase.unwrap(source, GraphNode.class), (GraphNode)GraphBase.unwrap(target, GraphNode.class), (ColorAnimator)GraphBase.unwrap(er, ColorAnimator.class)), Edge.class);
  }

  @Override
  public Edge createEdge(final Node source, final Edge sourceRef, final Node target, final Edge targetRef, final int sourceBefore, final int targetBefore)
  {
    // Like the two-node form, this goes to connect; both reference edges and both int flags pass
    // through unchanged, while the seven-argument overload with a realizer goes to createEdge.
    return (Edge) GraphBase.wrap(_delegee.connect((GraphNode)GraphBase.unwrap(source, GraphNode.class), (GraphEdge)GraphBase.unwrap(sourceRef, GraphEdge.class), (GraphNode)GraphBase.unwrap(target, GraphNode.class), (GraphEdge)GraphBase.unwrap(targetRef, GraphEdge.class), sourceBefore, targetBefore), Edge.class);
  }

  /**
   * The realizer comes last; the other arguments are in the same order as the six-argument form.
   */
  public Edge createEdge(final Node source, final Edge sourceRef, final Node target, final Edge targetRef, final int sourceBefore, final int targetBefore, final EdgeRealizer er)
  {
    return (Edge) GraphBase.wrap(_delegee.createEdge((GraphNode)GraphBase.unwrap(source, GraphNode.class), (GraphEdge)GraphBase.unwrap(sourceRef, GraphEdge.class), (GraphNode)GraphBase.unwrap(target, GraphNode.class), (GraphEdge)GraphBase.unwrap(targetRef, GraphEdge.class), sourceBefore, targetBefore, (ColorAnimator)GraphBase.unwrap(er, ColorAnimator.class)), Edge.class);
  }

  @Override
  public Node createNode()
  {
    // The no-argument form forwards to addNode rather than createNode, so no coordinates, size or
    // text are supplied here.
    return (Node) GraphBase.wrap(_delegee.addNode(), Node.class);
  }

  @Override
  public Node createNode(final double x, final double y)
  {
    // Coordinates are handed over unchanged, with no range check in this class.
    return (Node) GraphBase.wrap(_delegee.createNode(x, y), Node.class);
  }

  public Node createNode(final double x, final double y, final String text)
  {
    // text reaches the delegee as given, null included.
    return (Node) GraphBase.wrap(_delegee.createNode(x, y, text), Node.class);
  }

  public Node createNode(final double x, final double y, final double w, final double h, final String text)
  {
    // Width and height are not checked here, so zero or negative sizes reach the delegee
    // unchanged.
    return (Node) GraphBase.wrap(_delegee.createNode(x, y, w, h, text), Node.class);
  }

  public Node createNode(final NodeRealizer realizer)
  {
    // Same NodeRealizer-to-ConfigurablePainter unwrap as setDefaultNodeRealizer and
    // setRealizer(Node, ...).
    return (Node) GraphBase.wrap(_delegee.createNode((ConfigurablePainter)GraphBase.unwrap(realizer, ConfigurablePainter.class)), Node.class);
  }

  @Override
  public java.awt.Rectangle getBoundingBox()
  {
    // java.awt.Rectangle is a JDK type used on both sides, so the delegee's value is returned with
    // no wrap and no copy made here.
    return _delegee.boundingBox();
  }

  public java.awt.Rectangle getBoundingBox(final byte checkLayers)
  {
    // checkLayers is a byte passed unchanged; it is not checked or mapped in this class.
    return _delegee.boundingBox(checkLayers);
  }

  public void setLayerAll(final byte layer)
  {
    // layer passes unchanged; as a byte it can only hold values from -128 to 127.
    _delegee.setLayerAll(layer);
  }

  public java.awt.Rectangle setLocation(final double x, final double y)
  {
    // Unlike setLocation(Node, x, y) further down, this overload names no node, returns the
    // delegee's Rectangle directly and is not marked @Override.
    return _delegee.setLocation(x, y);
  }

  public BendCursor bends()
  {
    // The delegee's bend cursor is wrapped as BendCursor; moveBends and setBendsSelected turn such
    // a cursor back into a PositionCursor.
    return (BendCursor) GraphBase.wrap(_delegee.bends(), BendCursor.class);
  }

  public void setDefaultNodeRealizer(final NodeRealizer realizer)
  {
    // The default realizer setters and getters use the same two mappings as the per-element
    // realizer methods, so a value set here reads back through the matching wrap.
    _delegee.setDefaultNodeRealizer((ConfigurablePainter)GraphBase.unwrap(realizer, ConfigurablePainter.class));
  }

  public void setDefaultEdgeRealizer(final EdgeRealizer realizer)
  {
    _delegee.setDefaultEdgeRealizer((ColorAnimator)GraphBase.unwrap(realizer, ColorAnimator.class));
  }

  public NodeRealizer getDefaultNodeRealizer()
  {
    return (NodeRealizer) GraphBase.wrap(_delegee.getDefaultNodeRealizer(), NodeRealizer.class);
  }

  public EdgeRealizer getDefaultEdgeRealizer()
  {
    return (EdgeRealizer) GraphBase.wrap(_delegee.getDefaultEdgeRealizer(), EdgeRealizer.class);
  }

  @Override
  public NodeRealizer getRealizer(final Node node)
  {
    // The delegee's getRealizer is overloaded the same way, so each API overload picks its core
    // counterpart by the unwrapped argument type.
    return (NodeRealizer) GraphBase.wrap(_delegee.getRealizer((GraphNode)GraphBase.unwrap(node, GraphNode.class)), NodeRealizer.class);
  }

  @Override
  public EdgeRealizer getRealizer(final Edge edge)
  {
    return (EdgeRealizer) GraphBase.wrap(_delegee.getRealizer((GraphEdge)GraphBase.unwrap(edge, GraphEdge.class)), EdgeRealizer.class);
  }

  @Override
  public void setRealizer(final Node node, final NodeRealizer nr)
  {
    _delegee.setRealizer((GraphNode)GraphBase.unwrap(node, GraphNode.class), (ConfigurablePainter)GraphBase.unwrap(nr, ConfigurablePainter.class));
  }

  @Override
  public void setRealizer(final Edge edge, final EdgeRealizer er)
  {
    _delegee.setRealizer((GraphEdge)GraphBase.unwrap(edge, GraphEdge.class), (ColorAnimator)GraphBase.unwrap(er, ColorAnimator.class));
  }

  @Override
  public com.intellij.openapi.graph.layout.NodeLayout getLayout(final Node node)
  {
    // Delegee names differ from API names here: getLayout forwards to nodeLayout and edgeLayout,
    // and getLabelLayout to nodeLabelLayouts and edgeLabelLayouts.
    return (com.intellij.openapi.graph.layout.NodeLayout) GraphBase.wrap(_delegee.nodeLayout((GraphNode)GraphBase.unwrap(node, GraphNode.class)), com.intellij.openapi.graph.layout.NodeLayout.class);
  }

  @Override
  public com.intellij.openapi.graph.layout.EdgeLayout getLayout(final Edge edge)
  {
    return (com.intellij.openapi.graph.layout.EdgeLayout) GraphBase.wrap(_delegee.edgeLayout((GraphEdge)GraphBase.unwrap(edge, GraphEdge.class)), com.intellij.openapi.graph.layout.EdgeLayout.class);
  }

  @Override
  public com.intellij.openapi.graph.layout.NodeLabelLayout[] getLabelLayout(final Node node)
  {
    // wrap is given the array class, so the cast on the result succeeds only if wrap returns an
    // array of the API label-layout type.
    return (com.intellij.openapi.graph.layout.NodeLabelLayout[]) GraphBase.wrap(_delegee.nodeLabelLayouts((GraphNode)GraphBase.unwrap(node, GraphNode.class)), com.intellij.openapi.graph.layout.NodeLabelLayout[].class);
  }

  @Override
  public com.intellij.openapi.graph.layout.EdgeLabelLayout[] getLabelLayout(final Edge edge)
  {
    return (com.intellij.openapi.graph.layout.EdgeLabelLayout[]) GraphBase.wrap(_delegee.edgeLabelLayouts((GraphEdge)GraphBase.unwrap(edge, GraphEdge.class)), com.intellij.openapi.graph.layout.EdgeLabelLayout[].class);
  }

  @Override
  public Node getFeature(final com.intellij.openapi.graph.layout.NodeLabelLayout labelLayout)
  {
    // The label layout is unwrapped to CoreNodeLabelLayout; one that unwraps to another type fails
    // the cast, and the edge form below does the same with CoreEdgeLabelLayout.
    return (Node) GraphBase.wrap(_delegee.nodeFeature((CoreNodeLabelLayout)GraphBase.unwrap(labelLayout, CoreNodeLabelLayout.class)), Node.class);
  }

  @Override
  public Edge getFeature(final com.intellij.openapi.graph.layout.EdgeLabelLayout labelLayout)
  {
    return (Edge) GraphBase.wrap(_delegee.edgeFeature((CoreEdgeLabelLayout)GraphBase.unwrap(labelLayout, CoreEdgeLabelLayout.class)), Edge.class);
  }

  public boolean isSelectionEmpty()
  {
    // Nothing is cached here, so each selection query asks the delegee anew and two calls can
    // differ if the selection changes between them.
    return _delegee.isSelectionEmpty();
  }

  public boolean isSelectionSingleton()
  {
    return _delegee.isSelectionSingleton();
  }

  @Override
  public NodeCursor selectedNodes()
  {
    return (NodeCursor) GraphBase.wrap(_delegee.selectedNodes(), NodeCursor.class);
  }

  @Override
  public EdgeCursor selectedEdges()
  {
    return (EdgeCursor) GraphBase.wrap(_delegee.selectedEdges(), EdgeCursor.class);
  }

  public YCursor selectedLabels()
  {
    // Labels come back as a plain YCursor, not a typed cursor, so callers must cast each element
    // themselves.
    return (YCursor) GraphBase.wrap(_delegee.selectedLabels(), YCursor.class);
  }

  public BendCursor selectedBends()
  {
    return (BendCursor) GraphBase.wrap(_delegee.selectedBends(), BendCursor.class);
  }

  public void unselectAll()
  {
    // Each unselect method forwards on its own; this class never combines them, so clearing
    // everything needs this call or all five narrower ones.
    _delegee.unselectAll();
  }

  public void unselectNodes()
  {
    _delegee.unselectNodes();
  }

  public void unselectEdges()
  {
    _delegee.unselectEdges();
  }

  public void unselectBends()
  {
    _delegee.unselectBends();
  }

  public void unselectLabels()
  {
    _delegee.unselectLabels();
  }

  public void unselectNodePorts()
  {
    _delegee.unselectNodePorts();
  }

  public void moveNodes(final NodeCursor selection, final double dx, final double dy)
  {
    // dx and dy pass unchanged; the node cursor becomes a NodeCursor2, whereas moveBends below
    // turns a BendCursor into a PositionCursor.
    _delegee.moveNodes((NodeCursor2)GraphBase.unwrap(selection, NodeCursor2.class), dx, dy);
  }

  public void moveBends(final BendCursor selection, final double dx, final double dy)
  {
    _delegee.moveBends((PositionCursor)GraphBase.unwrap(selection, PositionCursor.class), dx, dy);
  }

  public void removeSelection()
  {
    _delegee.removeSelection();
  }

  public void selectBoxContent(final java.awt.Rectangle bounds)
  {
    // java.awt.Rectangle holds int coordinates, so this form cannot express fractional bounds; the
    // four-double overload below can, and both forward unchanged.
    _delegee.selectBoxContent(bounds);
  }

  public void selectBoxContent(final double x, final double y, final double w, final double h)
  {
    _delegee.selectBoxContent(x, y, w, h);
  }

  public HitInfo getHitInfo(final double x, final double y, final boolean hitBends)
  {
    // hitBends is forwarded as given; the two-argument form below calls the delegee's own
    // two-argument overload, so its behaviour for bends is the delegee's.
    return (HitInfo) GraphBase.wrap(_delegee.getHitInfo(x, y, hitBends), HitInfo.class);
  }

  public HitInfo getHitInfo(final double x, final double y)
  {
    return (HitInfo) GraphBase.wrap(_delegee.getHitInfo(x, y), HitInfo.class);
  }

  @Override
  public void setLabelText(final Node node, final String txt)
  {
    // Only this node form of setLabelText is marked @Override; the edge form and both getLabelText
    // methods are not.
    _delegee.setLabelText((GraphNode)GraphBase.unwrap(node, GraphNode.class), txt);
  }

  public String getLabelText(final Node node)
  {
    return _delegee.getLabelText((GraphNode)GraphBase.unwrap(node, GraphNode.class));
  }

  public void setLabelText(final Edge edge, final String txt)
  {
    _delegee.setLabelText((GraphEdge)GraphBase.unwrap(edge, GraphEdge.class), txt);
  }

  public String getLabelText(final Edge edge)
  {
    return _delegee.getLabelText((GraphEdge)GraphBase.unwrap(edge, GraphEdge.class));
  }

  public void setSelected(final Edge edge, final boolean selected)
  {
    // setSelected overloads are chosen at compile time from the static argument type, and each
    // maps to its own core type, for example YLabel to TextItem, Bend to PathPoint and NodePort to
    // PortModel; a bare null argument is ambiguous and does not compile without a cast.
    _delegee.setSelected((GraphEdge)GraphBase.unwrap(edge, GraphEdge.class), selected);
  }

  public void setSelected(final YLabel label, final boolean selected)
  {
    _delegee.setSelected((TextItem)GraphBase.unwrap(label, TextItem.class), selected);
  }

  public void setSelected(final Bend bend, final boolean selected)
  {
    _delegee.setSelected((PathPoint)GraphBase.unwrap(bend, PathPoint.class), selected);
  }

  public void setSelected(final NodePort nodePort, final boolean selected)
  {
    _delegee.setSelected((PortModel)GraphBase.unwrap(nodePort, PortModel.class), selected);
  }

  public void setSelected(final EdgeCursor edges, final boolean selected)
  {
    _delegee.setSelected((EdgeCursor2)GraphBase.unwrap(edges, EdgeCursor2.class), selected);
  }

  public void setSelected(final Node node, final boolean selected)
  {
    _delegee.setSelected((GraphNode)GraphBase.unwrap(node, GraphNode.class), selected);
  }

  public void setSelected(final NodeCursor nodes, final boolean selected)
  {
    _delegee.setSelected((NodeCursor2)GraphBase.unwrap(nodes, NodeCursor2.class), selected);
  }

  public void setBendsSelected(final BendCursor bends, final boolean selected)
  {
    // The three setBendsSelected forms take a bend cursor, one edge or an edge cursor, unwrapping
    // to PositionCursor, GraphEdge and EdgeCursor2 respectively.
    _delegee.setBendsSelected((PositionCursor)GraphBase.unwrap(bends, PositionCursor.class), selected);
  }

  public void setBendsSelected(final Edge edge, final boolean selected)
  {
    _delegee.setBendsSelected((GraphEdge)GraphBase.unwrap(edge, GraphEdge.class), selected);
  }

  public void setBendsSelected(final EdgeCursor edges, final boolean selected)
  {
    _delegee.setBendsSelected((EdgeCursor2)GraphBase.unwrap(edges, EdgeCursor2.class), selected);
  }

  public void selectAllNodesAndBends(final boolean b)
  {
    // The flag b is forwarded unchanged for nodes and bends together.
    _delegee.selectAllNodesAndBends(b);
  }

  public boolean isSelected(final Edge edge)
  {
    // The isSelected overloads use the same type mapping as setSelected; only the Node form,
    // further down, is marked @Override.
    return _delegee.isSelected((GraphEdge)GraphBase.unwrap(edge, GraphEdge.class));
  }

  public boolean isSelected(final YLabel label)
  {
    return _delegee.isSelected((TextItem)GraphBase.unwrap(label, TextItem.class));
  }

  public boolean isSelected(final Bend bend)
  {
    return _delegee.isSelected((PathPoint)GraphBase.unwrap(bend, PathPoint.class));
  }

  public boolean isSelected(final NodePort nodePort)
  {
    return _delegee.isSelected((PortModel)GraphBase.unwrap(nodePort, PortModel.class));
  }

  @Override
  public boolean isSelected(final Node node)
  {
    return _delegee.isSelected((GraphNode)GraphBase.unwrap(node, GraphNode.class));
  }

  @Override
  public double getCenterX(final Node node)
  {
    // The coordinate getters forward to short-named delegee methods: centerX, centerY, x, y, width
    // and height, returning their doubles unchanged.
    return _delegee.centerX((GraphNode)GraphBase.unwrap(node, GraphNode.class));
  }

  @Override
  public double getCenterY(final Node node)
  {
    return _delegee.centerY((GraphNode)GraphBase.unwrap(node, GraphNode.class));
  }

  @Override
  public double getX(final Node node)
  {
    return _delegee.x((GraphNode)GraphBase.unwrap(node, GraphNode.class));
  }

  @Override
  public double getY(final Node node)
  {
    return _delegee.y((GraphNode)GraphBase.unwrap(node, GraphNode.class));
  }

  @Override
  public double getWidth(final Node node)
  {
    return _delegee.width((GraphNode)GraphBase.unwrap(node, GraphNode.class));
  }

  @Override
  public double getHeight(final Node node)
  {
    return _delegee.height((GraphNode)GraphBase.unwrap(node, GraphNode.class));
  }

  @Override
  public void setCenter(final Node node, final double x, final double y)
  {
    // setCenter, setSize and setLocation pass their doubles unchanged; nothing here rejects zero,
    // negative or non-finite values.
    _delegee.setCenter((GraphNode)GraphBase.unwrap(node, GraphNode.class), x, y);
  }

  @Override
  public void setSize(final Node node, final double w, final double h)
  {
    _delegee.setSize((GraphNode)GraphBase.unwrap(node, GraphNode.class), w, h);
  }

  @Override
  public void setLocation(final Node node, final double x, final double y)
  {
    _delegee.setLocation((GraphNode)GraphBase.unwrap(node, GraphNode.class), x, y);
  }

  public void setURL(final URL url)
  {
    // URL is a JDK type, so it crosses in both directions without wrap or unwrap.
    _delegee.setURL(url);
  }

  public URL getURL()
  {
    return _delegee.getURL();
  }

  public void addDrawable(final Drawable drawable)
  {
    // Drawable maps to Paintable, and removeDrawable unwraps the same way, so removal reaches the
    // delegee only with the Paintable that unwrap yields.
    _delegee.addDrawable((Paintable)GraphBase.unwrap(drawable, Paintable.class));
  }

  public YCursor drawables()
  {
    // Drawables come back as an untyped YCursor, as do the views from getViews.
    return (YCursor) GraphBase.wrap(_delegee.drawables(), YCursor.class);
  }

  public void removeDrawable(final Drawable drawable)
  {
    _delegee.removeDrawable((Paintable)GraphBase.unwrap(drawable, Paintable.class));
  }

  public YCursor getViews()
  {
    return (YCursor) GraphBase.wrap(_delegee.getViews(), YCursor.class);
  }

  @Override
  public View getCurrentView()
  {
    // View maps to DocumentView in both directions; registerView and removeView use the same
    // unwrap.
    return (View) GraphBase.wrap(_delegee.getCurrentView(), View.class);
  }

  @Override
  public void setCurrentView(final View view)
  {
    _delegee.setCurrentView((DocumentView)GraphBase.unwrap(view, DocumentView.class));
  }

  public void registerView(final View view)
  {
    _delegee.registerView((DocumentView)GraphBase.unwrap(view, DocumentView.class));
  }

  @Override
  public void removeView(final View view)
  {
    _delegee.removeView((DocumentView)GraphBase.unwrap(view, DocumentView.class));
  }

  @Override
  public void updateViews()
  {
    _delegee.updateViews();
  }

  public void updateViews(final double x, final double y, final double w, final double h)
  {
    // The four doubles are forwarded as given; the no-argument updateViews above is the form
    // marked @Override.
    _delegee.updateViews(x, y, w, h);
  }

  public void fitGraph2DView()
  {
    _delegee.fitGraph2DView();
  }

  public void setBackupRealizersHandler(final Graph2D.BackupRealizersHandler bh)
  {
    // The handler crosses as RealizerBackup; the nested BackupRealizersHandlerImpl exposes a
    // RealizerBackup through the API interface.
    _delegee.setBackupRealizersHandler((RealizerBackup)GraphBase.unwrap(bh, RealizerBackup.class));
  }

  public Graph2D.BackupRealizersHandler getBackupRealizersHandler()
  {
    return (Graph2D.BackupRealizersHandler) GraphBase.wrap(_delegee.getBackupRealizersHandler(), Graph2D.BackupRealizersHandler.class);
  }

  public void backupRealizers()
  {
    // The three backupRealizers forms cover all elements, an edge cursor and a node cursor,
    // unwrapping cursors to EdgeCursor2 and NodeCursor2.
    _delegee.backupRealizers();
  }

  public void backupRealizers(final EdgeCursor edges)
  {
    _delegee.backupRealizers((EdgeCursor2)GraphBase.unwrap(edges, EdgeCursor2.class));
  }

  public void backupRealizers(final NodeCursor nodes)
  {
    _delegee.backupRealizers((NodeCursor2)GraphBase.unwrap(nodes, NodeCursor2.class));
  }

  @Override
  public void addGraph2DSelectionListener(final Graph2DSelectionListener listener)
  {
    // Selection listeners cross as ChangeListener; removal reaches the delegee's registration only
    // if unwrapping the same listener yields the adapter that was added.
    _delegee.addGraph2DSelectionListener((ChangeListener)GraphBase.unwrap(listener, ChangeListener.class));
  }

  @Override
  public void removeGraph2DSelectionListener(final Graph2DSelectionListener listener)
  {
    _delegee.removeGraph2DSelectionListener((ChangeListener)GraphBase.unwrap(listener, ChangeListener.class));
  }

  /**
   * The delegee's listeners through GraphBase.wrap: a listener added here comes back in place of
   * its core adapter.
   */
  @Override
  public java.util.Iterator getGraph2DSelectionListeners()
  {
    return listeners(_delegee.getGraph2DSelectionListeners());
  }

  /**
   * Shared by both listener getters to convert the delegee's adapters back to API objects.
   */
  private static java.util.Iterator listeners(final java.util.Iterator<?> adapters)
  {
    java.util.List<Object> listeners = new java.util.ArrayList<>();
    // forEachRemaining drains the delegee's iterator completely before returning, so listeners
    // added or removed afterwards are not seen in the result.
    adapters.forEachRemaining(adapter -> listeners.add(GraphBase.wrap(adapter, Object.class)));
    // The returned ArrayList iterator's remove changes only this copy and unregisters nothing; use
    // the remove methods above instead.
    return listeners.iterator();
  }

  public void fireGraph2DSelectionEvent(final Object oldGraphSelectionElement)
  {
    // The old selection element is unwrapped with Object.class before reaching the delegee, so an
    // API object is handed over in its core form.
    _delegee.fireGraph2DSelectionEvent(GraphBase.unwrap(oldGraphSelectionElement, Object.class));
  }

  public void addGraph2DListener(final Graph2DListener listener)
  {
    // Graph2D listeners cross as PropertyChangeListener, unlike selection listeners, which cross
    // as ChangeListener.
    _delegee.addGraph2DListener((PropertyChangeListener)GraphBase.unwrap(listener, PropertyChangeListener.class));
  }

  public void removeGraph2DListener(final Graph2DListener listener)
  {
    _delegee.removeGraph2DListener((PropertyChangeListener)GraphBase.unwrap(listener, PropertyChangeListener.class));
  }

  /**
   * Like the selection-listener iterator, this gives a listener added here in place of its adapter.
   */
  public java.util.Iterator getGraph2DListeners()
  {
    return listeners(_delegee.getGraph2DListeners());
  }

  public void fireGraph2DEvent(final Object oldData, final String property, final Object oldValue, final Object newValue)
  {
    // property passes unchanged; the three object arguments are each unwrapped separately with
    // Object.class.
    _delegee.fireGraph2DEvent(GraphBase.unwrap(oldData, Object.class), property, GraphBase.unwrap(oldValue, Object.class), GraphBase.unwrap(newValue, Object.class));
  }

  /**
   * Exposes the backup handler interface over a RealizerBackup delegee, with the same unwrap and wrap rules as
   * the outer class.
   */
  public static class BackupRealizersHandlerImpl extends GraphBase implements Graph2D.BackupRealizersHandler
  {
    /**
     * A static nested class, so it holds no link to any Graph2DImpl; its only state is this
     * delegee, which is also passed to GraphBase.
     */
    private final RealizerBackup _delegee;

    public BackupRealizersHandlerImpl(final RealizerBackup delegee)
    {
      super(delegee);
      this._delegee = delegee;
    }


    /**
     * graph is unwrapped to GraphContext, the type Graph2DImpl holds, so the cast succeeds only for a
     * Graph2D that unwraps to that type.
     */
    public void backupRealizers(final Graph2D graph, final EdgeCursor edges)
    {
      _delegee.backupRealizers((GraphContext)GraphBase.unwrap(graph, GraphContext.class), (EdgeCursor2)GraphBase.unwrap(edges, EdgeCursor2.class));
    }

    /**
     * Same conversions as the edge-cursor form above, with the node cursor unwrapped to
     * NodeCursor2 instead.
     */
    public void backupRealizers(final Graph2D graph, final NodeCursor nodes)
    {
      _delegee.backupRealizers((GraphContext)GraphBase.unwrap(graph, GraphContext.class), (NodeCursor2)GraphBase.unwrap(nodes, NodeCursor2.class));
    }

  }
}
