package app.graphview;

import java.util.HashSet;

import app.lookup.GraphEdge;
import app.util.DataProviderAdapter;

class NewNodeFilter
        extends DataProviderAdapter {
    private final GraphMerger owner;


    private final HashSet isNewNode;


    NewNodeFilter(GraphMerger owner, HashSet isNewNode) {
        this.owner = owner;

        this.isNewNode = isNewNode;
    }


    /**
     * Accepts an edge only when neither of its endpoints is in the new-node set.
     */
    public boolean getBool(Object dataHolder) {
        GraphEdge edge = (GraphEdge) dataHolder;

        return ((!this.isNewNode.contains(edge.getFrom())) &&
                (!this.isNewNode.contains(edge.getTo())));
    }
}
