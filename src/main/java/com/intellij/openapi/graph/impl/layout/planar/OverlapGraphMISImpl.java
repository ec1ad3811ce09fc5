/*
 * Exposes a core OverlapMISAlgorithm through the public OverlapGraphMIS interface. Node and edge
 * lists are converted between the two layers, while plain Java values pass straight through.
 */
package com.intellij.openapi.graph.impl.layout.planar;

import com.intellij.openapi.graph.base.EdgeList;
import com.intellij.openapi.graph.base.NodeList;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.planar.OverlapGraphMIS;

import java.util.ArrayList;

import app.lookup.NodeList2;
import graphcore.layout.planar.OverlapMISAlgorithm;

public class OverlapGraphMISImpl extends GraphBase implements OverlapGraphMIS
{
  private final OverlapMISAlgorithm _delegee;

  public OverlapGraphMISImpl(final OverlapMISAlgorithm delegee)
  {
    super(delegee);
    _delegee = delegee;
  }


  public ArrayList getMIS1()
  {
    // The ArrayList from the delegate is returned as is, without GraphBase.wrap, so this class
    // converts none of its elements. The same holds for getMIS2.
    return _delegee.getMIS1( );}


  public ArrayList getMIS2()
  {
    return _delegee.getMIS2( );}


  public EdgeList getHiddenEdges()
  {
    return (EdgeList)GraphBase.wrap(_delegee.getHiddenEdges( ),EdgeList.class);
  }


  public void computeMaximumIndependentSets(final NodeList _order, final int[] _positions)
  {
    // _positions is a plain int array, so the delegate receives the caller's own array.
    _delegee.computeMaximumIndependentSets((NodeList2)GraphBase.unwrap(_order,NodeList2.class), _positions );}


  public void dispose()
  {
    _delegee.dispose( );}


}
