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

import u.Q.Qh;
import u.Q.UW;
import u.Q.Uh;
import u.Q.hL;
import u.Q.kJ;
import u.Q.m8;
import u.Q.mQ;
import u.Q.mZ;
import u.Q.u.s;
import u.Q.ux;
import u.Q.w6;
import u.Q.wi;
import u.Q.zG;
import u.U.D;
import u.U.J;
import u.U.v;
import u.W.ho;
import u.W.x;

/**
 * Exposes the Graph2D API over a Uh delegee. Every method forwards exactly one call: API arguments
 * go through GraphBase.unwrap to the delegee's types, and results come back through GraphBase.wrap
 * as the API type. The class holds no state besides the delegee.
 */
public class Graph2DImpl extends LayoutGraphImpl implements Graph2D
{
  private final Uh _delegee;

  public Graph2DImpl(final Uh delegee)
  {
    // The same delegee goes to the superclass, so the inherited layout-graph methods and the
    // methods here act on one underlying object; giving the superclass a different one would let
    // the two sets of methods see different graphs.
    super(delegee);
    this._delegee = delegee;
  }


  /**
   * The copy is wrapped as Graph to match the declared return type, not as Graph2D.
   */
  @Override
  public Graph createCopy()
  {
    return (Graph) GraphBase.wrap(_delegee.h_6(), Graph.class);
  }

  @Override
  public Graph createGraph()
  {
    return (Graph) GraphBase.wrap(_delegee.u_22(), Graph.class);
  }

  /**
   * The argument order here (source, sPred, sIndex, target, tPred, tIndex) follows this delegee
   * call and differs from the createEdge overloads, which take both predecessors before both
   * indices. Keep each call in step with its own signature when editing. sIndex and tIndex are
   * passed through unchecked.
   */
  @Override
  public void changeEdge(final Edge edge, final Node source, final Edge sPred, final int sIndex, final Node target, final Edge tPred, final int tIndex)
  {
    _delegee.u((u.U.V)GraphBase.unwrap(edge, u.U.V.class), (v)GraphBase.unwrap(source, v.class), (u.U.V)GraphBase.unwrap(sPred, u.U.V.class), sIndex, (v)GraphBase.unwrap(target, v.class), (u.U.V)GraphBase.unwrap(tPred, u.U.V.class), tIndex);
  }

  @Override
  public void changeEdge(final Edge edge, final Node source, final Node target)
  {
    _delegee.h((u.U.V)GraphBase.unwrap(edge, u.U.V.class), (v)GraphBase.unwrap(source, v.class), (v)GraphBase.unwrap(target, v.class));
  }

  /**
   * index is passed as given; no range check happens here.
   */
  public void reverseEdge(final Edge edge, final int index)
  {
    _delegee.u((u.U.V)GraphBase.unwrap(edge, u.U.V.class), index);
  }

  public void setHierarchyManager(final HierarchyManager hm)
  {
    _delegee.u((s)GraphBase.unwrap(hm, s.class));
  }

  public HierarchyManager getHierarchyManager()
  {
    return (HierarchyManager) GraphBase.wrap(_delegee.u_42(), HierarchyManager.class);
  }

  @Override
  public Edge createEdge(final Node source, final Node target)
  {
    return (Edge) GraphBase.wrap(_delegee.u_37((v)GraphBase.unwrap(source, v.class), (v)GraphBase.unwrap(target, v.class)), Edge.class);
  }

  /**
   * Many delegee methods share the name u, and the casts after unwrap are what pick the overload.
   * Here the zG cast on the realizer selects the edge-creating variant; dropping or changing a
   * cast can bind the call to a different u method.
   */
  @Override
  public Edge createEdge(final Node source, final Node target, final EdgeRealizer er)
  {
    return (Edge) GraphBase.wrap(_delegee.u((v)GraphBase.unwrap(source, v.class), (v)GraphBase.unwrap(target, v.class), (zG)GraphBase.unwrap(er, zG.class)), Edge.class);
  }

