package com.intellij.openapi.graph.util;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.Node;
import java.util.Map;

/**
 * Copies graphs; its CopyFactory makes the copy's graph, nodes and edges.
 */
public interface GraphCopier
{
    interface CopyFactory
    {
        Node copyNode(Graph graph, Node node);

        Edge copyEdge(Graph graph, Node source, Node target, Edge edge);

        Graph createGraph();

        /**
         * preCopyGraphData runs before the nodes and edges are copied; postCopyGraphData receives
         * nodeMap and edgeMap to relate each original to its copy.
         */
        void preCopyGraphData(Graph original, Graph image);

        void postCopyGraphData(Graph original, Graph image, Map nodeMap, Map edgeMap);
    }

    /**
     * A copy factory that also carries graph data over to the copy.
     */
    interface GraphDataCopyFactory extends CopyFactory
    {
    }
}
