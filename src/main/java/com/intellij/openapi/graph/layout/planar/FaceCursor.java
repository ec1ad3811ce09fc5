package com.intellij.openapi.graph.layout.planar;

import com.intellij.openapi.graph.base.YCursor;

/** Cursor over the faces of an embedding; current() gives a Face. */
public interface FaceCursor extends YCursor {
}
