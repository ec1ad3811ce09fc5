/*
 * Presents a core PlanarSubdivisionHandler as a public SubdivisionHandler. Calls to subdivide,
 * unsubdivide, splitFace and unsplitFace made through the public interface reach the core handler
 * with their edges and faces converted.
 */
package com.intellij.openapi.graph.impl.layout.planar;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.planar.Face;
import com.intellij.openapi.graph.layout.planar.SubdivisionHandler;

import app.lookup.GraphEdge;
import graphcore.layout.planar.PlanarFace;
import graphcore.layout.planar.PlanarSubdivisionHandler;

public class SubdivisionHandlerImpl extends GraphBase implements SubdivisionHandler
{
  private final PlanarSubdivisionHandler _delegee;

  public SubdivisionHandlerImpl(final PlanarSubdivisionHandler delegee)
  {
    super(delegee);
    _delegee = delegee;
  }


  public void subdivide(final Edge _edge, final Edge[] _pieces)
  {
    // The Edge[] of pieces is unwrapped as a whole to GraphEdge[]. Unlike dijkstra in
    // SimpleEdgeRouterImpl, nothing is copied back into the caller's array.
    _delegee.subdivide((GraphEdge)GraphBase.unwrap(_edge,GraphEdge.class), (GraphEdge[])GraphBase.unwrap(_pieces,GraphEdge[].class) );}


  public void unsubdivide(final Edge[] _pieces, final Edge _edge)
  {
    _delegee.unsubdivide((GraphEdge[])GraphBase.unwrap(_pieces,GraphEdge[].class), (GraphEdge)GraphBase.unwrap(_edge,GraphEdge.class) );}


  public void splitFace(final Edge _edge, final Face[] _oldFaces, final Face[] _newFaces)
  {
    // The old and new face arrays are each unwrapped to PlanarFace[], and unsplitFace below
    // follows the same pattern.
    _delegee.splitFace((GraphEdge)GraphBase.unwrap(_edge,GraphEdge.class), (PlanarFace[])GraphBase.unwrap(_oldFaces,PlanarFace[].class), (PlanarFace[])GraphBase.unwrap(_newFaces,PlanarFace[].class) );}


  public void unsplitFace(final Edge _edge, final Face[] _oldFaces, final Face[] _newFaces)
  {
    _delegee.unsplitFace((GraphEdge)GraphBase.unwrap(_edge,GraphEdge.class), (PlanarFace[])GraphBase.unwrap(_oldFaces,PlanarFace[].class), (PlanarFace[])GraphBase.unwrap(_newFaces,PlanarFace[].class) );}


}