  @Override
  public Edge createEdge(final Node source, final Edge sPred, final Node target, final Edge tPred, final int sIndex, final int tIndex)
  {
    return (Edge) GraphBase.wrap(_delegee.u((v)GraphBase.unwrap(source, v.class), (u.U.V)GraphBase.unwrap(sPred, u.U.V.class), (v)GraphBase.unwrap(target, v.class), (u.U.V)GraphBase.unwrap(tPred, u.U.V.class), sIndex, tIndex), Edge.class);
  }

  /**
   * This overload calls the delegee's createEdge rather than u, with the realizer last. The other
   * arguments are in the same order as the six-argument form.
   */
  public Edge createEdge(final Node source, final Edge sPred, final Node target, final Edge tPred, final int sIndex, final int tIndex, final EdgeRealizer er)
  {
    return (Edge) GraphBase.wrap(_delegee.createEdge((v)GraphBase.unwrap(source, v.class), (u.U.V)GraphBase.unwrap(sPred, u.U.V.class), (v)GraphBase.unwrap(target, v.class), (u.U.V)GraphBase.unwrap(tPred, u.U.V.class), sIndex, tIndex, (zG)GraphBase.unwrap(er, zG.class)), Edge.class);
  }

  @Override
  public Node createNode()
  {
    return (Node) GraphBase.wrap(_delegee.h_7(), Node.class);
  }

  @Override
  public Node createNode(final double x, final double y)
  {
    return (Node) GraphBase.wrap(_delegee.u(x, y), Node.class);
  }

  public Node createNode(final double x, final double y, final String text)
  {
    return (Node) GraphBase.wrap(_delegee.u(x, y, text), Node.class);
  }

  public Node createNode(final double x, final double y, final double w, final double h, final String text)
  {
    return (Node) GraphBase.wrap(_delegee.u(x, y, w, h, text), Node.class);
  }

  public Node createNode(final NodeRealizer pNr)
  {
    return (Node) GraphBase.wrap(_delegee.createNode((kJ)GraphBase.unwrap(pNr, kJ.class)), Node.class);
  }

  /**
   * The rectangle comes straight from the delegee and is not wrapped.
   */
  @Override
  public java.awt.Rectangle getBoundingBox()
  {
    return _delegee.u_6();
  }

  public java.awt.Rectangle getBoundingBox(final byte checkLayers)
  {
    return _delegee.u(checkLayers);
  }

  public void setLayerAll(final byte layer)
  {
    _delegee.u_43(layer);
  }

  /**
   * Returns the delegee's rectangle unwrapped, unlike the setLocation overload for a single node,
   * which returns nothing.
   */
  public java.awt.Rectangle setLocation(final double x, final double y)
  {
    return _delegee.u_44(x, y);
  }

  public BendCursor bends()
  {
    return (BendCursor) GraphBase.wrap(_delegee.h_11(), BendCursor.class);
  }

  /**
   * setDefaultNodeRealizer and setDefaultEdgeRealizer both call u with one argument. Only the kJ
   * versus zG cast tells them apart.
   */
  public void setDefaultNodeRealizer(final NodeRealizer pNr)
  {
    _delegee.u((kJ)GraphBase.unwrap(pNr, kJ.class));
  }

  public void setDefaultEdgeRealizer(final EdgeRealizer pEr)
  {
    _delegee.u((zG)GraphBase.unwrap(pEr, zG.class));
  }

  public NodeRealizer getDefaultNodeRealizer()
  {
    return (NodeRealizer) GraphBase.wrap(_delegee.u_45(), NodeRealizer.class);
  }

  public EdgeRealizer getDefaultEdgeRealizer()
  {
    return (EdgeRealizer) GraphBase.wrap(_delegee.u_46(), EdgeRealizer.class);
  }

  @Override
  public NodeRealizer getRealizer(final Node node)
  {
    return (NodeRealizer) GraphBase.wrap(_delegee.u_47((v)GraphBase.unwrap(node, v.class)), NodeRealizer.class);
  }

