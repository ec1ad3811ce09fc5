package app.lookup;

/**
 * Hears the changes of a graph it is registered with.
 */
public interface GraphListener
{
    /**
     * Called with each event of the graph. getSource() tells which graph sent it.
     */
    void onGraphEvent(GraphEvent event);
}
