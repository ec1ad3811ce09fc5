/*
 * Exposes a core node halo as a NodeHalo, with equality and hashing taken from the delegate.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.NodeHalo;

import engine.layout.CoreNodeHalo;

public class NodeHaloImpl extends GraphBase implements NodeHalo
{
  private final CoreNodeHalo _delegee;

  public NodeHaloImpl(final CoreNodeHalo delegee){
    super(delegee);
    this._delegee = delegee;
  }

  /**
   * Unwraps obj first, so two wrappers compare equal when their delegates do; hashCode returns the
   * delegate's hash so that equal wrappers get matching hashes.
   */
  @Override
  public boolean equals(Object obj){
    return _delegee.equals(GraphBase.unwrap(obj, Object.class));
  }

  @Override
  public int hashCode(){
    return _delegee.hashCode();
  }
}