  @Override
  public EdgeRealizer getRealizer(final Edge edge)
  {
    return (EdgeRealizer) GraphBase.wrap(_delegee.u_48((u.U.V)GraphBase.unwrap(edge, u.U.V.class)), EdgeRealizer.class);
  }

  @Override
  public void setRealizer(final Node node, final NodeRealizer nr)
  {
    _delegee.u((v)GraphBase.unwrap(node, v.class), (kJ)GraphBase.unwrap(nr, kJ.class));
  }

  @Override
  public void setRealizer(final Edge edge, final EdgeRealizer er)
  {
    _delegee.u((u.U.V)GraphBase.unwrap(edge, u.U.V.class), (zG)GraphBase.unwrap(er, zG.class));
  }

  @Override
  public com.intellij.openapi.graph.layout.NodeLayout getLayout(final Node node)
  {
    return (com.intellij.openapi.graph.layout.NodeLayout) GraphBase.wrap(_delegee.u_38((v)GraphBase.unwrap(node, v.class)), com.intellij.openapi.graph.layout.NodeLayout.class);
  }

  @Override
  public com.intellij.openapi.graph.layout.EdgeLayout getLayout(final Edge edge)
  {
    return (com.intellij.openapi.graph.layout.EdgeLayout) GraphBase.wrap(_delegee.u_39((u.U.V)GraphBase.unwrap(edge, u.U.V.class)), com.intellij.openapi.graph.layout.EdgeLayout.class);
  }

  @Override
  public com.intellij.openapi.graph.layout.NodeLabelLayout[] getLabelLayout(final Node node)
  {
    return (com.intellij.openapi.graph.layout.NodeLabelLayout[]) GraphBase.wrap(_delegee.u_40((v)GraphBase.unwrap(node, v.class)), com.intellij.openapi.graph.layout.NodeLabelLayout[].class);
  }

  @Override
  public com.intellij.openapi.graph.layout.EdgeLabelLayout[] getLabelLayout(final Edge edge)
  {
    return (com.intellij.openapi.graph.layout.EdgeLabelLayout[]) GraphBase.wrap(_delegee.u_41((u.U.V)GraphBase.unwrap(edge, u.U.V.class)), com.intellij.openapi.graph.layout.EdgeLabelLayout[].class);
  }

  @Override
  public Node getFeature(final com.intellij.openapi.graph.layout.NodeLabelLayout labelLayout)
  {
    return (Node) GraphBase.wrap(_delegee.u((ho)GraphBase.unwrap(labelLayout, ho.class)), Node.class);
  }

  @Override
  public Edge getFeature(final com.intellij.openapi.graph.layout.EdgeLabelLayout labelLayout)
  {
    return (Edge) GraphBase.wrap(_delegee.u((x)GraphBase.unwrap(labelLayout, x.class)), Edge.class);
  }

  public boolean isSelectionEmpty()
  {
    return _delegee.Q_6();
  }

  public boolean isSelectionSingleton()
  {
    return _delegee.N_8();
  }

  @Override
  public NodeCursor selectedNodes()
  {
    return (NodeCursor) GraphBase.wrap(_delegee.h_16(), NodeCursor.class);
  }

  @Override
  public EdgeCursor selectedEdges()
  {
    return (EdgeCursor) GraphBase.wrap(_delegee.h_17(), EdgeCursor.class);
  }

  public YCursor selectedLabels()
  {
    return (YCursor) GraphBase.wrap(_delegee.N_9(), YCursor.class);
  }

  public BendCursor selectedBends()
  {
    return (BendCursor) GraphBase.wrap(_delegee.u_49(), BendCursor.class);
  }

  public void unselectAll()
  {
    _delegee.w();
  }

  public void unselectNodes()
  {
    _delegee.Y();
  }

  public void unselectEdges()
  {
    _delegee.B();
  }

  public void unselectBends()
  {
    _delegee.S();
  }

  public void unselectLabels()
  {
    _delegee.W();
  }

