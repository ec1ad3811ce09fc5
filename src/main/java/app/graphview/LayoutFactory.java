package app.graphview;

public interface LayoutFactory
{
    /**
     * Returns the editor for the point (x, y) of the view and what it hits
     * there, or null.
     */
    StateSource createLayout(ContentRenderer view, double x, double y,
        HitInfoDelegate hitInfo);

}
