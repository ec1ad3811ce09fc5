/*
 * Exposes a core PlanarSimpleInfo through the public SimplePlanarInformation interface.
 * Reverse-edge links, faces and the outer face, cyclic edge order and inserted-edge flags are all
 * reached the same way: public edges, faces, face maps and edge orders are unwrapped, the delegate
 * is called, and results are wrapped. PlanarInformationImpl extends this class and passes its own
 * core object up, so these methods also serve that subclass. A nested class wraps the core
 * per-edge info.
 */
package com.intellij.openapi.graph.impl.layout.planar;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.planar.EdgeOrder;
import com.intellij.openapi.graph.layout.planar.Face;
import com.intellij.openapi.graph.layout.planar.FaceCursor;
import com.intellij.openapi.graph.layout.planar.FaceMap;
import com.intellij.openapi.graph.layout.planar.SimplePlanarInformation;

import app.lookup.GraphEdge;
import graphcore.layout.planar.PlanarEdgeOrder;
import graphcore.layout.planar.PlanarFace;
import graphcore.layout.planar.PlanarFaceMap;
import graphcore.layout.planar.PlanarSimpleEdgeInfo;
import graphcore.layout.planar.PlanarSimpleInfo;

public class SimplePlanarInformationImpl extends GraphBase implements SimplePlanarInformation
{
  private final PlanarSimpleInfo _delegee;

  public SimplePlanarInformationImpl(final PlanarSimpleInfo delegee)
  {
    super(delegee);
    _delegee = delegee;
  }


  public Graph getGraph()
  {
    return (Graph)GraphBase.wrap(_delegee.getGraph( ),Graph.class);
  }


  /**
   * createReverse returns the core's edge wrapped as an Edge, while setReverse and getReverse
   * below take or return existing edges.
   */
  public Edge createReverse(final Edge _edge)
  {
    return (Edge)GraphBase.wrap(_delegee.createReverse((GraphEdge)GraphBase.unwrap(_edge,GraphEdge.class) ),Edge.class);
  }


  public void setReverse(final Edge _edge, final Edge _reverse)
  {
    _delegee.setReverse((GraphEdge)GraphBase.unwrap(_edge,GraphEdge.class), (GraphEdge)GraphBase.unwrap(_reverse,GraphEdge.class) );}


  public Edge getReverse(final Edge _edge)
  {
    return (Edge)GraphBase.wrap(_delegee.getReverse((GraphEdge)GraphBase.unwrap(_edge,GraphEdge.class) ),Edge.class);
  }


  /**
   * The core face cursor is wrapped as a FaceCursor, so iteration stays in public types.
   */
  public FaceCursor faces()
  {
    return (FaceCursor)GraphBase.wrap(_delegee.faces( ),FaceCursor.class);
  }


  public void setOuterFace(final Face _face)
  {
    _delegee.setOuterFace((PlanarFace)GraphBase.unwrap(_face,PlanarFace.class) );}


  public Face getOuterFace()
  {
    return (Face)GraphBase.wrap(_delegee.getOuterFace( ),Face.class);
  }


  public int faceCount()
  {
    return _delegee.faceCount( );}


  public Face faceOf(final Edge _edge)
  {
    return (Face)GraphBase.wrap(_delegee.faceOf((GraphEdge)GraphBase.unwrap(_edge,GraphEdge.class) ),Face.class);
  }


  public void setFaceOf(final Edge _edge, final Face _face)
  {
    _delegee.setFaceOf((GraphEdge)GraphBase.unwrap(_edge,GraphEdge.class), (PlanarFace)GraphBase.unwrap(_face,PlanarFace.class) );}


  /**
   * calcOrdering and the argument-free calcFaces take no input, so they work only from the
   * delegate's state. The overload below supplies an explicit EdgeOrder instead.
   */
  public void calcOrdering()
  {
    _delegee.calcOrdering( );}


