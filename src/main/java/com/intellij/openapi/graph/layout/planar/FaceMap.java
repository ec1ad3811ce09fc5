/*
 * The map type that SimplePlanarInformation.createFaceMap returns and disposeFaceMap takes back;
 * it declares no members.
 */
package com.intellij.openapi.graph.layout.planar;

public interface FaceMap {
}
