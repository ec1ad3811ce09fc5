package app.graphview;

public interface HitTest {
    /**
     * Returns whether the point (x, y) hits the given node view.
     */
    boolean test(ConfigurablePainter holder, double x, double y);
}
