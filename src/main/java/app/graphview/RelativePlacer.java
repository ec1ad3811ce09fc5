package app.graphview;

/**
 * Places a graph's nodes from a {@link NodeState}.
 */
interface RelativePlacer
{
    /**
     * Node positions come from the given state.
     */
    void apply(NodeState state);
}
