package com.intellij.openapi.graph.base;

/**
 * Cursor over nodes. next() and prev() stop at the ends; cyclicNext() and cyclicPrev() wrap around.
 */
public interface NodeCursor extends YCursor
{
    Node node();

    /**
     * Wraps from the last node back to the first, unlike next().
     */
    void cyclicNext();

    void cyclicPrev();
}
