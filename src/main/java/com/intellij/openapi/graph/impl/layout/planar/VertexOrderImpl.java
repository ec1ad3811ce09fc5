package com.intellij.openapi.graph.impl.layout.planar;

import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.NodeList;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.planar.VertexOrder;

import java.util.ArrayList;

import app.lookup.GraphBuilder;
import app.lookup.NodeList2;
import graphcore.layout.planar.PlanarVertexOrder;

/**
 * Adapter exposing PlanarVertexOrder as VertexOrder.
 */
public class VertexOrderImpl extends GraphBase implements VertexOrder
{
  private final PlanarVertexOrder _delegee;

  public VertexOrderImpl(final PlanarVertexOrder delegee)
  {
    super(delegee);
    _delegee = delegee;
  }


  public void setGraph(final Graph _graph)
  {
    _delegee.setGraph((GraphBuilder)GraphBase.unwrap(_graph,GraphBuilder.class) );}


  public void setAllowRandomization(final boolean _b)
  {
    // Forwards the randomization flag unchanged; whether it has any effect is up to the delegate.
    _delegee.setAllowRandomization(_b );
  }


  public void computeVertexOrder(final NodeList _nodeList)
  {
    _delegee.computeVertexOrder((NodeList2)GraphBase.unwrap(_nodeList,NodeList2.class) );}


  public void selectNode(final ArrayList _arrayList, final ArrayList _arrayList1, final ArrayList _arrayList2, final NodeList _nodeList)
  {
    // The three ArrayLists go to the delegate unwrapped, so they must already hold delegate-side
    // objects; only the node list is unwrapped.
    _delegee.selectNode(_arrayList, _arrayList1, _arrayList2, (NodeList2)GraphBase.unwrap(_nodeList,NodeList2.class) );}


}
