/*
 * Bridges the public MultipleEdgesTool interface to a core PlanarMultipleEdges object, which is
 * held for the wrapper's whole lifetime. Every public graph, planar-information and edge-list
 * argument is converted to its core type before the call is forwarded.
 */
package com.intellij.openapi.graph.impl.layout.planar;

import com.intellij.openapi.graph.base.EdgeList;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.planar.MultipleEdgesTool;
import com.intellij.openapi.graph.layout.planar.PlanarInformation;

import app.lookup.GraphBuilder;
import app.lookup.EntryList;
import graphcore.layout.planar.PlanarInfo;
import graphcore.layout.planar.PlanarMultipleEdges;

public class MultipleEdgesToolImpl extends GraphBase implements MultipleEdgesTool
{
  private final PlanarMultipleEdges _delegee;

  public MultipleEdgesToolImpl(final PlanarMultipleEdges delegee)
  {
    super(delegee);
    _delegee = delegee;
  }


  public void findAndHideMultipleEdges(final Graph _graph)
  {
    _delegee.findAndHideMultipleEdges((GraphBuilder)GraphBase.unwrap(_graph,GraphBuilder.class) );}


  public void reinsertMultipleEdges(final PlanarInformation _planarInformation, final EdgeList _edgeList)
  {
    // The PlanarInformation is unwrapped to PlanarInfo and the EdgeList to EntryList, each on its
    // own, and nothing is returned to the caller.
    _delegee.reinsertMultipleEdges((PlanarInfo)GraphBase.unwrap(_planarInformation,PlanarInfo.class), (EntryList)GraphBase.unwrap(_edgeList,EntryList.class) );}


  public void dispose()
  {
    _delegee.dispose( );}


}
