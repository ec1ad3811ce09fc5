package app.graphview;

import app.lookup.GraphEdge;

/**
 * What a GraphObjectMap answers for an edge: its graph, whether it maps edges and whether the
 * graph is directed, and the edge last asked for.
 */
class EdgeInfo
{
    final GraphContext graph;
    final boolean isEdgeMap;
    final boolean directed;
    GraphEdge edge;

    EdgeInfo(GraphContext graph, boolean isEdgeMap, boolean directed)
    {
        this.graph = graph;
        this.isEdgeMap = isEdgeMap;
        this.directed = directed;
    }
}
