/*
 * Adapts a builder-side graph to the public Graph API by forwarding each call to the one delegate
 * held in _delegee. Inbound API objects such as nodes, edges, lists, maps, listeners and keys are
 * converted with GraphBase.unwrap into the delegate's types before the call. Delegate results are
 * converted back with GraphBase.wrap into the requested API type. The class keeps no state besides
 * the delegate, so every query and mutation reads or changes the delegate directly, and any
 * required call order is the delegate's.
 */
package com.intellij.openapi.graph.impl.base;

import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.impl.GraphBase;

/**
 * Forwards every call to a delegate. API-side arguments go through GraphBase.unwrap, and results
 * come back through GraphBase.wrap. Several delegate methods are overloaded (hide, unhide, changeEdge, contains), so the
 * cast after each unwrap selects which overload runs. Dropping or changing a cast may bind a
 * different method.
 */
public class GraphImpl extends GraphBase implements Graph{
  /**
   * The field is final, so one wrapper always speaks for the same underlying builder for its whole
   * life.
   */
  private final app.lookup.GraphBuilder _delegee;


  /**
   * The same reference goes to GraphBase and into the typed field, so the methods below can call
   * builder methods without casting the stored object.
   */
  public GraphImpl(app.lookup.GraphBuilder delegee){
    super(delegee);
    this._delegee = delegee;
  }


  /**
   * The delegate's factory is converted with wrap into a CopyFactory. The getter and setter
   * exchange factories only through wrap and unwrap.
   */
  public com.intellij.openapi.graph.util.GraphCopier.CopyFactory getGraphCopyFactory(){
    return (com.intellij.openapi.graph.util.GraphCopier.CopyFactory)GraphBase.wrap(this._delegee.getGraphCopyFactory(),com.intellij.openapi.graph.util.GraphCopier.CopyFactory.class);
  }



  /**
   * f must unwrap to app.copy.EdgeFactory; any other unwrapped type fails the cast before the
   * delegate is reached.
   */
  public void setGraphCopyFactory(com.intellij.openapi.graph.util.GraphCopier.CopyFactory f){
    this._delegee.setGraphCopyFactory((app.copy.EdgeFactory)GraphBase.unwrap(f,app.copy.EdgeFactory.class));
  }



  /**
   * The copy is produced entirely by the delegate and only the outcome is wrapped as Graph; no
   * API-side copying happens here.
   */
  public com.intellij.openapi.graph.base.Graph createCopy(){
    return (com.intellij.openapi.graph.base.Graph)GraphBase.wrap(this._delegee.createCopy(),com.intellij.openapi.graph.base.Graph.class);
  }



  @Override
  public com.intellij.openapi.graph.base.Node createNode(){
    // The API name createNode maps onto the delegate's addNode, and the new delegate node is
    // wrapped as Node before it is returned.
    return (com.intellij.openapi.graph.base.Node)GraphBase.wrap(this._delegee.addNode(),com.intellij.openapi.graph.base.Node.class);
  }



  /**
   * Maps onto the delegate's two-argument connect, with v as the first argument and w as the
   * second. Both arguments are unwrapped to GraphNode, and the new edge is wrapped as Edge.
   */
  public com.intellij.openapi.graph.base.Edge createEdge(com.intellij.openapi.graph.base.Node v, com.intellij.openapi.graph.base.Node w){
    return (com.intellij.openapi.graph.base.Edge)GraphBase.wrap(this._delegee.connect((app.lookup.GraphNode)GraphBase.unwrap(v,app.lookup.GraphNode.class),(app.lookup.GraphNode)GraphBase.unwrap(w,app.lookup.GraphNode.class)),com.intellij.openapi.graph.base.Edge.class);
  }



