package com.intellij.openapi.graph.base;

/**
 * Cell of a YList, holding one element.
 */
public interface ListCell
{
    /**
     * Neighbouring cells in the list's insertion order.
     */
    ListCell succ();

    ListCell pred();

    void setInfo(Object info);

    Object getInfo();
}
