/*
 * Forwards vertex ordering from the public VertexOrder interface to a core PlanarVertexOrder.
 * setGraph and setAllowRandomization pass the graph and the flag to the delegate, and
 * computeVertexOrder hands over a node list unwrapped to NodeList2.
 */
package com.intellij.openapi.graph.impl.layout.planar;

import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.NodeList;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.planar.VertexOrder;

import java.util.ArrayList;

import app.lookup.GraphBuilder;
import app.lookup.NodeList2;
import graphcore.layout.planar.PlanarVertexOrder;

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


  public void setAllowRandomization(final boolean _allow)
  {
    _delegee.setAllowRandomization(_allow );
  }


  public void computeVertexOrder(final NodeList _order)
  {
    _delegee.computeVertexOrder((NodeList2)GraphBase.unwrap(_order,NodeList2.class) );}


  /**
   * The three ArrayLists go to the delegate unchanged, so this class converts none of their
   * elements, and only the order list is unwrapped.
   */
  public void selectNode(final ArrayList _candidates, final ArrayList _links, final ArrayList _unplaced, final NodeList _order)
  {
    _delegee.selectNode(_candidates, _links, _unplaced, (NodeList2)GraphBase.unwrap(_order,NodeList2.class) );}


}
