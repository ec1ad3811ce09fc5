package com.intellij.openapi.graph.impl.layout.planar;

import com.intellij.openapi.graph.impl.base.NodeMapImpl;
import com.intellij.openapi.graph.layout.planar.FaceMap;

import graphcore.layout.planar.PlanarFaceMap;

/** Adapter exposing PlanarFaceMap as FaceMap; its values are read and set as in a NodeMap. */
public class FaceMapImpl extends NodeMapImpl implements FaceMap
{
  /**
   * Passed unchanged to NodeMapImpl, which supplies every read and write.
   */
  public FaceMapImpl(final PlanarFaceMap delegee)
  {
    super(delegee);
  }
}
