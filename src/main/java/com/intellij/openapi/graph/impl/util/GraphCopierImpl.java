/*
 * Adapts a core copy factory so that GraphCopier's public callbacks reach it. Every public Graph,
 * Node, Edge or Map argument is unwrapped to its core type, the core call runs, and any node, edge
 * or graph it returns is wrapped back. preCopyGraphData and postCopyGraphData both go to copyInto,
 * told apart only by whether the node and edge maps are passed. GraphDataCopyFactoryImpl adds only
 * a type and reuses every forwarding method of its parent.
 */
package com.intellij.openapi.graph.impl.util;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.util.GraphCopier;

import java.util.Map;

import app.copy.EdgeFactory;
import app.lookup.GraphBuilder;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;

/**
 * Wrappers of the copy factories that GraphCopier uses.
 */
public class GraphCopierImpl
{
  /**
   * Public-API face of a core EdgeFactory: copyNode, copyEdge, createGraph, preCopyGraphData and
   * postCopyGraphData are its createNode, createEdge, createBuilder and the two copyInto.
   */
  public static class CopyFactoryImpl extends GraphBase implements GraphCopier.CopyFactory
  {
    /**
     * The single core factory that every callback below is forwarded to; it is fixed at
     * construction.
     */
    private final EdgeFactory _delegee;

    public CopyFactoryImpl(final EdgeFactory delegee){
      super(delegee);
      this._delegee = delegee;
    }

    public Node copyNode(Graph _graph, Node _node){
      // The graph must unwrap to a GraphBuilder and the node to a GraphNode, or the casts throw
      // ClassCastException.
      return (Node) GraphBase.wrap(_delegee.createNode((GraphBuilder)GraphBase.unwrap(_graph, GraphBuilder.class), (GraphNode)GraphBase.unwrap(_node, GraphNode.class)), Node.class);
    }

    public Edge copyEdge(Graph _graph, Node _source, Node _target, Edge _edge){
      // Source and target are unwrapped separately from the edge being copied, so the caller picks
      // the endpoints the copy gets in the image.
      return (Edge) GraphBase.wrap(_delegee.createEdge((GraphBuilder)GraphBase.unwrap(_graph, GraphBuilder.class), (GraphNode)GraphBase.unwrap(_source, GraphNode.class), (GraphNode)GraphBase.unwrap(_target, GraphNode.class), (GraphEdge)GraphBase.unwrap(_edge, GraphEdge.class)), Edge.class);
    }

    public Graph createGraph(){
      // The new core builder is wrapped as a public Graph so later copy calls can pass it back in.
      return (Graph) GraphBase.wrap(_delegee.createBuilder(), Graph.class);
    }

    public void preCopyGraphData(Graph _original, Graph _image){
      _delegee.copyInto((GraphBuilder)GraphBase.unwrap(_original, GraphBuilder.class), (GraphBuilder)GraphBase.unwrap(_image, GraphBuilder.class));
    }

    public void postCopyGraphData(Graph _original, Graph _image, Map _nodeMap, Map _edgeMap){
      // The node and edge maps are unwrapped with Map.class and cast back to Map before the
      // four-argument copyInto receives them.
      _delegee.copyInto((GraphBuilder)GraphBase.unwrap(_original, GraphBuilder.class), (GraphBuilder)GraphBase.unwrap(_image, GraphBuilder.class), (Map)GraphBase.unwrap(_nodeMap, Map.class), (Map)GraphBase.unwrap(_edgeMap, Map.class));
    }
  }

  /**
   * Public-API face of a core EdgeFactory that also carries graph data over to the copy.
   */
  public static class GraphDataCopyFactoryImpl extends CopyFactoryImpl implements GraphCopier.GraphDataCopyFactory
  {
    public GraphDataCopyFactoryImpl(final EdgeFactory delegee){
      // Passes the delegate up unchanged; nothing is overridden.
      super(delegee);
    }
  }
}
