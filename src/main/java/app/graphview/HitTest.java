package app.graphview;

public interface HitTest {
    /**
     * Returns whether the point (d, d1) hits the given node view.
     */
    boolean test(NodeView holder, double d, double d1);
}
