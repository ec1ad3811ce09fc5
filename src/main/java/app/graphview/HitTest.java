package app.graphview;

public interface HitTest {
    /**
     * Returns whether the point (d, d1) hits the given node view.
     */
    boolean test(ConfigurablePainter holder, double d, double d1);
}
