package app.graphview;

import app.events.GraphEvent;
import app.lookup.GraphListener;

class GraphEventListener
        implements GraphListener {
    private final GraphContext graph;
    private final GraphManager owner;


    GraphEventListener(GraphManager owner, GraphContext graph) {
        this.owner = owner;
        this.graph = graph;
    }


    /**
     * Only events of type 4 make the views refresh; all other types are ignored.
     */
    public void onGraphEvent(GraphEvent event) {
        if (event.getType() == 4) {
            this.graph.updateViews();
        }
    }
}
