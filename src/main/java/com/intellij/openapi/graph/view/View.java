package com.intellij.openapi.graph.view;

/**
 * A view showing a Graph2D.
 */
public interface View
{
    void updateView();

    /**
     * Updates only the given rectangle instead of the whole view.
     */
    void updateView(double x, double y, double width, double height);

    void fitContent();
}
