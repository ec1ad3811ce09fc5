package com.intellij.openapi.graph.base;

/**
 * Cursor that walks a sequence in both directions.
 */
public interface YCursor
{
    /**
     * Tells whether the cursor is on an element; check it before calling current().
     */
    boolean ok();

    void next();

    void prev();

    void toFirst();

    void toLast();

    Object current();

    int size();
}