  /**
   * Every argument, including sourceBefore and targetBefore, is forwarded unchanged and in declared order. The two ints
   * are neither checked nor interpreted here.
   */
  public com.intellij.openapi.graph.base.Edge createEdge(com.intellij.openapi.graph.base.Node source, com.intellij.openapi.graph.base.Edge sourceRef, com.intellij.openapi.graph.base.Node target, com.intellij.openapi.graph.base.Edge targetRef, int sourceBefore, int targetBefore){
    // The two Node arguments unwrap to GraphNode and the two Edge references unwrap to GraphEdge.
    // These casts pick the six-argument connect overload.
    return (com.intellij.openapi.graph.base.Edge)GraphBase.wrap(this._delegee.connect((app.lookup.GraphNode)GraphBase.unwrap(source,app.lookup.GraphNode.class),(app.lookup.GraphEdge)GraphBase.unwrap(sourceRef,app.lookup.GraphEdge.class),(app.lookup.GraphNode)GraphBase.unwrap(target,app.lookup.GraphNode.class),(app.lookup.GraphEdge)GraphBase.unwrap(targetRef,app.lookup.GraphEdge.class),sourceBefore,targetBefore),com.intellij.openapi.graph.base.Edge.class);
  }



  @Override
  public void removeNode(com.intellij.openapi.graph.base.Node v){
    // The cast to GraphNode routes this call to the delegate's node removal; removeEdge below
    // casts to GraphEdge instead.
    this._delegee.removeNode((app.lookup.GraphNode)GraphBase.unwrap(v,app.lookup.GraphNode.class));
  }



  @Override
  public void removeEdge(com.intellij.openapi.graph.base.Edge e){
    this._delegee.removeEdge((app.lookup.GraphEdge)GraphBase.unwrap(e,app.lookup.GraphEdge.class));
  }



  /**
   * reInsertNode and reInsertEdge forward to delegate methods of the same names. Whether the
   * element must have been removed beforehand is left to the delegate.
   */
  public void reInsertNode(com.intellij.openapi.graph.base.Node v){
    this._delegee.reInsertNode((app.lookup.GraphNode)GraphBase.unwrap(v,app.lookup.GraphNode.class));
  }



  public void reInsertEdge(com.intellij.openapi.graph.base.Edge e){
    this._delegee.reInsertEdge((app.lookup.GraphEdge)GraphBase.unwrap(e,app.lookup.GraphEdge.class));
  }



  /**
   * All three Edge arguments unwrap to GraphEdge and go to the delegate in declared order,
   * followed by sourceBefore and then targetBefore.
   */
  public void changeEdge(com.intellij.openapi.graph.base.Edge e, com.intellij.openapi.graph.base.Edge sourceRef, com.intellij.openapi.graph.base.Edge targetRef, int sourceBefore, int targetBefore){
    this._delegee.changeEdge((app.lookup.GraphEdge)GraphBase.unwrap(e,app.lookup.GraphEdge.class),(app.lookup.GraphEdge)GraphBase.unwrap(sourceRef,app.lookup.GraphEdge.class),(app.lookup.GraphEdge)GraphBase.unwrap(targetRef,app.lookup.GraphEdge.class),sourceBefore,targetBefore);
  }



  /**
   * This overload takes the source, its reference edge and flag before the target, its reference
   * edge and flag, unlike the one above, and forwards them in that same order. Swapping two Node or
   * two Edge arguments still compiles.
   */
  public void changeEdge(com.intellij.openapi.graph.base.Edge e, com.intellij.openapi.graph.base.Node source, com.intellij.openapi.graph.base.Edge sourceRef, int sourceBefore, com.intellij.openapi.graph.base.Node target, com.intellij.openapi.graph.base.Edge targetRef, int targetBefore){
    this._delegee.changeEdge((app.lookup.GraphEdge)GraphBase.unwrap(e,app.lookup.GraphEdge.class),(app.lookup.GraphNode)GraphBase.unwrap(source,app.lookup.GraphNode.class),(app.lookup.GraphEdge)GraphBase.unwrap(sourceRef,app.lookup.GraphEdge.class),sourceBefore,(app.lookup.GraphNode)GraphBase.unwrap(target,app.lookup.GraphNode.class),(app.lookup.GraphEdge)GraphBase.unwrap(targetRef,app.lookup.GraphEdge.class),targetBefore);
  }



