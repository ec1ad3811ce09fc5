package com.intellij.openapi.graph.base;

/**
 * Hears the changes of a graph it is registered with.
 */
public interface GraphListener
{
    /**
     * A caller's listener reaches the core through an adapter that wraps each event first.
     */
    void onGraphEvent(GraphEvent e);
}
