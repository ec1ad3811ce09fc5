/*
 * Paintable that can also print itself using page information.
 */
package app.graphview;

public interface LabelBehavior extends Paintable {
    void print(PrintPageInfo thePageInfo);
}
