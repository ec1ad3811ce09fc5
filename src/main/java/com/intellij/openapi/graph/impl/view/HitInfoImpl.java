/*
 * Reports what a hit test found, with one getter for each kind of graph element. Each getter reads
 * the matching result from the delegate and wraps it to the public Node, Edge, Bend or YLabel
 * type. The four getters are independent of each other.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.impl.GraphBase;
import app.graphview.HitInfoDelegate;
import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.view.Bend;
import com.intellij.openapi.graph.view.HitInfo;
import com.intellij.openapi.graph.view.YLabel;

/**
 * Exposes HitInfo over a HitInfoDelegate delegee.
 */
public class HitInfoImpl extends GraphBase implements HitInfo
{
  private final HitInfoDelegate _delegee;

  public HitInfoImpl(final HitInfoDelegate delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }

  public Node getHitNode()
  {
    // Wrapped with Node.class, so the caller gets the public Node for the core node that was hit.
    return (Node) GraphBase.wrap(_delegee.getHitNode(), Node.class);
  }

  public Edge getHitEdge()
  {
    return (Edge) GraphBase.wrap(_delegee.getHitEdge(), Edge.class);
  }

  public Bend getHitBend()
  {
    return (Bend) GraphBase.wrap(_delegee.getHitBend(), Bend.class);
  }

  public YLabel getHitLabel()
  {
    return (YLabel) GraphBase.wrap(_delegee.getHitLabel(), YLabel.class);
  }
}
