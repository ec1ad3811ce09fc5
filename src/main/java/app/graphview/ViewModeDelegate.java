package app.graphview;

/**
 * A mode of a view that reacts to the pointer.
 */
public interface ViewModeDelegate
{
    /**
     * The pointer moved to (x, y), in world coordinates.
     */
    void mouseMoved(double x, double y);
}
