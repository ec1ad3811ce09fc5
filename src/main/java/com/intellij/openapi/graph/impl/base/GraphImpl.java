package com.intellij.openapi.graph.impl.base;

import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.impl.GraphBase;

/**
 * Forwards every call to a delegate. API-side arguments go through GraphBase.unwrap, and results
 * come back through GraphBase.wrap. Many delegate methods share one name (u, h, N, Q, D), so the
 * cast after each unwrap selects which overload runs. Dropping or changing a cast may bind a
 * different method.
 */
public class GraphImpl extends GraphBase implements Graph{
  /**
   * Kept alongside the reference passed to super so that delegate calls need no cast.
   */
  private final u.U.l _delegee;


  public GraphImpl(u.U.l delegee){
    super(delegee);
    this._delegee = delegee;
  }


  public com.intellij.openapi.graph.util.GraphCopier.CopyFactory getGraphCopyFactory(){
    return (com.intellij.openapi.graph.util.GraphCopier.CopyFactory)GraphBase.wrap(this._delegee.u_11(),com.intellij.openapi.graph.util.GraphCopier.CopyFactory.class);
  }



  public void setGraphCopyFactory(com.intellij.openapi.graph.util.GraphCopier.CopyFactory f){
    // A factory whose unwrapped form is not of type u.U.N.W fails this cast with
    // ClassCastException.
    this._delegee.u((u.N.W)GraphBase.unwrap(f,u.N.W.class));
  }



  public com.intellij.openapi.graph.base.Graph createCopy(){
    return (com.intellij.openapi.graph.base.Graph)GraphBase.wrap(this._delegee.h_6(),com.intellij.openapi.graph.base.Graph.class);
  }



  @Override
  public com.intellij.openapi.graph.base.Node createNode(){
    return (com.intellij.openapi.graph.base.Node)GraphBase.wrap(this._delegee.h_7(),com.intellij.openapi.graph.base.Node.class);
  }



  public com.intellij.openapi.graph.base.Edge createEdge(com.intellij.openapi.graph.base.Node v, com.intellij.openapi.graph.base.Node w){
    return (com.intellij.openapi.graph.base.Edge)GraphBase.wrap(this._delegee.u_37((u.U.v)GraphBase.unwrap(v,u.U.v.class),(u.U.v)GraphBase.unwrap(w,u.U.v.class)),com.intellij.openapi.graph.base.Edge.class);
  }



  /**
   * Every argument, including d and e, is forwarded unchanged and in declared order. The two ints
   * are neither checked nor interpreted here.
   */
  public com.intellij.openapi.graph.base.Edge createEdge(com.intellij.openapi.graph.base.Node vAfter, com.intellij.openapi.graph.base.Edge vePred, com.intellij.openapi.graph.base.Node wAfter, com.intellij.openapi.graph.base.Edge weSucc, int d, int e){
    return (com.intellij.openapi.graph.base.Edge)GraphBase.wrap(this._delegee.u((u.U.v)GraphBase.unwrap(vAfter,u.U.v.class),(u.U.V)GraphBase.unwrap(vePred,u.U.V.class),(u.U.v)GraphBase.unwrap(wAfter,u.U.v.class),(u.U.V)GraphBase.unwrap(weSucc,u.U.V.class),d,e),com.intellij.openapi.graph.base.Edge.class);
  }



  @Override
  public void removeNode(com.intellij.openapi.graph.base.Node v){
    this._delegee.u((u.U.v)GraphBase.unwrap(v,u.U.v.class));
  }



  @Override
  public void removeEdge(com.intellij.openapi.graph.base.Edge e){
    this._delegee.z((u.U.V)GraphBase.unwrap(e,u.U.V.class));
  }



  public void reInsertNode(com.intellij.openapi.graph.base.Node v){
    this._delegee.reInsertNode((u.U.v)GraphBase.unwrap(v,u.U.v.class));
  }



  public void reInsertEdge(com.intellij.openapi.graph.base.Edge e){
    this._delegee.reInsertEdge((u.U.V)GraphBase.unwrap(e,u.U.V.class));
  }



  /**
   * The int is named e1 because e already names the edge.
   */
  public void changeEdge(com.intellij.openapi.graph.base.Edge e, com.intellij.openapi.graph.base.Edge vePred, com.intellij.openapi.graph.base.Edge weSucc, int d, int e1){
    this._delegee.u((u.U.V)GraphBase.unwrap(e,u.U.V.class),(u.U.V)GraphBase.unwrap(vePred,u.U.V.class),(u.U.V)GraphBase.unwrap(weSucc,u.U.V.class),d,e1);
  }