  /**
   * This is the three-argument form: e is followed by v and then w, each unwrapped before the
   * delegate's changeEdge is called.
   */
  public void changeEdge(com.intellij.openapi.graph.base.Edge e, com.intellij.openapi.graph.base.Node v, com.intellij.openapi.graph.base.Node w){
    this._delegee.changeEdge((app.lookup.GraphEdge)GraphBase.unwrap(e,app.lookup.GraphEdge.class),(app.lookup.GraphNode)GraphBase.unwrap(v,app.lookup.GraphNode.class),(app.lookup.GraphNode)GraphBase.unwrap(w,app.lookup.GraphNode.class));
  }



  /**
   * The edge is unwrapped and reversed in place by the delegate. Nothing is returned, so existing
   * wrappers for this edge are not replaced.
   */
  public void reverseEdge(com.intellij.openapi.graph.base.Edge e){
    this._delegee.reverseEdge((app.lookup.GraphEdge)GraphBase.unwrap(e,app.lookup.GraphEdge.class));
  }



  /**
   * Both hide overloads call hide, and only the cast tells them apart; unhide likewise.
   */
  public void hide(com.intellij.openapi.graph.base.Edge e){
    this._delegee.hide((app.lookup.GraphEdge)GraphBase.unwrap(e,app.lookup.GraphEdge.class));
  }



  public void unhide(com.intellij.openapi.graph.base.Edge e){
    // Only the cast to app.lookup.GraphEdge routes this call to the delegate's unhide overload for
    // the unwrapped Edge type.
    this._delegee.unhide((app.lookup.GraphEdge)GraphBase.unwrap(e,app.lookup.GraphEdge.class));
  }



  /**
   * The cast to GraphNode selects the delegate's node overload of hide, as opposed to the edge
   * overload above.
   */
  public void hide(com.intellij.openapi.graph.base.Node v){
    this._delegee.hide((app.lookup.GraphNode)GraphBase.unwrap(v,app.lookup.GraphNode.class));
  }



  public void unhide(com.intellij.openapi.graph.base.Node v){
    this._delegee.unhide((app.lookup.GraphNode)GraphBase.unwrap(v,app.lookup.GraphNode.class));
  }



  /**
   * moveToLast and moveToFirst each have a Node and an Edge form. The GraphNode or GraphEdge cast
   * decides which delegate overload reorders the element.
   */
  public void moveToLast(com.intellij.openapi.graph.base.Node v){
    this._delegee.moveToLast((app.lookup.GraphNode)GraphBase.unwrap(v,app.lookup.GraphNode.class));
  }



  public void moveToFirst(com.intellij.openapi.graph.base.Node v){
    this._delegee.moveToFirst((app.lookup.GraphNode)GraphBase.unwrap(v,app.lookup.GraphNode.class));
  }



  /**
   * This is the edge form of moveToLast; the cast to GraphEdge keeps it apart from the node
   * overload above.
   */
  public void moveToLast(com.intellij.openapi.graph.base.Edge e){
    this._delegee.moveToLast((app.lookup.GraphEdge)GraphBase.unwrap(e,app.lookup.GraphEdge.class));
  }



  public void moveToFirst(com.intellij.openapi.graph.base.Edge e){
    this._delegee.moveToFirst((app.lookup.GraphEdge)GraphBase.unwrap(e,app.lookup.GraphEdge.class));
  }



  /**
   * N() and nodeCount() are two names for one count, as are E() and edgeCount().
   */
  public int N(){
    return this._delegee.nodeCount();
  }



  public int nodeCount(){
    return this._delegee.nodeCount();
  }



