package com.intellij.openapi.graph.impl.layout.planar;

import com.intellij.openapi.graph.impl.base.YCursorImpl;
import com.intellij.openapi.graph.layout.planar.FaceCursor;

import app.lookup.PositionCursor;

/** Adapter exposing a cursor over faces as FaceCursor. */
public class FaceCursorImpl extends YCursorImpl implements FaceCursor
{
  /**
   * All cursor moves come from YCursorImpl; no face-specific calls are added.
   */
  public FaceCursorImpl(final PositionCursor delegee)
  {
    super(delegee);
  }
}
