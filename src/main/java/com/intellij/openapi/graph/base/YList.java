package com.intellij.openapi.graph.base;

/**
 * List of objects in insertion order.
 */
public interface YList
{
    int size();

    boolean isEmpty();

    /**
     * Returns the new cell, through which the element can be replaced.
     */
    ListCell addLast(Object o);

    ListCell firstCell();

    YCursor cursor();

    Object[] toArray();
}
