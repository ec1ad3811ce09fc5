/*
 * Adapts the public IntDSP interface onto a core PlanarDSP. Each method unwraps its arguments with
 * GraphBase.unwrap, calls the delegate method of the same name, and wraps any returned object with
 * GraphBase.wrap. The GraphBase constructor also receives the delegate, so the wrapper and its
 * superclass refer to one core object.
 */
package com.intellij.openapi.graph.impl.layout.planar;

import com.intellij.openapi.graph.base.DataProvider;
import com.intellij.openapi.graph.base.EdgeList;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.planar.IntDSP;

import app.lookup.GraphBuilder;
import app.lookup.BooleanMap;
import app.lookup.GraphNode;
import graphcore.layout.planar.PlanarDSP;

public class IntDSPImpl extends GraphBase implements IntDSP
{
  private final PlanarDSP _delegee;

  public IntDSPImpl(final PlanarDSP delegee)
  {
    super(delegee);
    _delegee = delegee;
  }


  public void init(final Graph _graph)
  {
    _delegee.init((GraphBuilder)GraphBase.unwrap(_graph,GraphBuilder.class) );}


  public void dispose()
  {
    _delegee.dispose( );}


  public EdgeList start(final Node _source, final Node _target, final DataProvider _costs)
  {
    // The costs arrive as a DataProvider but reach the core as a BooleanMap, and the core result
    // is wrapped as an EdgeList.
    return (EdgeList)GraphBase.wrap(_delegee.start((GraphNode)GraphBase.unwrap(_source,GraphNode.class), (GraphNode)GraphBase.unwrap(_target,GraphNode.class), (BooleanMap)GraphBase.unwrap(_costs,BooleanMap.class) ),EdgeList.class);
  }


}
