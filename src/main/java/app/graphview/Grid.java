/*
 * Contract for visiting one ColorAnimator passed in by the caller.
 */
package app.graphview;

public interface Grid {
    void visit(ColorAnimator colorAnimator);
}
