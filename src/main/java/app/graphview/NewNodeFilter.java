/*
 * Boolean data provider that accepts an edge only when neither of its end nodes is in the given
 * set of new nodes.
 */
package app.graphview;

import java.util.HashSet;

import app.lookup.GraphEdge;
import app.util.DataProviderAdapter;

class NewNodeFilter
        extends DataProviderAdapter {
    private final GraphMerger owner;


    private final HashSet newNodes;


    NewNodeFilter(GraphMerger owner, HashSet newNodes) {
        this.owner = owner;

        this.newNodes = newNodes;
    }


    public boolean getBool(Object dataHolder) {
        // Keys must be GraphEdge instances. An edge from an old node to a new node yields false.
        GraphEdge edge = (GraphEdge) dataHolder;

        return ((!this.newNodes.contains(edge.getFrom())) &&
                (!this.newNodes.contains(edge.getTo())));
    }
}
