package com.intellij.openapi.graph.layout.planar;

/** Map from faces to values, made by SimplePlanarInformation.createFaceMap. */
public interface FaceMap {
}