  public void calcFaces()
  {
    _delegee.calcFaces( );}


  public void calcFaces(final EdgeOrder _edgeOrder)
  {
    _delegee.calcFaces((PlanarEdgeOrder)GraphBase.unwrap(_edgeOrder,PlanarEdgeOrder.class) );}


  /**
   * The boolean array is passed unchanged, so the delegate receives the caller's own visited
   * flags.
   */
  public Face createFace(final Edge _start, final EdgeOrder _edgeOrder, final boolean[] _visited)
  {
    return (Face)GraphBase.wrap(_delegee.createFace((GraphEdge)GraphBase.unwrap(_start,GraphEdge.class), (PlanarEdgeOrder)GraphBase.unwrap(_edgeOrder,PlanarEdgeOrder.class), _visited ),Face.class);
  }


  /**
   * Face maps created here are wrapped as FaceMap, and disposeFaceMap unwraps them back to
   * PlanarFaceMap before handing them to the delegate.
   */
  public FaceMap createFaceMap()
  {
    return (FaceMap)GraphBase.wrap(_delegee.createFaceMap( ),FaceMap.class);
  }


  public void disposeFaceMap(final FaceMap _faceMap)
  {
    _delegee.disposeFaceMap((PlanarFaceMap)GraphBase.unwrap(_faceMap,PlanarFaceMap.class) );}


  /**
   * cyclicNextEdge and cyclicPrevEdge each unwrap one edge and wrap the core result back as an
   * Edge.
   */
  public Edge cyclicNextEdge(final Edge _edge)
  {
    return (Edge)GraphBase.wrap(_delegee.cyclicNextEdge((GraphEdge)GraphBase.unwrap(_edge,GraphEdge.class) ),Edge.class);
  }


  public Edge cyclicPrevEdge(final Edge _edge)
  {
    return (Edge)GraphBase.wrap(_delegee.cyclicPrevEdge((GraphEdge)GraphBase.unwrap(_edge,GraphEdge.class) ),Edge.class);
  }


  public boolean isPlanar()
  {
    return _delegee.isPlanar( );}


  public void dispose()
  {
    _delegee.dispose( );}


  public boolean isOuterFaceSetCorrectly()
  {
    return _delegee.isOuterFaceSetCorrectly( );}


  /**
   * The text comes straight from the delegate, and this wrapper adds nothing to it.
   */
  @Override
  public String toString()
  {
    return _delegee.toString( );}


  public void markAsInsertedEdge(final Edge _edge)
  {
    _delegee.markAsInsertedEdge((GraphEdge)GraphBase.unwrap(_edge,GraphEdge.class) );}


  /**
   * setIsInsertedEdge sets the flag to either value, while markAsInsertedEdge above takes no
   * boolean.
   */
  public void setIsInsertedEdge(final Edge _edge, final boolean _inserted)
  {
    _delegee.setIsInsertedEdge((GraphEdge)GraphBase.unwrap(_edge,GraphEdge.class), _inserted );}


  public boolean isInsertedEdge(final Edge _edge)
  {
    return _delegee.isInsertedEdge((GraphEdge)GraphBase.unwrap(_edge,GraphEdge.class) );}


  public void showCircularEdgeOrder()
  {
    _delegee.showCircularEdgeOrder( );}


  public void showFaces()
  {
    _delegee.showFaces( );}


  /**
   * Wraps a core PlanarSimpleEdgeInfo with no methods beyond the constructor, and EdgeInfoImpl in
   * PlanarInformationImpl extends it.
   */
  public static class SimpleEdgeInfoImpl extends GraphBase implements SimplePlanarInformation.SimpleEdgeInfo
  {
    private final PlanarSimpleEdgeInfo _delegee;

    public SimpleEdgeInfoImpl(final PlanarSimpleEdgeInfo delegee)
    {
      super(delegee);
      _delegee = delegee;
    }

  }
}
