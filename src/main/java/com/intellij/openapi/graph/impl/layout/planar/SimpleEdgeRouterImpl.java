/*
 * Adapts a core EdgeRouter to the public SimpleEdgeRouter interface, unwrapping edge maps, edge
 * lists, graphs, nodes and edges before each call. Most methods only forward the call, but
 * dijkstra also carries its predecessor results back into the caller's array.
 */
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
import app.lookup.EntryList;
import graphlib.base.EdgeDataMap;
import app.lookup.GraphNode;
import graphcore.layout.planar.EdgeRouter;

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
    _delegee.setEdgeWeight((EdgeDataMap)GraphBase.unwrap(_edgeMap,EdgeDataMap.class) );}


  public void insertEdges(final EdgeList _edgeList)
  {
    _delegee.insertEdges((EntryList)GraphBase.unwrap(_edgeList,EntryList.class) );}


  public int insertEdgesVirtual(final EdgeList _edgeList)
  {
    return _delegee.insertEdgesVirtual((EntryList)GraphBase.unwrap(_edgeList,EntryList.class) );}


  public void insertEdge(final Edge _edge)
  {
    _delegee.insertEdge((GraphEdge)GraphBase.unwrap(_edge,GraphEdge.class) );}


  /**
   * _rounds is passed through unchecked, while the one-argument overload below leaves the count to
   * the delegate.
   */
  public void rerouteEdges(final int _rounds, final EdgeList _edgeList)
  {
    _delegee.rerouteEdges(_rounds, (EntryList)GraphBase.unwrap(_edgeList,EntryList.class) );}


  public void rerouteEdges(final EdgeList _edgeList)
  {
    _delegee.rerouteEdges((EntryList)GraphBase.unwrap(_edgeList,EntryList.class) );}


  public void dijkstra(final Graph _graph, final Node _source, final Node _target, final boolean _directed, final int[] _costs, final int[] _distances, final Edge[] _predecessors)
  {
    // The caller's Edge[] is converted to a core GraphEdge[], which is the array the delegate
    // receives for predecessors.
    final GraphEdge[] _corePredecessors = (GraphEdge[])GraphBase.unwrap(_predecessors,GraphEdge[].class);
    // _costs and _distances are plain int arrays, so the delegate reads and writes the caller's
    // own arrays.
    _delegee.dijkstra((GraphBuilder)GraphBase.unwrap(_graph,GraphBuilder.class), (GraphNode)GraphBase.unwrap(_source,GraphNode.class), (GraphNode)GraphBase.unwrap(_target,GraphNode.class), _directed, _costs, _distances, _corePredecessors );
    // Wrapping the core array and copying it over the caller's array makes the predecessor results
    // visible in _predecessors. The wrapped array needs at least _predecessors.length entries, or
    // System.arraycopy throws.
    System.arraycopy(GraphBase.wrap(_corePredecessors,Edge[].class), 0, _predecessors, 0, _predecessors.length);
  }


}
