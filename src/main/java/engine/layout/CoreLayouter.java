package engine.layout;

/**
 * A layout algorithm: it changes the node and edge layouts of an OrthogonalGraph.
 */
public interface CoreLayouter
{
    /**
     * False exactly when doLayout would fail on the graph.
     */
    boolean canLayout(OrthogonalGraph graph);

    /**
     * Works on the graph in place and returns nothing.
     */
    void doLayout(OrthogonalGraph graph);
}