  /**
   * This overload takes wAfter, weSucc and d before vAfter, vePred and e1, unlike the one above,
   * and forwards them in that same order. Swapping two Node or two Edge arguments still compiles.
   */
  public void changeEdge(com.intellij.openapi.graph.base.Edge e, com.intellij.openapi.graph.base.Node wAfter, com.intellij.openapi.graph.base.Edge weSucc, int d, com.intellij.openapi.graph.base.Node vAfter, com.intellij.openapi.graph.base.Edge vePred, int e1){
    this._delegee.u((u.U.V)GraphBase.unwrap(e,u.U.V.class),(u.U.v)GraphBase.unwrap(wAfter,u.U.v.class),(u.U.V)GraphBase.unwrap(weSucc,u.U.V.class),d,(u.U.v)GraphBase.unwrap(vAfter,u.U.v.class),(u.U.V)GraphBase.unwrap(vePred,u.U.V.class),e1);
  }



  public void changeEdge(com.intellij.openapi.graph.base.Edge e, com.intellij.openapi.graph.base.Node v, com.intellij.openapi.graph.base.Node w){
    this._delegee.h((u.U.V)GraphBase.unwrap(e,u.U.V.class),(u.U.v)GraphBase.unwrap(v,u.U.v.class),(u.U.v)GraphBase.unwrap(w,u.U.v.class));
  }



  public void reverseEdge(com.intellij.openapi.graph.base.Edge e){
    this._delegee.Q((u.U.V)GraphBase.unwrap(e,u.U.V.class));
  }



  /**
   * Both hide overloads call N, and only the cast tells them apart. unhide(Edge) calls u, while
   * unhide(Node) calls Q, so hide and unhide do not pair by delegate name.
   */
  public void hide(com.intellij.openapi.graph.base.Edge e){
    this._delegee.N((u.U.V)GraphBase.unwrap(e,u.U.V.class));
  }



  public void unhide(com.intellij.openapi.graph.base.Edge e){
    // This call shares the name u with removeNode and setGraphCopyFactory. Only the cast to u.U.V
    // routes it to the overload for the unwrapped Edge type.
    this._delegee.u((u.U.V)GraphBase.unwrap(e,u.U.V.class));
  }



  public void hide(com.intellij.openapi.graph.base.Node v){
    this._delegee.N((u.U.v)GraphBase.unwrap(v,u.U.v.class));
  }



  public void unhide(com.intellij.openapi.graph.base.Node v){
    this._delegee.Q((u.U.v)GraphBase.unwrap(v,u.U.v.class));
  }



  public void moveToLast(com.intellij.openapi.graph.base.Node v){
    this._delegee.D((u.U.v)GraphBase.unwrap(v,u.U.v.class));
  }



  public void moveToFirst(com.intellij.openapi.graph.base.Node v){
    this._delegee.h((u.U.v)GraphBase.unwrap(v,u.U.v.class));
  }



  public void moveToLast(com.intellij.openapi.graph.base.Edge e){
    this._delegee.D((u.U.V)GraphBase.unwrap(e,u.U.V.class));
  }



  public void moveToFirst(com.intellij.openapi.graph.base.Edge e){
    this._delegee.U((u.U.V)GraphBase.unwrap(e,u.U.V.class));
  }



  /**
   * N() and nodeCount() call different delegate methods (D and h_8), as do E() and edgeCount()
   * (u_12 and Q). They are not aliases here, so keep each mapping intact.
   */
  public int N(){
    return this._delegee.D();
  }



  public int nodeCount(){
    return this._delegee.h_8();
  }



  public int E(){
    return this._delegee.u_12();
  }



  public int edgeCount(){
    return this._delegee.Q();
  }



  public boolean isEmpty(){
    return this._delegee.u_13();
  }



  /**
   * Forwards to the no-argument N, not N(Object) used by firePreEvent or N(u.U.v) used by hide.
   */
  public void clear(){
    this._delegee.N();
  }



  @Override
  public boolean contains(com.intellij.openapi.graph.base.Node v){
    return this._delegee.u_14((u.U.v)GraphBase.unwrap(v,u.U.v.class));
  }



