package com.intellij.openapi.graph.layout;

/**
 * A layouter that runs its core layouter between its own steps.
 */
public interface LayoutStage extends Layouter
{
    /**
     * This layouter runs between the stage's own steps, so replacing it changes the inner
     * algorithm and leaves the stage's steps as they are.
     */
    void setCoreLayouter(Layouter layouter);

    Layouter getCoreLayouter();
}
