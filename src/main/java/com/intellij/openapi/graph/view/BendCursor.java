/*
 * A YCursor whose bend() returns the current element as a Bend; Graph2D.bends and selectedBends
 * return it.
 */
package com.intellij.openapi.graph.view;

import com.intellij.openapi.graph.base.YCursor;

/**
 * Cursor over bends.
 */
public interface BendCursor extends YCursor
{
    Bend bend();
}
