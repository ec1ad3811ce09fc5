package app.graphview;

public interface HandleSideTest {
    /**
     * Returns a mode byte for the point (d, d1) against the node view.
     */
    byte testMode(NodeView holder, double d, double d1);
}
