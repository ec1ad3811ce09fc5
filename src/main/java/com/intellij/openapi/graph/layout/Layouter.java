package com.intellij.openapi.graph.layout;

/**
 * A layout algorithm: it changes the node and edge layouts of a layout graph.
 */
public interface Layouter
{
    /**
     * False exactly when doLayout would fail on the graph.
     */
    boolean canLayout(LayoutGraph graph);

    /**
     * Call canLayout first, because doLayout fails on any graph that canLayout rejects.
     */
    void doLayout(LayoutGraph graph);
}
