/*
 * Forwards planarity testing and embedding from the public PlanarityTest interface to a core
 * PlanarityTester. Each method unwraps its Graph or PlanarInformation argument and wraps any
 * edge-list result.
 */
package com.intellij.openapi.graph.impl.layout.planar;

import com.intellij.openapi.graph.base.EdgeList;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.planar.PlanarInformation;
import com.intellij.openapi.graph.layout.planar.PlanarityTest;

import app.lookup.GraphBuilder;
import graphcore.layout.planar.PlanarInfo;
import graphcore.layout.planar.PlanarityTester;

public class PlanarityTestImpl extends GraphBase implements PlanarityTest
{
  private final PlanarityTester _delegee;

  public PlanarityTestImpl(final PlanarityTester delegee)
  {
    super(delegee);
    _delegee = delegee;
  }


  public boolean isPlanar(final Graph _graph)
  {
    return _delegee.isPlanar((GraphBuilder)GraphBase.unwrap(_graph,GraphBuilder.class) );}


  /**
   * embed and embedPlanarSubgraph both hand over the unwrapped PlanarInfo and return the
   * delegate's boolean unchanged.
   */
  public boolean embed(final PlanarInformation _planarInformation)
  {
    return _delegee.embed((PlanarInfo)GraphBase.unwrap(_planarInformation,PlanarInfo.class) );}


  /**
   * This method takes no argument, so the list comes from state held in the delegate, and it is
   * wrapped as an EdgeList.
   */
  public EdgeList getNonEmbeddedEdges()
  {
    return (EdgeList)GraphBase.wrap(_delegee.getNonEmbeddedEdges( ),EdgeList.class);
  }


  public boolean embedPlanarSubgraph(final PlanarInformation _planarInformation)
  {
    return _delegee.embedPlanarSubgraph((PlanarInfo)GraphBase.unwrap(_planarInformation,PlanarInfo.class) );}


}
