/*
 * Extends SimplePlanarInformationImpl so that planar information built on a core PlanarInfo also
 * offers node typing, face splitting and bridging, edge subdivision, subdivision handlers and
 * edge-recovery calls. The PlanarInfo goes both to the superclass constructor and to this class's
 * own field, so inherited methods and the ones here act on one core object. Each method unwraps
 * public nodes, edges, faces and lists to their core types, forwards the call, and wraps any
 * result back. The class adds no state or checks of its own. Two nested classes wrap the core
 * per-edge and per-node info objects in the same way.
 */
package com.intellij.openapi.graph.impl.layout.planar;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.EdgeCursor;
import com.intellij.openapi.graph.base.EdgeList;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.planar.Face;
import com.intellij.openapi.graph.layout.planar.PlanarInformation;
import com.intellij.openapi.graph.layout.planar.SubdivisionHandler;

import app.lookup.GraphEdge;
import app.lookup.EntryList;
import app.lookup.GraphNode;
import graphcore.layout.planar.PlanarEdgeInfo;
import graphcore.layout.planar.PlanarFace;
import graphcore.layout.planar.PlanarInfo;
import graphcore.layout.planar.PlanarNodeInfo;
import graphcore.layout.planar.PlanarSubdivisionHandler;

public class PlanarInformationImpl extends SimplePlanarInformationImpl implements PlanarInformation
{
  /**
   * This field is typed as PlanarInfo rather than the superclass's PlanarSimpleInfo, which lets
   * this class reach the extra core methods.
   */
  private final PlanarInfo _delegee;

  public PlanarInformationImpl(final PlanarInfo delegee)
  {
    super(delegee);
    _delegee = delegee;
  }


  /**
   * Calls dispose on the same core object the superclass holds, reaching it through the
   * PlanarInfo-typed field.
   */
  @Override
  public void dispose()
  {
    _delegee.dispose( );}


  /**
   * The int type is passed through unchanged, and its range is not checked here.
   */
  public void setType(final Node _node, final int _type)
  {
    _delegee.setType((GraphNode)GraphBase.unwrap(_node,GraphNode.class), _type );}


  public int getType(final Node _node)
  {
    return _delegee.getType((GraphNode)GraphBase.unwrap(_node,GraphNode.class) );}


  /**
   * Each of the crossing, bend and vertex query and mark methods below unwraps a single Node and
   * forwards it. Any link between a mark and the matching query is therefore kept by the delegate.
   */
  public boolean isCrossing(final Node _node)
  {
    return _delegee.isCrossing((GraphNode)GraphBase.unwrap(_node,GraphNode.class) );}


  public void markAsCrossing(final Node _node)
  {
    _delegee.markAsCrossing((GraphNode)GraphBase.unwrap(_node,GraphNode.class) );}


  public void markAsBend(final Node _node)
  {
    _delegee.markAsBend((GraphNode)GraphBase.unwrap(_node,GraphNode.class) );}


  public boolean isBend(final Node _node)
  {
    return _delegee.isBend((GraphNode)GraphBase.unwrap(_node,GraphNode.class) );}


  public boolean isVertex(final Node _node)
  {
    return _delegee.isVertex((GraphNode)GraphBase.unwrap(_node,GraphNode.class) );}


  public void markAsVertex(final Node _node)
  {
    _delegee.markAsVertex((GraphNode)GraphBase.unwrap(_node,GraphNode.class) );}


  public int countCrossings()
  {
    return _delegee.countCrossings( );}


  /**
   * The core returns an array of faces, which is wrapped as a whole into a Face[].
   */
  public Face[] splitFace(final Face _face, final Edge _edge)
  {
    return (Face[])GraphBase.wrap(_delegee.splitFace((PlanarFace)GraphBase.unwrap(_face,PlanarFace.class), (GraphEdge)GraphBase.unwrap(_edge,GraphEdge.class) ),Face[].class);
  }


  public Face[] splitFace(final Face _face, final Edge _edge, final Edge _beforeEdge, final Edge _beforeReverse)
  {
    // Overload taking two reference edges as well; each edge is unwrapped separately and the resulting faces
    // are wrapped as a Face[].
    return (Face[])GraphBase.wrap(_delegee.splitFace((PlanarFace)GraphBase.unwrap(_face,PlanarFace.class), (GraphEdge)GraphBase.unwrap(_edge,GraphEdge.class), (GraphEdge)GraphBase.unwrap(_beforeEdge,GraphEdge.class), (GraphEdge)GraphBase.unwrap(_beforeReverse,GraphEdge.class) ),Face[].class);
  }


  /**
   * Unlike splitFace, this returns nothing, so the caller gets no face array back.
   */
  public void splitFaceWithSelfLoop(final Edge _loop, final Edge _next)
  {
    _delegee.splitFaceWithSelfLoop((GraphEdge)GraphBase.unwrap(_loop,GraphEdge.class), (GraphEdge)GraphBase.unwrap(_next,GraphEdge.class) );}


  /**
   * Both bridgeFace overloads return one wrapped Face rather than the Face[] that splitFace
   * returns. This overload also passes the two reference edges to the core.
   */
  public Face bridgeFace(final Edge _edge, final Edge _beforeEdge, final Edge _beforeReverse)
  {
    return (Face)GraphBase.wrap(_delegee.bridgeFace((GraphEdge)GraphBase.unwrap(_edge,GraphEdge.class), (GraphEdge)GraphBase.unwrap(_beforeEdge,GraphEdge.class), (GraphEdge)GraphBase.unwrap(_beforeReverse,GraphEdge.class) ),Face.class);
  }