  @Override
  public boolean contains(com.intellij.openapi.graph.base.Edge e){
    return this._delegee.u_15((u.U.V)GraphBase.unwrap(e,u.U.V.class));
  }



  /**
   * v and w are passed in the given order, so swapping them changes the query.
   */
  public boolean containsEdge(com.intellij.openapi.graph.base.Node v, com.intellij.openapi.graph.base.Node w){
    return this._delegee.u((u.U.v)GraphBase.unwrap(v,u.U.v.class),(u.U.v)GraphBase.unwrap(w,u.U.v.class));
  }



  public com.intellij.openapi.graph.base.Node firstNode(){
    return (com.intellij.openapi.graph.base.Node)GraphBase.wrap(this._delegee.u_16(),com.intellij.openapi.graph.base.Node.class);
  }



  public com.intellij.openapi.graph.base.Edge firstEdge(){
    return (com.intellij.openapi.graph.base.Edge)GraphBase.wrap(this._delegee.u_17(),com.intellij.openapi.graph.base.Edge.class);
  }



  public com.intellij.openapi.graph.base.Node lastNode(){
    return (com.intellij.openapi.graph.base.Node)GraphBase.wrap(this._delegee.N_3(),com.intellij.openapi.graph.base.Node.class);
  }



  public com.intellij.openapi.graph.base.Edge lastEdge(){
    return (com.intellij.openapi.graph.base.Edge)GraphBase.wrap(this._delegee.h_9(),com.intellij.openapi.graph.base.Edge.class);
  }



  @Override
  public com.intellij.openapi.graph.base.Node[] getNodeArray(){
    return (com.intellij.openapi.graph.base.Node[])GraphBase.wrap(this._delegee.u_18(),com.intellij.openapi.graph.base.Node[].class);
  }



  @Override
  public com.intellij.openapi.graph.base.Edge[] getEdgeArray(){
    return (com.intellij.openapi.graph.base.Edge[])GraphBase.wrap(this._delegee.u_19(),com.intellij.openapi.graph.base.Edge[].class);
  }



  @Override
  public com.intellij.openapi.graph.base.NodeCursor nodes(){
    return (com.intellij.openapi.graph.base.NodeCursor)GraphBase.wrap(this._delegee.u_20(),com.intellij.openapi.graph.base.NodeCursor.class);
  }



  public com.intellij.openapi.graph.base.EdgeCursor edges(){
    return (com.intellij.openapi.graph.base.EdgeCursor)GraphBase.wrap(this._delegee.u_21(),com.intellij.openapi.graph.base.EdgeCursor.class);
  }



  /**
   * The list must unwrap to u.U.X, the type NodeListImpl wraps, and g must unwrap to u.U.l, the
   * type this class wraps. Other implementations fail the casts. The result is wrapped as
   * EdgeList.
   */
  public com.intellij.openapi.graph.base.EdgeList moveSubGraph(com.intellij.openapi.graph.base.NodeList v, com.intellij.openapi.graph.base.Graph g){
    return (com.intellij.openapi.graph.base.EdgeList)GraphBase.wrap(this._delegee.u((u.U.X)GraphBase.unwrap(v,u.U.X.class),(u.U.l)GraphBase.unwrap(g,u.U.l.class)),com.intellij.openapi.graph.base.EdgeList.class);
  }



  public com.intellij.openapi.graph.base.Graph createGraph(){
    return (com.intellij.openapi.graph.base.Graph)GraphBase.wrap(this._delegee.u_22(),com.intellij.openapi.graph.base.Graph.class);
  }



  /**
   * The comparator is handed over as is and is not adapted to API types.
   */
  public void sortEdges(java.util.Comparator cmp){
    this._delegee.h(cmp);
  }



  public void sortNodes(java.util.Comparator cmp){
    this._delegee.u(cmp);
  }



  /**
   * The two comparators reach the delegate in this order. sortEdges(cmp) alone uses a different
   * delegate method (h), not this one with a null second comparator.
   */
  public void sortEdges(java.util.Comparator cmp, java.util.Comparator cmp2){
    this._delegee.u(cmp,cmp2);
  }



  public void addGraphListener(com.intellij.openapi.graph.base.GraphListener l){
    this._delegee.u((u.U.j)GraphBase.unwrap(l,u.U.j.class));
  }



