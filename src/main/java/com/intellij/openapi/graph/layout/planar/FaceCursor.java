/*
 * The cursor type that SimplePlanarInformation.faces() returns; it adds no members to YCursor.
 */
package com.intellij.openapi.graph.layout.planar;

import com.intellij.openapi.graph.base.YCursor;

public interface FaceCursor extends YCursor {
}