  public int E(){
    return this._delegee.edgeCount();
  }



  public int edgeCount(){
    return this._delegee.edgeCount();
  }



  /**
   * Forwards with no conversion; the result is the delegate's own emptiness test.
   */
  public boolean isEmpty(){
    return this._delegee.isEmpty();
  }



  /**
   * Clearing happens entirely in the delegate; this wrapper holds no cached nodes or edges that
   * would need resetting.
   */
  public void clear(){
    this._delegee.clear();
  }



  @Override
  public boolean contains(com.intellij.openapi.graph.base.Node v){
    // contains is overloaded: the GraphNode cast here and the GraphEdge cast in the next method
    // choose the delegate overload.
    return this._delegee.contains((app.lookup.GraphNode)GraphBase.unwrap(v,app.lookup.GraphNode.class));
  }



  @Override
  public boolean contains(com.intellij.openapi.graph.base.Edge e){
    return this._delegee.contains((app.lookup.GraphEdge)GraphBase.unwrap(e,app.lookup.GraphEdge.class));
  }



  public boolean containsEdge(com.intellij.openapi.graph.base.Node v, com.intellij.openapi.graph.base.Node w){
    // v goes first and w second. Swapping them still compiles, because both arguments are Node.
    return this._delegee.containsEdge((app.lookup.GraphNode)GraphBase.unwrap(v,app.lookup.GraphNode.class),(app.lookup.GraphNode)GraphBase.unwrap(w,app.lookup.GraphNode.class));
  }



  public com.intellij.openapi.graph.base.Node firstNode(){
    // The delegate's firstNode result passes through wrap as Node. On an empty graph the caller
    // gets whatever the delegate returns after wrap.
    return (com.intellij.openapi.graph.base.Node)GraphBase.wrap(this._delegee.firstNode(),com.intellij.openapi.graph.base.Node.class);
  }



  public com.intellij.openapi.graph.base.Edge firstEdge(){
    return (com.intellij.openapi.graph.base.Edge)GraphBase.wrap(this._delegee.firstEdge(),com.intellij.openapi.graph.base.Edge.class);
  }



  public com.intellij.openapi.graph.base.Node lastNode(){
    return (com.intellij.openapi.graph.base.Node)GraphBase.wrap(this._delegee.lastNode(),com.intellij.openapi.graph.base.Node.class);
  }



  public com.intellij.openapi.graph.base.Edge lastEdge(){
    return (com.intellij.openapi.graph.base.Edge)GraphBase.wrap(this._delegee.lastEdge(),com.intellij.openapi.graph.base.Edge.class);
  }



  @Override
  public com.intellij.openapi.graph.base.Node[] getNodeArray(){
    // Passing Node[].class asks wrap for an API array, so the delegate's array is converted as a
    // whole rather than element by element here.
    return (com.intellij.openapi.graph.base.Node[])GraphBase.wrap(this._delegee.getNodeArray(),com.intellij.openapi.graph.base.Node[].class);
  }



  @Override
  public com.intellij.openapi.graph.base.Edge[] getEdgeArray(){
    return (com.intellij.openapi.graph.base.Edge[])GraphBase.wrap(this._delegee.getEdgeArray(),com.intellij.openapi.graph.base.Edge[].class);
  }



  @Override
  public com.intellij.openapi.graph.base.NodeCursor nodes(){
    // The delegate's node cursor is wrapped as NodeCursor, so traversal goes through
    // NodeCursorImpl-style forwarding.
    return (com.intellij.openapi.graph.base.NodeCursor)GraphBase.wrap(this._delegee.nodes(),com.intellij.openapi.graph.base.NodeCursor.class);
  }



  public com.intellij.openapi.graph.base.EdgeCursor edges(){
    // The edge cursor is wrapped the same way as nodes(), with EdgeCursor as the target type.
    return (com.intellij.openapi.graph.base.EdgeCursor)GraphBase.wrap(this._delegee.edges(),com.intellij.openapi.graph.base.EdgeCursor.class);
  }



