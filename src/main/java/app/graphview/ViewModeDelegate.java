package app.graphview;

/**
 * A mode of a view that reacts to the pointer.
 */
public interface ViewModeDelegate
{
    /**
     * In world coordinates.
     */
    void mouseMoved(double x, double y);
}
