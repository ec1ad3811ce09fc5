/*
 * Bridges a core graph copy factory to the LayoutGraphCopyFactory interface. Each method unwraps
 * Graph, Node and Edge wrappers to the core GraphBuilder, GraphNode and GraphEdge and forwards
 * them to a differently named delegate method: copyNode to createNode, copyEdge to createEdge,
 * createGraph to createBuilder, and both copy-data hooks to copyInto. Any returned core object is
 * wrapped back. The nested class applies the same pattern to the hierarchic copy factory through
 * its superclass.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.impl.util.GraphCopierImpl;
import com.intellij.openapi.graph.layout.LayoutGraphCopyFactory;

import java.util.Map;

import app.lookup.GraphBuilder;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import engine.layout.CoreHierarchicGraphCopyFactory;
import engine.layout.CoreLayoutGraphCopyFactory;

public class LayoutGraphCopyFactoryImpl extends GraphBase implements LayoutGraphCopyFactory
{
  private final CoreLayoutGraphCopyFactory _delegee;

  public LayoutGraphCopyFactoryImpl(final CoreLayoutGraphCopyFactory delegee){
    super(delegee);
    this._delegee = delegee;
  }

  public Node copyNode(Graph _graph, Node _node){
    return (Node) GraphBase.wrap(_delegee.createNode((GraphBuilder)GraphBase.unwrap(_graph, GraphBuilder.class), (GraphNode)GraphBase.unwrap(_node, GraphNode.class)), Node.class);
  }

  /**
   * Source and target are unwrapped separately from the edge and passed to createEdge alongside
   * it.
   */
  public Edge copyEdge(Graph _graph, Node _source, Node _target, Edge _edge){
    return (Edge) GraphBase.wrap(_delegee.createEdge((GraphBuilder)GraphBase.unwrap(_graph, GraphBuilder.class), (GraphNode)GraphBase.unwrap(_source, GraphNode.class), (GraphNode)GraphBase.unwrap(_target, GraphNode.class), (GraphEdge)GraphBase.unwrap(_edge, GraphEdge.class)), Edge.class);
  }

  public Graph createGraph(){
    return (Graph) GraphBase.wrap(_delegee.createBuilder(), Graph.class);
  }

  public void preCopyGraphData(Graph _original, Graph _image){
    _delegee.copyInto((GraphBuilder)GraphBase.unwrap(_original, GraphBuilder.class), (GraphBuilder)GraphBase.unwrap(_image, GraphBuilder.class));
  }

  /**
   * Shares the name copyInto with preCopyGraphData but calls the four-argument overload, adding
   * the node and edge maps, each unwrapped as a Map.
   */
  public void postCopyGraphData(Graph _original, Graph _image, Map _nodeMap, Map _edgeMap){
    _delegee.copyInto((GraphBuilder)GraphBase.unwrap(_original, GraphBuilder.class), (GraphBuilder)GraphBase.unwrap(_image, GraphBuilder.class), (Map)GraphBase.unwrap(_nodeMap, Map.class), (Map)GraphBase.unwrap(_edgeMap, Map.class));
  }

  public static class HierarchicGraphCopyFactoryImpl extends GraphCopierImpl.GraphDataCopyFactoryImpl implements HierarchicGraphCopyFactory
  {
    /**
     * Declares no methods of its own; all behaviour comes from
     * GraphCopierImpl.GraphDataCopyFactoryImpl, which is built on the same delegate.
     */
    private final CoreHierarchicGraphCopyFactory _delegee;

    public HierarchicGraphCopyFactoryImpl(final CoreHierarchicGraphCopyFactory delegee){
      super(delegee);
      this._delegee = delegee;
    }
  }
}
