package app.graphview;

public interface HandleSideTest {
    /**
     * Returns a mode byte for the point (x, y) against the node view.
     */
    byte testMode(ConfigurablePainter holder, double x, double y);
}
