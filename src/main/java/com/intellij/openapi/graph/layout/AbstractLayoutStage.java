package com.intellij.openapi.graph.layout;

/**
 * A layout stage that runs its core layouter when one is set.
 */
public interface AbstractLayoutStage extends LayoutStage
{
}
