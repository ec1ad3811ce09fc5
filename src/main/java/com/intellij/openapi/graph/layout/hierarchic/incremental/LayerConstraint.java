package com.intellij.openapi.graph.layout.hierarchic.incremental;

/**
 * A constraint on the layer of a node; of two constraints that contradict each other, the one of
 * higher priority holds.
 */
public interface LayerConstraint
{
    /**
     * When two constraints contradict each other, the one with the higher priority holds, so raise
     * this value to make a constraint win.
     */
    int getPriority();

    void setPriority(int newPriority);
}