  public void unselectNodePorts()
  {
    _delegee.q();
  }

  /**
   * moveNodes and moveBends both call u(cursor, dx, dy). The D and mZ casts choose between them.
   */
  public void moveNodes(final NodeCursor selection, final double dx, final double dy)
  {
    _delegee.u((D)GraphBase.unwrap(selection, D.class), dx, dy);
  }

  public void moveBends(final BendCursor selection, final double dx, final double dy)
  {
    _delegee.u((mZ)GraphBase.unwrap(selection, mZ.class), dx, dy);
  }

  public void removeSelection()
  {
    _delegee.k();
  }

  public void selectBoxContent(final java.awt.Rectangle bounds)
  {
    _delegee.u(bounds);
  }

  /**
   * Four doubles reach u here, while updateViews with the same four doubles reaches h. Only the
   * method name keeps box selection and view update apart.
   */
  public void selectBoxContent(final double x, final double y, final double w, final double h)
  {
    _delegee.u(x, y, w, h);
  }

  public HitInfo getHitInfo(final double x, final double y, final boolean hitBends)
  {
    return (HitInfo) GraphBase.wrap(_delegee.u(x, y, hitBends), HitInfo.class);
  }

  /**
   * This calls u_50, not the three-argument form, so no hitBends value is chosen here.
   */
  public HitInfo getHitInfo(final double x, final double y)
  {
    return (HitInfo) GraphBase.wrap(_delegee.u_50(x, y), HitInfo.class);
  }

  @Override
  public void setLabelText(final Node node, final String txt)
  {
    _delegee.u((v)GraphBase.unwrap(node, v.class), txt);
  }

  public String getLabelText(final Node node)
  {
    return _delegee.u_51((v)GraphBase.unwrap(node, v.class));
  }

  public void setLabelText(final Edge edge, final String txt)
  {
    _delegee.u((u.U.V)GraphBase.unwrap(edge, u.U.V.class), txt);
  }

  public String getLabelText(final Edge edge)
  {
    return _delegee.u_52((u.U.V)GraphBase.unwrap(edge, u.U.V.class));
  }

  /**
   * Edges, nodes and both cursor forms use the delegee's setSelected, while labels, bends and node
   * ports go through u. setBendsSelected(Edge) also calls u with an edge and a boolean, so the
   * method name is all that separates it from this call.
   */
  public void setSelected(final Edge edge, final boolean selected)
  {
    _delegee.setSelected((u.U.V)GraphBase.unwrap(edge, u.U.V.class), selected);
  }

  public void setSelected(final YLabel label, final boolean selected)
  {
    _delegee.u((ux)GraphBase.unwrap(label, ux.class), selected);
  }

  public void setSelected(final Bend bend, final boolean selected)
  {
    _delegee.u((hL)GraphBase.unwrap(bend, hL.class), selected);
  }

  public void setSelected(final NodePort nodePort, final boolean selected)
  {
    _delegee.u((Qh)GraphBase.unwrap(nodePort, Qh.class), selected);
  }

  public void setSelected(final EdgeCursor edges, final boolean selected)
  {
    _delegee.setSelected((J)GraphBase.unwrap(edges, J.class), selected);
  }

  public void setSelected(final Node node, final boolean selected)
  {
    _delegee.setSelected((v)GraphBase.unwrap(node, v.class), selected);
  }

  public void setSelected(final NodeCursor nodes, final boolean selected)
  {
    _delegee.setSelected((D)GraphBase.unwrap(nodes, D.class), selected);
  }

  public void setBendsSelected(final BendCursor bends, final boolean selected)
  {
    _delegee.u((mZ)GraphBase.unwrap(bends, mZ.class), selected);
  }

  public void setBendsSelected(final Edge edge, final boolean selected)
  {
    _delegee.u((u.U.V)GraphBase.unwrap(edge, u.U.V.class), selected);
  }

  public void setBendsSelected(final EdgeCursor edges, final boolean selected)
  {
    _delegee.u((J)GraphBase.unwrap(edges, J.class), selected);
  }

