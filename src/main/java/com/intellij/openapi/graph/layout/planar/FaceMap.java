package com.intellij.openapi.graph.layout.planar;

/** Map from faces to values. */
public interface FaceMap {
}