  /**
   * The list must unwrap to app.lookup.NodeList2, the type NodeListImpl wraps, and target must unwrap to app.lookup.GraphBuilder, the
   * type this class wraps. Other implementations fail the casts. The result is wrapped as
   * EdgeList.
   */
  public com.intellij.openapi.graph.base.EdgeList moveSubGraph(com.intellij.openapi.graph.base.NodeList nodes, com.intellij.openapi.graph.base.Graph target){
    return (com.intellij.openapi.graph.base.EdgeList)GraphBase.wrap(this._delegee.moveSubGraph((app.lookup.NodeList2)GraphBase.unwrap(nodes,app.lookup.NodeList2.class),(app.lookup.GraphBuilder)GraphBase.unwrap(target,app.lookup.GraphBuilder.class)),com.intellij.openapi.graph.base.EdgeList.class);
  }



  public com.intellij.openapi.graph.base.Graph createGraph(){
    // Unlike createCopy, this asks the delegate for a new graph and wraps it as Graph.
    return (com.intellij.openapi.graph.base.Graph)GraphBase.wrap(this._delegee.createGraph(),com.intellij.openapi.graph.base.Graph.class);
  }



  public void sortEdges(java.util.Comparator cmp){
    // The comparator is passed without unwrap, so it is called with whatever objects the delegate
    // sorts, not with API wrappers.
    this._delegee.sortEdges(cmp);
  }



  public void sortNodes(java.util.Comparator cmp){
    this._delegee.sortNodes(cmp);
  }



  /**
   * The two comparators reach the delegate in this order. sortEdges(cmp) alone uses the
   * delegate's one-comparator overload, not this one with a null second comparator.
   */
  public void sortEdges(java.util.Comparator inComparator, java.util.Comparator outComparator){
    this._delegee.sortEdges(inComparator,outComparator);
  }



  public void addGraphListener(com.intellij.openapi.graph.base.GraphListener l){
    // The listener must unwrap to app.lookup.GraphListener or the cast fails. removeGraphListener
    // unwraps the same way, so it matches the object that was registered.
    this._delegee.addGraphListener((app.lookup.GraphListener)GraphBase.unwrap(l,app.lookup.GraphListener.class));
  }



  public void removeGraphListener(com.intellij.openapi.graph.base.GraphListener l){
    this._delegee.removeGraphListener((app.lookup.GraphListener)GraphBase.unwrap(l,app.lookup.GraphListener.class));
  }



  public java.util.Iterator getGraphListeners(){
    // The delegate's iterator is returned without wrap, so its elements are delegate-side
    // listeners.
    return this._delegee.getGraphListeners();
  }



  public void firePreEvent(){
    // firePreEvent and firePostEvent forward as they are. Their Object forms first unwrap the
    // argument as Object.
    this._delegee.firePreEvent();
  }



  public void firePreEvent(Object o){
    this._delegee.firePreEvent(GraphBase.unwrap(o,Object.class));
  }



  public void firePostEvent(){
    this._delegee.firePostEvent();
  }



  public void firePostEvent(Object o){
    this._delegee.firePostEvent(GraphBase.unwrap(o,Object.class));
  }



  @Override
  public com.intellij.openapi.graph.base.NodeMap createNodeMap(){
    // The delegate creates the map, and wrap returns it as NodeMap; createEdgeMap does the same
    // for edges.
    return (com.intellij.openapi.graph.base.NodeMap)GraphBase.wrap(this._delegee.createNodeMap(),com.intellij.openapi.graph.base.NodeMap.class);
  }



  @Override
  public com.intellij.openapi.graph.base.EdgeMap createEdgeMap(){
    return (com.intellij.openapi.graph.base.EdgeMap)GraphBase.wrap(this._delegee.createEdgeMap(),com.intellij.openapi.graph.base.EdgeMap.class);
  }