  public void selectAllNodesAndBends(final boolean b)
  {
    _delegee.u(b);
  }

  /**
   * Edges and nodes use h_18 and h_19. Labels, bends and node ports all resolve to u through their
   * casts.
   */
  public boolean isSelected(final Edge edge)
  {
    return _delegee.h_18((u.U.V)GraphBase.unwrap(edge, u.U.V.class));
  }

  public boolean isSelected(final YLabel label)
  {
    return _delegee.u((ux)GraphBase.unwrap(label, ux.class));
  }

  public boolean isSelected(final Bend bend)
  {
    return _delegee.u((hL)GraphBase.unwrap(bend, hL.class));
  }

  public boolean isSelected(final NodePort nodePort)
  {
    return _delegee.u((Qh)GraphBase.unwrap(nodePort, Qh.class));
  }

  @Override
  public boolean isSelected(final Node node)
  {
    return _delegee.h_19((v)GraphBase.unwrap(node, v.class));
  }

  @Override
  public double getCenterX(final Node node)
  {
    return _delegee.u_29((v)GraphBase.unwrap(node, v.class));
  }

  @Override
  public double getCenterY(final Node node)
  {
    return _delegee.N_6((v)GraphBase.unwrap(node, v.class));
  }

  @Override
  public double getX(final Node node)
  {
    return _delegee.Q_4((v)GraphBase.unwrap(node, v.class));
  }

  @Override
  public double getY(final Node node)
  {
    return _delegee.z((v)GraphBase.unwrap(node, v.class));
  }

  @Override
  public double getWidth(final Node node)
  {
    return _delegee.D_4((v)GraphBase.unwrap(node, v.class));
  }

  @Override
  public double getHeight(final Node node)
  {
    return _delegee.h_13((v)GraphBase.unwrap(node, v.class));
  }

  @Override
  public void setCenter(final Node node, final double x, final double y)
  {
    _delegee.u((v)GraphBase.unwrap(node, v.class), x, y);
  }

  @Override
  public void setSize(final Node node, final double w, final double h)
  {
    _delegee.N((v)GraphBase.unwrap(node, v.class), w, h);
  }

  @Override
  public void setLocation(final Node node, final double x, final double y)
  {
    _delegee.h((v)GraphBase.unwrap(node, v.class), x, y);
  }

  public void setURL(final URL url)
  {
    _delegee.u(url);
  }

  public URL getURL()
  {
    return _delegee.u_53();
  }

  /**
   * Drawables are added with u and removed with h, the reverse of the listener methods further
   * down. Keep each pairing as it stands.
   */
  public void addDrawable(final Drawable gof)
  {
    _delegee.u((mQ)GraphBase.unwrap(gof, mQ.class));
  }

  public YCursor drawables()
  {
    return (YCursor) GraphBase.wrap(_delegee.h_20(), YCursor.class);
  }

  public void removeDrawable(final Drawable gof)
  {
    _delegee.h((mQ)GraphBase.unwrap(gof, mQ.class));
  }

  public YCursor getViews()
  {
    return (YCursor) GraphBase.wrap(_delegee.u_54(), YCursor.class);
  }

  @Override
  public View getCurrentView()
  {
    return (View) GraphBase.wrap(_delegee.u_55(), View.class);
  }

  @Override
  public void setCurrentView(final View view)
  {
    _delegee.h((UW)GraphBase.unwrap(view, UW.class));
  }

  /**
   * registerView, setCurrentView and removeView each pass the same UW argument to a different
   * delegee method (u, h, N).
   */
  public void registerView(final View view)
  {
    _delegee.u((UW)GraphBase.unwrap(view, UW.class));
  }

  @Override
  public void removeView(final View view)
  {
    _delegee.N((UW)GraphBase.unwrap(view, UW.class));
  }

  @Override
  public void updateViews()
  {
    _delegee.U();
  }

  public void updateViews(final double x, final double y, final double w, final double h)
  {
    _delegee.h(x, y, w, h);
  }

