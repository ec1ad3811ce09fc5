package app.graphview;

public interface HandleSideTest {
    /**
     * Returns a mode byte for the point (d, d1) against the node view.
     */
    byte testMode(ConfigurablePainter holder, double d, double d1);
}
