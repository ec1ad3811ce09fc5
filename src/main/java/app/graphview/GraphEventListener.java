package app.graphview;

import app.lookup.GraphEvent;
import app.lookup.GraphListener;

class GraphEventListener
        implements GraphListener {
    private final GraphContext graph;
    private final GraphContext owner;


    GraphEventListener(GraphContext owner, GraphContext graph) {
        this.owner = owner;
        this.graph = graph;
    }


    /**
     * Only post events make the views refresh; all other types are ignored.
     */
    public void onGraphEvent(GraphEvent event) {
        if (event.getType() == GraphEvent.POST_EVENT) {
            this.graph.updateViews();
        }
    }
}