  public void fitGraph2DView()
  {
    _delegee.m();
  }

  public void setBackupRealizersHandler(final Graph2D.BackupRealizersHandler bh)
  {
    _delegee.u((w6)GraphBase.unwrap(bh, w6.class));
  }

  public Graph2D.BackupRealizersHandler getBackupRealizersHandler()
  {
    return (Graph2D.BackupRealizersHandler) GraphBase.wrap(_delegee.u_56(), Graph2D.BackupRealizersHandler.class);
  }

  /**
   * With no argument this calls M. The cursor overloads both call u, told apart by the J and D
   * casts.
   */
  public void backupRealizers()
  {
    _delegee.M();
  }

  public void backupRealizers(final EdgeCursor edges)
  {
    _delegee.u((J)GraphBase.unwrap(edges, J.class));
  }

  public void backupRealizers(final NodeCursor nodes)
  {
    _delegee.u((D)GraphBase.unwrap(nodes, D.class));
  }

  /**
   * Selection and graph listeners are both added with h and removed with u. The wi and m8 casts
   * pick the listener kind.
   */
  @Override
  public void addGraph2DSelectionListener(final Graph2DSelectionListener listener)
  {
    _delegee.h((wi)GraphBase.unwrap(listener, wi.class));
  }

  @Override
  public void removeGraph2DSelectionListener(final Graph2DSelectionListener listener)
  {
    _delegee.u((wi)GraphBase.unwrap(listener, wi.class));
  }

  /**
   * The iterator is returned as the delegee gives it; its elements do not pass through
   * GraphBase.wrap.
   */
  @Override
  public java.util.Iterator getGraph2DSelectionListeners()
  {
    return _delegee.D_5();
  }

  /**
   * The argument goes through GraphBase.unwrap before the delegee fires the event.
   */
  public void fireGraph2DSelectionEvent(final Object oldGraphSelectionElement)
  {
    _delegee.Q(GraphBase.unwrap(oldGraphSelectionElement, Object.class));
  }

  public void addGraph2DListener(final Graph2DListener listener)
  {
    _delegee.h((m8)GraphBase.unwrap(listener, m8.class));
  }

  public void removeGraph2DListener(final Graph2DListener listener)
  {
    _delegee.u((m8)GraphBase.unwrap(listener, m8.class));
  }

  /**
   * Like the selection-listener iterator, this is returned without wrapping.
   */
  public java.util.Iterator getGraph2DListeners()
  {
    return _delegee.Q_7();
  }

  /**
   * oldData, oldValue and newValue each pass through GraphBase.unwrap. property is a String and
   * goes through as is.
   */
  public void fireGraph2DEvent(final Object oldData, final String property, final Object oldValue, final Object newValue)
  {
    _delegee.u(GraphBase.unwrap(oldData, Object.class), property, GraphBase.unwrap(oldValue, Object.class), GraphBase.unwrap(newValue, Object.class));
  }

  /**
   * Exposes the backup handler interface over a w6 delegee, with the same unwrap and wrap rules as
   * the outer class.
   */
  public static class BackupRealizersHandlerImpl extends GraphBase implements Graph2D.BackupRealizersHandler
  {
    private final w6 _delegee;

    public BackupRealizersHandlerImpl(final w6 delegee)
    {
      super(delegee);
      this._delegee = delegee;
    }


    /**
     * graph is unwrapped to Uh, the type Graph2DImpl holds, so the cast succeeds only for a
     * Graph2D that unwraps to that type.
     */
    public void backupRealizers(final Graph2D graph, final EdgeCursor edges)
    {
      _delegee.backupRealizers((Uh)GraphBase.unwrap(graph, Uh.class), (J)GraphBase.unwrap(edges, J.class));
    }

    public void backupRealizers(final Graph2D graph, final NodeCursor nodes)
    {
      _delegee.backupRealizers((Uh)GraphBase.unwrap(graph, Uh.class), (D)GraphBase.unwrap(nodes, D.class));
    }

  }
}
