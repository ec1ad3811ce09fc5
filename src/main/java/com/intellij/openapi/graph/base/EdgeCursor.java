package com.intellij.openapi.graph.base;

/**
 * Cursor over edges. next() and prev() stop at the ends; cyclicNext() and cyclicPrev() wrap around.
 */
public interface EdgeCursor extends YCursor
{
    Edge edge();

    /**
     * Wraps from the last edge back to the first, unlike next().
     */
    void cyclicNext();

    void cyclicPrev();
}
