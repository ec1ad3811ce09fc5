/*
 * Holds one edge and one remover; events of any other type, or about any other edge, are ignored.
 */
package app.graphview;

import app.lookup.GraphEdge;
import app.lookup.GraphEvent;
import app.lookup.GraphListener;

/**
 * Notifies the remover when an edge removal event carries this listener's edge.
 */
class EdgeEventListener implements GraphListener
{
    private final GraphEdge edge;
    private final EdgeRemover remover;

    EdgeEventListener(EdgeRemover remover, GraphEdge edge)
    {
        this.remover = remover;
        this.edge = edge;
    }

    public void onGraphEvent(GraphEvent event)
    {
        // The type is checked first, so equals runs only for removal events, and it is called on
        // the event data, which must then be non-null.
        if (event.getType() == GraphEvent.EDGE_REMOVAL && event.getData().equals(edge))
        {
            EdgeRemover.handleEdgeEvent(remover);
        }
    }
}
