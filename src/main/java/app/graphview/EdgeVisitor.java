/*
 * Declares a single callback that receives one edge at a time.
 */
package app.graphview;

public interface EdgeVisitor {
    public void visit(ColorAnimator edge);
}
