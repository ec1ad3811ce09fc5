/*
 * Cursor movement comes from YCursorImpl; only the typed bend accessor is added here.
 */
package com.intellij.openapi.graph.impl.view;

import app.lookup.PositionCursor;
import com.intellij.openapi.graph.impl.base.YCursorImpl;
import com.intellij.openapi.graph.view.Bend;
import com.intellij.openapi.graph.view.BendCursor;

/**
 * Exposes BendCursor over a cursor of bends.
 */
public class BendCursorImpl extends YCursorImpl implements BendCursor
{
  public BendCursorImpl(final PositionCursor delegee)
  {
    super(delegee);
  }

  public Bend bend()
  {
    // Uses the inherited current() cast to Bend, so a current element that is not a Bend throws
    // ClassCastException.
    return (Bend) current();
  }
}
