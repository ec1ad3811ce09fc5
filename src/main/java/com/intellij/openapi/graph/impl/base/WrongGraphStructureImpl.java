/*
 * Wraps an app.lookup.InvalidPositionException and returns it as an IllegalArgumentException. The
 * return compiles only because the delegate type is an IllegalArgumentException.
 */
package com.intellij.openapi.graph.impl.base;

import com.intellij.openapi.graph.base.WrongGraphStructure;
import com.intellij.openapi.graph.impl.GraphBase;

public class WrongGraphStructureImpl extends GraphBase implements WrongGraphStructure {
  private final app.lookup.InvalidPositionException _delegee;


  public WrongGraphStructureImpl(app.lookup.InvalidPositionException delegee) {
    super(delegee);
    this._delegee = delegee;
  }


  public IllegalArgumentException getIllegalArgumentException() {
    return _delegee;
  }

}
