/*
 * The delegate is handed only to the GraphBase constructor and is not kept in a field of its own.
 */
package com.intellij.openapi.graph.impl.layout.planar;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.planar.Face;

import graphcore.layout.planar.PlanarFace;

/** Adapter exposing PlanarFace as Face. */
public class FaceImpl extends GraphBase implements Face
{
  public FaceImpl(final PlanarFace delegee)
  {
    super(delegee);
  }
}
