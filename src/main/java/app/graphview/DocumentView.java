package app.graphview;

/**
 * A view that shows a view graph: the graph updates it when it changes and fits it on request.
 */
public interface DocumentView
{
    void updateView();

    /**
     * The graph passes the rectangle to every view it keeps.
     */
    void updateView(double x, double y, double width, double height);

    /**
     * The graph asks only its current view, through fitGraph2DView.
     */
    void fitContent();
}
