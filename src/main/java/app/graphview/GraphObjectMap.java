/*
 * Boolean map over a graph that answers every edge key with one shared EdgeInfo. Any other key
 * gets null.
 */
package app.graphview;

import app.lookup.BooleanMap;
import app.lookup.GraphEdge;
import app.util.DataProviderAdapter;

public class GraphObjectMap extends DataProviderAdapter implements BooleanMap {
    private EdgeInfo helper;


    public GraphObjectMap(GraphContext graph, boolean directed) {
        this(graph, true, directed);
    }


    public GraphObjectMap(GraphContext graph, boolean isEdgeMap, boolean directed) {
        if (graph == null) {
            // A null graph fails here, before the helper is built.
            throw new NullPointerException();
        }

        this.helper = new EdgeInfo(graph, isEdgeMap, directed);
    }


    public Object get(Object key) {
        if (((key instanceof GraphEdge))) {
            GraphEdge edge = (GraphEdge) key;

            // The same helper is repointed at each queried edge. A returned value is only valid
            // until the next get call.
            this.helper.edge = edge;

            return this.helper;
        }

        return null;
    }
}
