/*
 * Connects the public PlanarityTestWrapper interface to a core PlanarizationWrapper.
 * createPlanarization receives unwrapped planar information, and getHiddenEdges returns the
 * delegate's edge list wrapped as an EdgeList.
 */
package com.intellij.openapi.graph.impl.layout.planar;

import com.intellij.openapi.graph.base.EdgeList;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.planar.PlanarInformation;
import com.intellij.openapi.graph.layout.planar.PlanarityTestWrapper;

import graphcore.layout.planar.PlanarInfo;
import graphcore.layout.planar.PlanarizationWrapper;

public class PlanarityTestWrapperImpl extends GraphBase implements PlanarityTestWrapper
{
  private final PlanarizationWrapper _delegee;

  public PlanarityTestWrapperImpl(final PlanarizationWrapper delegee)
  {
    super(delegee);
    _delegee = delegee;
  }


  public void createPlanarization(final PlanarInformation _planarInformation)
  {
    _delegee.createPlanarization((PlanarInfo)GraphBase.unwrap(_planarInformation,PlanarInfo.class) );}


  /**
   * No argument is taken, so the result depends only on the delegate's own state.
   */
  public EdgeList getHiddenEdges()
  {
    return (EdgeList)GraphBase.wrap(_delegee.getHiddenEdges( ),EdgeList.class);
  }


}
