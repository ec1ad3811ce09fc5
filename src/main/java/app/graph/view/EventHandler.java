package app.graph.view;

/**
 * Hears the events of a GraphOwner.
 */
public interface EventHandler
{
    /**
     * Called in order of registration, inside the graph listener that raised the change.
     */
    void handleChange(GraphEvent event);
}