  /**
   * The map must unwrap to graphlib.base.NodeMap, the type NodeMapImpl wraps. disposeEdgeMap likewise needs
   * graphlib.base.EdgeDataMap.
   */
  public void disposeNodeMap(com.intellij.openapi.graph.base.NodeMap map){
    this._delegee.disposeNodeMap((graphlib.base.NodeMap)GraphBase.unwrap(map,graphlib.base.NodeMap.class));
  }



  public void disposeEdgeMap(com.intellij.openapi.graph.base.EdgeMap map){
    this._delegee.disposeEdgeMap((graphlib.base.EdgeDataMap)GraphBase.unwrap(map,graphlib.base.EdgeDataMap.class));
  }



  public com.intellij.openapi.graph.base.NodeMap[] getRegisteredNodeMaps(){
    // Both registered-map getters wrap an entire array using the array class as the target type.
    return (com.intellij.openapi.graph.base.NodeMap[])GraphBase.wrap(this._delegee.getRegisteredNodeMaps(),com.intellij.openapi.graph.base.NodeMap[].class);
  }



  public com.intellij.openapi.graph.base.EdgeMap[] getRegisteredEdgeMaps(){
    return (com.intellij.openapi.graph.base.EdgeMap[])GraphBase.wrap(this._delegee.getRegisteredEdgeMaps(),com.intellij.openapi.graph.base.EdgeMap[].class);
  }



  /**
   * Argument and result pass through the Object forms of unwrap and wrap. getSource calls delegate
   * lookup, and getTarget calls remove.
   */
  public Object getSource(Object edgeObj){
    return GraphBase.wrap(this._delegee.getSource(GraphBase.unwrap(edgeObj,Object.class)),Object.class);
  }



  public Object getTarget(Object edgeObj){
    // getTarget converts its argument and result the same way as getSource, through the Object
    // forms of unwrap and wrap.
    return GraphBase.wrap(this._delegee.getTarget(GraphBase.unwrap(edgeObj,Object.class)),Object.class);
  }



  public java.util.Iterator nodeObjects(){
    // nodeObjects and edgeObjects return the delegate's iterators without wrap.
    return this._delegee.nodeObjects();
  }



  public java.util.Iterator edgeObjects(){
    return this._delegee.edgeObjects();
  }



  @Override
  public com.intellij.openapi.graph.base.DataProvider getDataProvider(Object key){
    // The key is unwrapped as Object before the lookup, and any provider found is wrapped as
    // DataProvider.
    return (com.intellij.openapi.graph.base.DataProvider)GraphBase.wrap(this._delegee.getDataProvider(GraphBase.unwrap(key,Object.class)),com.intellij.openapi.graph.base.DataProvider.class);
  }



  /**
   * The key is unwrapped as Object, and the provider must unwrap to app.lookup.BooleanMap or the cast fails.
   */
  @Override
  public void addDataProvider(Object key, com.intellij.openapi.graph.base.DataProvider dp){
    this._delegee.addDataProvider(GraphBase.unwrap(key,Object.class),(app.lookup.BooleanMap)GraphBase.unwrap(dp,app.lookup.BooleanMap.class));
  }



  public void removeDataProvider(Object key){
    // The key is unwrapped in the same way as in getDataProvider and addDataProvider, so the same
    // key object reaches all three delegate calls.
    this._delegee.removeDataProvider(GraphBase.unwrap(key,Object.class));
  }



  public Object[] getDataProviderKeys(){
    // The delegate's key array is returned without wrap.
    return this._delegee.getDataProviderKeys();
  }



  public void printNodeSlotSize(){
    // This forwards with no arguments or result; any output comes from the delegate.
    this._delegee.printNodeSlotSize();
  }



  @Override
  public java.lang.String toString(){
    // The text comes from the delegate, not from GraphBase or this wrapper.
    return this._delegee.toString();
  }

}
