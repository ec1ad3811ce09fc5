package com.intellij.openapi.graph.impl.layout.planar;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.EdgeList;
import com.intellij.openapi.graph.base.EdgeMap;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.planar.SimpleEdgeRouter;

import app.lookup.GraphBuilder;
import app.lookup.GraphEdge;
import graphcore.base.GraphEdgeList;
import graphcore.base.GraphEdgeMap;
import app.lookup.GraphNode;
import graphcore.layout.planar.EdgeRouter;

/**
 * Adapter exposing EdgeRouter as SimpleEdgeRouter.
 */
public class SimpleEdgeRouterImpl extends GraphBase implements SimpleEdgeRouter
{
  private final EdgeRouter _delegee;

  public SimpleEdgeRouterImpl(final EdgeRouter delegee)
  {
    super(delegee);
    _delegee = delegee;
  }


  public void setEdgeWeight(final EdgeMap _edgeMap)
  {
    _delegee.setEdgeWeight((GraphEdgeMap)GraphBase.unwrap(_edgeMap,GraphEdgeMap.class) );}


  public void insertEdges(final EdgeList _edgeList)
  {
    _delegee.insertEdges((GraphEdgeList)GraphBase.unwrap(_edgeList,GraphEdgeList.class) );}


  public int insertEdgesVirtual(final EdgeList _edgeList)
  {
    // Returns the delegate's int result unchanged; the edge list is unwrapped first.
    return _delegee.insertEdgesVirtual((GraphEdgeList)GraphBase.unwrap(_edgeList,GraphEdgeList.class) );}


  public void insertEdge(final Edge _edge)
  {
    _delegee.insertEdge((GraphEdge)GraphBase.unwrap(_edge,GraphEdge.class) );}


  public void rerouteEdges(final int _i, final EdgeList _edgeList)
  {
    // The int goes to the delegate unchanged, ahead of the unwrapped edge list.
    _delegee.rerouteEdges(_i, (GraphEdgeList)GraphBase.unwrap(_edgeList,GraphEdgeList.class) );}


  public void rerouteEdges(final EdgeList _edgeList)
  {
    _delegee.rerouteEdges((GraphEdgeList)GraphBase.unwrap(_edgeList,GraphEdgeList.class) );}


  public void dijkstra(final Graph _graph, final Node _node, final Node _node1, final boolean _b, final int[] _ints, final int[] _ints1, final Edge[] _edges)
  {
    // The two int arrays pass through unchanged, so the delegate's writes reach the caller; the
    // edge array is unwrapped to GraphEdge[] before the call, so changes the delegate makes to
    // that converted array may not reach the caller's Edge[].
    _delegee.dijkstra((GraphBuilder)GraphBase.unwrap(_graph,GraphBuilder.class), (GraphNode)GraphBase.unwrap(_node,GraphNode.class), (GraphNode)GraphBase.unwrap(_node1,GraphNode.class), _b, _ints, _ints1, (GraphEdge[])GraphBase.unwrap(_edges,GraphEdge[].class) );}


}
