/*
 * Forwards self-loop hiding and reinsertion from the public SelfLoopTool interface to a core
 * SelfLoopHelper. Both calls take no arguments, so they work solely on state held by the delegate.
 */
package com.intellij.openapi.graph.impl.layout.planar;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.planar.SelfLoopTool;

import graphcore.layout.planar.SelfLoopHelper;

public class SelfLoopToolImpl extends GraphBase implements SelfLoopTool
{
  private final SelfLoopHelper _delegee;

  public SelfLoopToolImpl(final SelfLoopHelper delegee)
  {
    super(delegee);
    _delegee = delegee;
  }


  public void hideSelfLoops()
  {
    _delegee.hideSelfLoops( );}


  public void reinsertSelfLoops()
  {
    _delegee.reinsertSelfLoops( );}


}