  public Face bridgeFace(final Edge _edge)
  {
    return (Face)GraphBase.wrap(_delegee.bridgeFace((GraphEdge)GraphBase.unwrap(_edge,GraphEdge.class) ),Face.class);
  }


  public void unsplitFace(final Edge _edge)
  {
    _delegee.unsplitFace((GraphEdge)GraphBase.unwrap(_edge,GraphEdge.class) );}


  /**
   * Each of the three argument kinds has its own unwrap target: Edge becomes GraphEdge, Node
   * becomes GraphNode and Face becomes PlanarFace.
   */
  public void insertNodeWithEdge(final Edge _edge, final Node _node, final Face _face)
  {
    _delegee.insertNodeWithEdge((GraphEdge)GraphBase.unwrap(_edge,GraphEdge.class), (GraphNode)GraphBase.unwrap(_node,GraphNode.class), (PlanarFace)GraphBase.unwrap(_face,PlanarFace.class) );}


  /**
   * The core result is wrapped as a Node, whereas the overload that takes a count returns an
   * EdgeList.
   */
  public Node subdivideEdge(final Edge _edge)
  {
    return (Node)GraphBase.wrap(_delegee.subdivideEdge((GraphEdge)GraphBase.unwrap(_edge,GraphEdge.class) ),Node.class);
  }


  /**
   * _count is forwarded unchecked, so zero or negative values are left to the delegate.
   */
  public EdgeList subdivideEdge(final Edge _edge, final int _count)
  {
    return (EdgeList)GraphBase.wrap(_delegee.subdivideEdge((GraphEdge)GraphBase.unwrap(_edge,GraphEdge.class), _count ),EdgeList.class);
  }


  public Edge unsubdivideEdge(final Node _node)
  {
    return (Edge)GraphBase.wrap(_delegee.unsubdivideEdge((GraphNode)GraphBase.unwrap(_node,GraphNode.class) ),Edge.class);
  }


  /**
   * The core receives the handler as a PlanarSubdivisionHandler, and removeSubdivisionHandler
   * below unwraps to the same core type.
   */
  public void addSubdivisionHandler(final SubdivisionHandler _subdivisionHandler)
  {
    _delegee.addSubdivisionHandler((PlanarSubdivisionHandler)GraphBase.unwrap(_subdivisionHandler,PlanarSubdivisionHandler.class) );}


  public void removeSubdivisionHandler(final SubdivisionHandler _subdivisionHandler)
  {
    _delegee.removeSubdivisionHandler((PlanarSubdivisionHandler)GraphBase.unwrap(_subdivisionHandler,PlanarSubdivisionHandler.class) );}


  public EdgeCursor getCurrentPath(final Edge _edge)
  {
    return (EdgeCursor)GraphBase.wrap(_delegee.getCurrentPath((GraphEdge)GraphBase.unwrap(_edge,GraphEdge.class) ),EdgeCursor.class);
  }


  public Edge getUnsplitEdge(final Edge _edge)
  {
    return (Edge)GraphBase.wrap(_delegee.getUnsplitEdge((GraphEdge)GraphBase.unwrap(_edge,GraphEdge.class) ),Edge.class);
  }


  /**
   * The path is unwrapped to EntryList and _type is passed as a raw int. doEdgeRecovery and
   * checkEdgeRecovery below take no arguments, so they can act only on state held in the delegate.
   */
  public void updateEdgeRecoveryInfo(final Edge _edge, final EdgeList _path, final int _type)
  {
    _delegee.updateEdgeRecoveryInfo((GraphEdge)GraphBase.unwrap(_edge,GraphEdge.class), (EntryList)GraphBase.unwrap(_path,EntryList.class), _type );}


  public void doEdgeRecovery()
  {
    _delegee.doEdgeRecovery( );}


  public void doRemoveOriginalEdges(final EdgeList _edgeList)
  {
    _delegee.doRemoveOriginalEdges((EntryList)GraphBase.unwrap(_edgeList,EntryList.class) );}


  public void markAsOriginalEdge(final Edge _edge)
  {
    _delegee.markAsOriginalEdge((GraphEdge)GraphBase.unwrap(_edge,GraphEdge.class) );}


  public void checkEdgeRecovery()
  {
    _delegee.checkEdgeRecovery( );}


  public void showEdgeRecoveryInfo(final boolean _pieces)
  {
    _delegee.showEdgeRecoveryInfo(_pieces );
  }


  /**
   * Wraps a core PlanarEdgeInfo and adds no methods. The delegate is kept both here and, through
   * the superclass chain, in SimpleEdgeInfoImpl.
   */
  public static class EdgeInfoImpl extends SimplePlanarInformationImpl.SimpleEdgeInfoImpl implements PlanarInformation.EdgeInfo
  {
    private final PlanarEdgeInfo _delegee;

    public EdgeInfoImpl(final PlanarEdgeInfo delegee)
    {
      super(delegee);
      _delegee = delegee;
    }

  }


  /**
   * Wraps a core PlanarNodeInfo directly on GraphBase, with no methods beyond the constructor.
   */
  public static class NodeInfoImpl extends GraphBase implements PlanarInformation.NodeInfo
  {
    private final PlanarNodeInfo _delegee;

    public NodeInfoImpl(final PlanarNodeInfo delegee)
    {
      super(delegee);
      _delegee = delegee;
    }

  }
}