  public void removeGraphListener(com.intellij.openapi.graph.base.GraphListener l){
    this._delegee.h((u.U.j)GraphBase.unwrap(l,u.U.j.class));
  }



  /**
   * Returned straight from the delegate with no wrap, unlike the array getters.
   */
  public java.util.Iterator getGraphListeners(){
    return this._delegee.N_4();
  }



  /**
   * Each pre-event and post-event call is forwarded on its own, and nothing here pairs them. The
   * Object variants unwrap their argument first.
   */
  public void firePreEvent(){
    this._delegee.z();
  }



  public void firePreEvent(Object o){
    this._delegee.N(GraphBase.unwrap(o,Object.class));
  }



  public void firePostEvent(){
    this._delegee.Q_3();
  }



  public void firePostEvent(Object o){
    this._delegee.h_10(GraphBase.unwrap(o,Object.class));
  }



  @Override
  public com.intellij.openapi.graph.base.NodeMap createNodeMap(){
    return (com.intellij.openapi.graph.base.NodeMap)GraphBase.wrap(this._delegee.u_23(),com.intellij.openapi.graph.base.NodeMap.class);
  }



  @Override
  public com.intellij.openapi.graph.base.EdgeMap createEdgeMap(){
    return (com.intellij.openapi.graph.base.EdgeMap)GraphBase.wrap(this._delegee.u_24(),com.intellij.openapi.graph.base.EdgeMap.class);
  }



  /**
   * The map must unwrap to u.U.h_2, the type NodeMapImpl wraps. disposeEdgeMap likewise needs
   * u.U.Y.
   */
  public void disposeNodeMap(com.intellij.openapi.graph.base.NodeMap map){
    this._delegee.u((u.U.h_2)GraphBase.unwrap(map,u.U.h_2.class));
  }



  public void disposeEdgeMap(com.intellij.openapi.graph.base.EdgeMap map){
    this._delegee.u((u.U.Y)GraphBase.unwrap(map,u.U.Y.class));
  }



  public com.intellij.openapi.graph.base.NodeMap[] getRegisteredNodeMaps(){
    return (com.intellij.openapi.graph.base.NodeMap[])GraphBase.wrap(this._delegee.u_25(),com.intellij.openapi.graph.base.NodeMap[].class);
  }



  public com.intellij.openapi.graph.base.EdgeMap[] getRegisteredEdgeMaps(){
    return (com.intellij.openapi.graph.base.EdgeMap[])GraphBase.wrap(this._delegee.u_26(),com.intellij.openapi.graph.base.EdgeMap[].class);
  }



  /**
   * Argument and result pass through the Object forms of unwrap and wrap. getSource calls delegate
   * h, and getTarget calls u.
   */
  public Object getSource(Object o){
    return GraphBase.wrap(this._delegee.h(GraphBase.unwrap(o,Object.class)),Object.class);
  }



  public Object getTarget(Object o){
    return GraphBase.wrap(this._delegee.u(GraphBase.unwrap(o,Object.class)),Object.class);
  }



  /**
   * nodeObjects and edgeObjects return the delegate's iterators without wrapping.
   */
  public java.util.Iterator nodeObjects(){
    return this._delegee.h();
  }



  public java.util.Iterator edgeObjects(){
    return this._delegee.u();
  }



  @Override
  public com.intellij.openapi.graph.base.DataProvider getDataProvider(Object key){
    return (com.intellij.openapi.graph.base.DataProvider)GraphBase.wrap(this._delegee.u_4(GraphBase.unwrap(key,Object.class)),com.intellij.openapi.graph.base.DataProvider.class);
  }



  /**
   * The key is unwrapped as Object, and the provider must unwrap to u.U.n or the cast fails.
   */
  @Override
  public void addDataProvider(Object key, com.intellij.openapi.graph.base.DataProvider dp){
    this._delegee.u(GraphBase.unwrap(key,Object.class),(u.U.n)GraphBase.unwrap(dp,u.U.n.class));
  }



  public void removeDataProvider(Object key){
    this._delegee.u_27(GraphBase.unwrap(key,Object.class));
  }



  /**
   * Keys come back as the delegate returns them, without wrapping.
   */
  public Object[] getDataProviderKeys(){
    return this._delegee.u_5();
  }



  public void printNodeSlotSize(){
    this._delegee.D_3();
  }



  @Override
  public java.lang.String toString(){
    return this._delegee.toString();
  }

}
