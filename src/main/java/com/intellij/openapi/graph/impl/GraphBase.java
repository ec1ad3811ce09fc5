/*
 * Every crossing between core objects and the API objects handed to callers goes through the
 * static wrap and unwrap methods, which share three weak maps guarded by one lock on WRAPPED. wrap
 * first reuses a cached object: the caller's original if the core object is an adapter that unwrap
 * made, otherwise the latest wrapper. Only after that does it scan WRAPPERS and build a wrapper by
 * reflection. unwrap gives a wrapper's delegee directly. For a caller's own implementation, unwrap
 * builds one core adapter in adapt or adaptView, caches it and records the reverse link. The
 * adapters wrap each core argument and unwrap each result, so calls in both directions convert
 * through the same two methods.
 */
package com.intellij.openapi.graph.impl;

import app.copy.EdgeFactory;
import app.geom.PortPlacement;
import app.lookup.BooleanMap;
import app.lookup.ChainNode;
import app.lookup.DeferredSet;
import app.lookup.EdgeCursor2;
import app.lookup.EntryList;
import app.lookup.GraphBuilder;
import app.lookup.GraphCollection;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import app.lookup.InvalidPositionException;
import app.lookup.NodeCursor2;
import app.lookup.NodeList2;
import app.lookup.PositionCursor;
import com.intellij.openapi.graph.base.DataProvider;
import com.intellij.openapi.graph.base.GraphEvent;
import com.intellij.openapi.graph.base.GraphListener;
import com.intellij.openapi.graph.impl.base.EdgeCursorImpl;
import com.intellij.openapi.graph.impl.base.EdgeImpl;
import com.intellij.openapi.graph.impl.base.EdgeListImpl;
import com.intellij.openapi.graph.impl.base.EdgeMapImpl;
import com.intellij.openapi.graph.impl.base.GraphEventImpl;
import com.intellij.openapi.graph.impl.base.GraphImpl;
import com.intellij.openapi.graph.impl.base.GraphInterfaceImpl;
import com.intellij.openapi.graph.impl.base.ListCellImpl;
import com.intellij.openapi.graph.impl.base.NodeCursorImpl;
import com.intellij.openapi.graph.impl.base.NodeImpl;
import com.intellij.openapi.graph.impl.base.NodeListImpl;
import com.intellij.openapi.graph.impl.base.NodeMapImpl;
import com.intellij.openapi.graph.impl.base.WrongGraphStructureImpl;
import com.intellij.openapi.graph.impl.base.YCursorImpl;
import com.intellij.openapi.graph.impl.geom.YDimensionImpl;
import com.intellij.openapi.graph.impl.geom.YPointImpl;
import com.intellij.openapi.graph.impl.geom.YPointPathImpl;
import com.intellij.openapi.graph.impl.geom.YRectangleImpl;
import com.intellij.openapi.graph.impl.layout.DefaultLayoutGraphImpl;
import com.intellij.openapi.graph.impl.layout.EdgeLabelLayoutImpl;
import com.intellij.openapi.graph.impl.layout.EdgeLayoutImpl;
import com.intellij.openapi.graph.impl.layout.LabelCandidateImpl;
import com.intellij.openapi.graph.impl.layout.LabelLayoutTranslatorImpl;
import com.intellij.openapi.graph.impl.layout.LabelRankingImpl;
import com.intellij.openapi.graph.impl.layout.LayoutGraphCopyFactoryImpl;
import com.intellij.openapi.graph.impl.layout.LayoutGraphWriterImpl;
import com.intellij.openapi.graph.impl.layout.LayoutMultiplexerImpl;
import com.intellij.openapi.graph.impl.layout.LayoutOrientationImpl;
import com.intellij.openapi.graph.impl.layout.LayoutStageImpl;
import com.intellij.openapi.graph.impl.layout.LayoutToolImpl;
import com.intellij.openapi.graph.impl.layout.LayouterImpl;
import com.intellij.openapi.graph.impl.layout.MinNodeSizeStageImpl;
import com.intellij.openapi.graph.impl.layout.NodeHaloImpl;
import com.intellij.openapi.graph.impl.layout.NodeLabelCandidateImpl;
import com.intellij.openapi.graph.impl.layout.NodeLabelLayoutImpl;
import com.intellij.openapi.graph.impl.layout.NodeLayoutImpl;
import com.intellij.openapi.graph.impl.util.GraphCopierImpl;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.Layouter;
import engine.geom.NodeBox;
import engine.geom.PointPathBox;
import engine.layout.CoreEdgeLabelLayout;
import engine.layout.CoreEdgeLayout;
import engine.layout.CoreHierarchicGraphCopyFactory;
import engine.layout.CoreLabelCandidate;
import engine.layout.CoreLabelLayoutTranslator;
import engine.layout.CoreLabelRanking;
import engine.layout.CoreLayoutGraphCopyFactory;
import engine.layout.CoreLayoutGraphWriter;
import engine.layout.CoreLayoutMultiplexer;
import engine.layout.CoreLayoutOrientation;
import engine.layout.CoreLayoutStage;
import engine.layout.CoreLayoutTool;
import engine.layout.CoreLayouter;
import engine.layout.CoreMinNodeSizeStage;
import engine.layout.CoreNodeHalo;
import engine.layout.CoreNodeLabelCandidate;
import engine.layout.CoreNodeLabelLayout;
import engine.layout.CoreNodeLayout;
import engine.layout.OrthogonalGraph;
import graphlib.base.EdgeDataMap;
import graphlib.base.NodeMap;
import graphlib.geom.BoxRect;
import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base of every API wrapper: it keeps the core object, the "delegee", that the wrapper forwards
 * each call to, and maps core objects to wrappers and back. Which core class each wrapper class
 * wraps is the table WRAPPERS, most specific core class first: GraphBuilder by GraphImpl,
 * GraphCollection by GraphInterfaceImpl, GraphNode by NodeImpl, GraphEdge by EdgeImpl,
 * NodeCursor2 by NodeCursorImpl, EdgeCursor2 by EdgeCursorImpl, PositionCursor by YCursorImpl,
 * ChainNode by ListCellImpl, NodeList2 by NodeListImpl, EntryList by EdgeListImpl, DeferredSet by
 * YListImpl, NodeMap by NodeMapImpl, EdgeDataMap by EdgeMapImpl, InvalidPositionException by
 * WrongGraphStructureImpl, GraphEvent by GraphEventImpl and EdgeFactory by
 * GraphCopierImpl.CopyFactoryImpl; then the layout graph, layouters, label and copy-factory cores
 * of impl.layout and the geometry of impl.geom. One core object has one wrapper of each kind, and wrappers are
 * equal when their delegees are the same object.
 */
public class GraphBase
{
  /**
   * wrap scans these rows top to bottom and takes the first row that fits. A row fits when the
   * object is an instance of its core class and its wrapper class is assignable to the requested
   * API type, so row order settles ties. PositionCursor has two rows. Asked for as a type
   * YCursorImpl implements, a cursor gets a YCursorImpl; asked for as a type only FaceCursorImpl
   * fits, it passes the first row by and gets a FaceCursorImpl. With api Object every wrapper
   * fits, so the first row matching the core class alone wins.
   */
  private static final Class<?>[][] WRAPPERS = {
    {NodeList2.class, NodeListImpl.class},
    {EntryList.class, EdgeListImpl.class},
    {DeferredSet.class, com.intellij.openapi.graph.impl.base.YListImpl.class},
    {app.graphview.GraphContext.class, com.intellij.openapi.graph.impl.view.Graph2DImpl.class},
    {app.graphview.ConfigurablePainter.class, com.intellij.openapi.graph.impl.view.NodeRealizerImpl.class},
    {app.graphview.ColorAnimator.class, com.intellij.openapi.graph.impl.view.EdgeRealizerImpl.class},
    {app.graphview.PathPoint.class, com.intellij.openapi.graph.impl.view.BendImpl.class},
    {app.graphview.TextItem.class, com.intellij.openapi.graph.impl.view.YLabelImpl.class},
    {app.graphview.PortModel.class, com.intellij.openapi.graph.impl.view.NodePortImpl.class},
    {app.graphview.HitInfoDelegate.class, com.intellij.openapi.graph.impl.view.HitInfoImpl.class},
    {app.graphview.StateSource.class, com.intellij.openapi.graph.impl.view.MouseInputEditorImpl.class},
    {app.graphview.LayoutFactory.class, com.intellij.openapi.graph.impl.view.MouseInputEditorProviderImpl.class},
    {app.graphview.ContentRenderer.class, com.intellij.openapi.graph.impl.view.Graph2DViewImpl.class},
    {app.graphview.DocumentView.class, com.intellij.openapi.graph.impl.view.ViewImpl.class},
    {app.graph.view.GraphOwner.class, com.intellij.openapi.graph.impl.view.HierarchyManagerImpl.class},
    {app.graphview.RealizerBackup.class, com.intellij.openapi.graph.impl.view.Graph2DImpl.BackupRealizersHandlerImpl.class},
    {app.graphview.GraphContext.BendCursor.class, com.intellij.openapi.graph.impl.view.BendCursorImpl.class},
    {OrthogonalGraph.class, DefaultLayoutGraphImpl.class},
    {GraphBuilder.class, GraphImpl.class},
    {GraphCollection.class, GraphInterfaceImpl.class},
    {GraphNode.class, NodeImpl.class},
    {GraphEdge.class, EdgeImpl.class},
    {NodeCursor2.class, NodeCursorImpl.class},
    {EdgeCursor2.class, EdgeCursorImpl.class},
    {PositionCursor.class, YCursorImpl.class},
    {ChainNode.class, ListCellImpl.class},
    {EdgeDataMap.class, EdgeMapImpl.class},
    {NodeMap.class, NodeMapImpl.class},
    {InvalidPositionException.class, WrongGraphStructureImpl.class},
    {app.lookup.GraphEvent.class, GraphEventImpl.class},
    {CoreHierarchicGraphCopyFactory.class, LayoutGraphCopyFactoryImpl.HierarchicGraphCopyFactoryImpl.class},
    {CoreLayoutGraphCopyFactory.class, LayoutGraphCopyFactoryImpl.class},
    {EdgeFactory.class, GraphCopierImpl.CopyFactoryImpl.class},
    {CoreLabelLayoutTranslator.class, LabelLayoutTranslatorImpl.class},
    {CoreLayoutMultiplexer.class, LayoutMultiplexerImpl.class},
    {CoreMinNodeSizeStage.class, MinNodeSizeStageImpl.class},
    {CoreLayoutStage.class, LayoutStageImpl.class},
    {CoreLayouter.class, LayouterImpl.class},
    {CoreNodeLabelCandidate.class, NodeLabelCandidateImpl.class},
    {CoreLabelCandidate.class, LabelCandidateImpl.class},
    {CoreLabelRanking.class, LabelRankingImpl.class},
    {CoreLayoutGraphWriter.class, LayoutGraphWriterImpl.class},
    {CoreNodeHalo.class, NodeHaloImpl.class},
    {CoreLayoutOrientation.class, LayoutOrientationImpl.class},
    {CoreLayoutTool.class, LayoutToolImpl.class},
    {CoreNodeLayout.class, NodeLayoutImpl.class},
    {CoreEdgeLayout.class, EdgeLayoutImpl.class},
    {CoreNodeLabelLayout.class, NodeLabelLayoutImpl.class},
    {CoreEdgeLabelLayout.class, EdgeLabelLayoutImpl.class},
    {PortPlacement.class, YPointImpl.class},
    {NodeBox.class, YDimensionImpl.class},
    {PointPathBox.class, YPointPathImpl.class},
    {BoxRect.class, YRectangleImpl.class},
    {app.layout.hierarchic.incremental.ItemFactoryDelegate.class, com.intellij.openapi.graph.impl.layout.hierarchic.incremental.ItemFactoryImpl.class},
    {app.layout.hierarchic.incremental.LayersDelegate.class, com.intellij.openapi.graph.impl.layout.hierarchic.incremental.LayersImpl.class},
    {app.layout.hierarchic.incremental.LayerDelegate.class, com.intellij.openapi.graph.impl.layout.hierarchic.incremental.LayerImpl.class},
    {app.layout.hierarchic.incremental.LayerConstraintFactoryDelegate.class, com.intellij.openapi.graph.impl.layout.hierarchic.incremental.LayerConstraintFactoryImpl.class},
    {app.layout.hierarchic.incremental.LayerConstraintDelegate.class, com.intellij.openapi.graph.impl.layout.hierarchic.incremental.LayerConstraintImpl.class},
    {app.layout.hierarchic.incremental.LayererDelegate.class, com.intellij.openapi.graph.impl.layout.hierarchic.incremental.LayererImpl.class},
    {app.layout.hierarchic.incremental.LayeredComponentsMergerDelegate.class, com.intellij.openapi.graph.impl.layout.hierarchic.incremental.LayeredComponentsMergerImpl.class},
    {app.layout.hierarchic.incremental.LayoutDataProviderDelegate.class, com.intellij.openapi.graph.impl.layout.hierarchic.incremental.LayoutDataProviderImpl.class},
    {app.layout.hierarchic.incremental.NodeDataDelegate.class, com.intellij.openapi.graph.impl.layout.hierarchic.incremental.NodeDataImpl.class},
    {app.layout.hierarchic.incremental.EdgeDataDelegate.class, com.intellij.openapi.graph.impl.layout.hierarchic.incremental.EdgeDataImpl.class},
    {app.layout.hierarchic.incremental.SwimLaneDescriptorDelegate.class, com.intellij.openapi.graph.impl.layout.hierarchic.incremental.SwimLaneDescriptorImpl.class},
    {app.layout.PortConstraintDelegate.class, com.intellij.openapi.graph.impl.layout.PortConstraintImpl.class},
    {app.layout.grid.RowDescriptorDelegate.class, com.intellij.openapi.graph.impl.layout.grid.RowDescriptorImpl.class},
    {graphcore.layout.planar.PlanarInfo.class, com.intellij.openapi.graph.impl.layout.planar.PlanarInformationImpl.class},
    {graphcore.layout.planar.PlanarSimpleInfo.class, com.intellij.openapi.graph.impl.layout.planar.SimplePlanarInformationImpl.class},
    {graphcore.layout.planar.PlanarFace.class, com.intellij.openapi.graph.impl.layout.planar.FaceImpl.class},
    {PositionCursor.class, com.intellij.openapi.graph.impl.layout.planar.FaceCursorImpl.class},
    {graphcore.layout.planar.PlanarFaceMap.class, com.intellij.openapi.graph.impl.layout.planar.FaceMapImpl.class},
    {graphcore.layout.planar.PlanarSubdivisionHandler.class, com.intellij.openapi.graph.impl.layout.planar.SubdivisionHandlerImpl.class},
    {graphcore.layout.planar.PlanarityTester.class, com.intellij.openapi.graph.impl.layout.planar.PlanarityTestImpl.class},
    {graphcore.layout.planar.PlanarizationWrapper.class, com.intellij.openapi.graph.impl.layout.planar.PlanarityTestWrapperImpl.class},
    {graphcore.layout.planar.EdgeRouter.class, com.intellij.openapi.graph.impl.layout.planar.SimpleEdgeRouterImpl.class},
    {graphcore.layout.planar.PlanarDSP.class, com.intellij.openapi.graph.impl.layout.planar.IntDSPImpl.class},
    {graphcore.layout.planar.PlanarMultipleEdges.class, com.intellij.openapi.graph.impl.layout.planar.MultipleEdgesToolImpl.class},
    {graphcore.layout.planar.SelfLoopHelper.class, com.intellij.openapi.graph.impl.layout.planar.SelfLoopToolImpl.class},
    {graphcore.layout.planar.OverlapMISAlgorithm.class, com.intellij.openapi.graph.impl.layout.planar.OverlapGraphMISImpl.class},
    {graphcore.layout.planar.PlanarVertexOrder.class, com.intellij.openapi.graph.impl.layout.planar.VertexOrderImpl.class},
    {app.graphview.ModelViewManagerDelegate.class, com.intellij.openapi.graph.impl.view.ModelViewManagerImpl.class},
    {app.graphview.ViewFilterDelegate.class, com.intellij.openapi.graph.impl.view.ModelViewManagerImpl.FilterImpl.class},
    {app.graphview.NeighborhoodDelegate.class, com.intellij.openapi.graph.impl.view.LocalViewCreatorImpl.NeighborhoodImpl.class},
    {app.graphview.EdgeGroupDelegate.class, com.intellij.openapi.graph.impl.view.LocalViewCreatorImpl.EdgeGroupImpl.class},
    {app.graphview.SourceAndTargetDelegate.class, com.intellij.openapi.graph.impl.view.LocalViewCreatorImpl.SourceAndTargetImpl.class},
    {app.graphview.FolderContentsDelegate.class, com.intellij.openapi.graph.impl.view.LocalViewCreatorImpl.FolderContentsImpl.class},
    {app.graphview.AncestorGroupsDelegate.class, com.intellij.openapi.graph.impl.view.LocalViewCreatorImpl.AncestorGroupsImpl.class},
    {app.graphview.CommonParentGroupDelegate.class, com.intellij.openapi.graph.impl.view.LocalViewCreatorImpl.CommonParentGroupImpl.class},
    {app.graphview.ViewModeDelegate.class, com.intellij.openapi.graph.impl.view.ViewModeImpl.class},
  };

  /**
   * Core object to its latest wrapper, and caller-made API object to the core adapter made for it
   * and back. Values are weak, since a wrapper or an adapter holds its key.
   */
  private static final Map<Object, WeakReference<Object>> WRAPPED = new WeakHashMap<>();
  /**
   * All three maps are read and written only inside synchronized (WRAPPED), since WeakHashMap is
   * not thread-safe; lookup takes that same lock even when it reads ADAPTED or ORIGINALS.
   */
  private static final Map<Object, WeakReference<Object>> ADAPTED = new WeakHashMap<>();
  /**
   * The reverse of ADAPTED, checked first by wrap, so an adapter coming back from the core turns
   * into the caller's own object rather than some new wrapper.
   */
  private static final Map<Object, WeakReference<Object>> ORIGINALS = new WeakHashMap<>();

  /**
   * Never reassigned; unwrap returns it, and equals and hashCode go by its identity alone.
   */
  private final Object delegee;

  /**
   * Every wrapper registers itself, so a later wrap of the same core object reuses it. The put
   * replaces any earlier wrapper of that object. The weak value lets the wrapper be collected,
   * after which wrap builds a new one that still equals the old by delegee.
   */
  public GraphBase(Object delegee){
    this.delegee = delegee;
    synchronized (WRAPPED){
      WRAPPED.put(delegee, new WeakReference<>(this));
    }
  }

  /**
   * Reads any of the three maps under the shared lock; the result is null both when the key is
   * absent and when its weakly held value has been collected.
   */
  private static Object lookup(Map<Object, WeakReference<Object>> map, Object key){
    synchronized (WRAPPED){
      WeakReference<Object> value = map.get(key);
      return value == null ? null : value.get();
    }
  }

  /**
   * The API object for a core object: null stays null, an array is wrapped element by element,
   * and an object of no wrapped core class comes back as it is.
   */
  public static Object wrap(Object core, Class api){
    // An object that is already a wrapper comes back as it is, whatever api is asked for.
    if (core == null || core instanceof GraphBase){
      return core;
    }
    // Here api must be an array type and core an Object array; a primitive array fails the cast
    // with ClassCastException. The result has the API component type, so each element must wrap to
    // an instance of it or the store throws ArrayStoreException. Null elements stay null. Example:
    // a GraphEdge[] of three with api Edge[] gives an Edge[3] holding three wrapped edges.
    if (api.isArray()){
      Object[] cores = (Object[]) core;
      Object[] wrapped = (Object[]) Array.newInstance(api.getComponentType(), cores.length);
      for (int i = 0; i < cores.length; i++){
        wrapped[i] = wrap(cores[i], api.getComponentType());
      }
      return wrapped;
    }
    // ORIGINALS goes first so that the caller gets back the very object it once passed to unwrap.
    Object known = lookup(ORIGINALS, core);
    if (known == null){
      known = lookup(WRAPPED, core);
    }
    // A cached object counts only when it is an instance of api. A missing or collected entry, or
    // a wrapper of another kind, falls through to building a new wrapper. With api Object any
    // cached object is returned, whatever its kind.
    if (api.isInstance(known)){
      return known;
    }
    for (Class<?>[] row : WRAPPERS){
      if (row[0].isInstance(core) && api.isAssignableFrom(row[1])){
        try{
          // Only public constructors are listed, and the first one with a single parameter that
          // accepts core is used. A row with no such constructor does not end the scan; later rows
          // are still tried.
          for (Constructor<?> constructor : row[1].getConstructors()){
            if (constructor.getParameterCount() == 1 && constructor.getParameterTypes()[0].isInstance(core)){
              return constructor.newInstance(core);
            }
          }
        }
        catch (ReflectiveOperationException e){
          // A constructor that throws arrives here as InvocationTargetException, itself a
          // ReflectiveOperationException, and leaves as an unchecked IllegalStateException.
          throw new IllegalStateException(e);
        }
      }
    }
    // When no row fits, the core object itself comes back, so the result need not be an instance
    // of api and a caller's cast to it can fail with ClassCastException.
    return core;
  }

  /**
   * The core object for an API object: a wrapper gives its delegee, an array is unwrapped element
   * by element, and a listener, data provider, layouter or copy factory that the caller implemented
   * gets one core adapter; a layouter gets it also when unwrapped to Object, and a view graph's
   * selection or graph listener also though it is already a core listener.
   */
  public static Object unwrap(Object api, Class core){
    // A wrapper yields its delegee whatever core class was asked for; no adapter is made or
    // cached.
    if (api instanceof GraphBase){
      return ((GraphBase) api).delegee;
    }
    // Without this step every layouter is an Object, and the instance check below would hand it
    // back unchanged. As CoreLayouter it gets a core adapter instead, as happens to a layouter
    // returned from a caller's DataProvider get.
    if (api instanceof Layouter && core == Object.class){
      core = CoreLayouter.class;
    }
    // When such a listener already is the requested core listener type, the instance check alone
    // would pass it through. The flag forces an adapter, which hands the listener wrapped event
    // sources and values.
    boolean viewListener = api instanceof com.intellij.openapi.graph.view.Graph2DSelectionListener && core == javax.swing.event.ChangeListener.class
      || api instanceof com.intellij.openapi.graph.view.Graph2DListener && core == java.beans.PropertyChangeListener.class;
    // null stays null; any other object already of the core class, such as a String key or a boxed
    // number, passes through untouched.
    if (api == null || core.isInstance(api) && !viewListener){
      return api;
    }
    // Mirrors the array case in wrap: core must be an array class and api an Object array, and
    // each element is unwrapped to the component type.
    if (core.isArray()){
      Object[] apis = (Object[]) api;
      Object[] unwrapped = (Object[]) Array.newInstance(core.getComponentType(), apis.length);
      for (int i = 0; i < apis.length; i++){
        unwrapped[i] = unwrap(apis[i], core.getComponentType());
      }
      return unwrapped;
    }
    // The cache is keyed by the API object alone, so repeated unwraps of one listener give the
    // same core object. It also means one object unwrapped for two different core classes gets the
    // first adapter both times.
    Object adapter = lookup(ADAPTED, api);
    if (adapter == null){
      adapter = adapt(api, core);
      synchronized (WRAPPED){
        // Both directions are stored under one hold of the lock, so a later wrap of the adapter
        // returns the caller's object. When adapt throws, nothing is stored, and the next call
        // tries again.
        ADAPTED.put(api, new WeakReference<>(adapter));
        ORIGINALS.put(adapter, new WeakReference<>(api));
      }
    }
    return adapter;
  }

  private static Object adapt(Object api, Class core){
    // Branches are tried in order, each matching on both the API interface and the requested core
    // class, except the Mouse2DEventImpl branch, which ignores core. Whatever neither these
    // branches nor adaptView take ends in ClassCastException.
    if (api instanceof GraphListener && core == app.lookup.GraphListener.class){
      GraphListener listener = (GraphListener) api;
      // Each core event is wrapped before the caller's listener sees it, through the table's
      // GraphEventImpl row or a cached wrapper; an event that wraps to no GraphEvent fails the
      // cast.
      return (app.lookup.GraphListener) event -> listener.onGraphEvent((GraphEvent) wrap(event, GraphEvent.class));
    }
    if (api instanceof DataProvider && core == BooleanMap.class){
      DataProvider provider = (DataProvider) api;
      // Keys cross as API objects, wrapped with api Object, so the cache or the first matching row
      // decides their type. The result of get is unwrapped to Object: a wrapper gives its core
      // object, a layouter gets a core adapter, and a plain value such as the Integer 5 passes
      // unchanged. The int, double and boolean answers need no conversion.
      return new BooleanMap(){
        public Object get(Object key){
          return unwrap(provider.get(wrap(key, Object.class)), Object.class);
        }
        public int getInt(Object key){
          return provider.getInt(wrap(key, Object.class));
        }
        public double getDouble(Object key){
          return provider.getDouble(wrap(key, Object.class));
        }
        public boolean getBool(Object key){
          return provider.getBool(wrap(key, Object.class));
        }
      };
    }
    if (api instanceof Layouter && core == CoreLayouter.class){
      Layouter layouter = (Layouter) api;
      // The core graph reaches the caller's layouter as a LayoutGraph, through the table or a
      // cached wrapper. canLayout and doLayout each wrap again, reusing that wrapper while it is
      // still alive.
      return new CoreLayouter(){
        public boolean canLayout(OrthogonalGraph graph){
          return layouter.canLayout((LayoutGraph) wrap(graph, LayoutGraph.class));
        }
        public void doLayout(OrthogonalGraph graph){
          layouter.doLayout((LayoutGraph) wrap(graph, LayoutGraph.class));
        }
      };
    }
    if (api instanceof com.intellij.openapi.graph.util.GraphCopier.CopyFactory && core == EdgeFactory.class){
      com.intellij.openapi.graph.util.GraphCopier.CopyFactory factory = (com.intellij.openapi.graph.util.GraphCopier.CopyFactory) api;
      // Every node, edge and graph the core passes is wrapped for the caller's factory, and each
      // result is unwrapped back, so a factory that returns API wrappers yields their delegees to
      // the core.
      return new EdgeFactory(){
        public GraphNode createNode(GraphBuilder owner, GraphNode node){
          return (GraphNode) unwrap(factory.copyNode((com.intellij.openapi.graph.base.Graph) wrap(owner, com.intellij.openapi.graph.base.Graph.class),
            (com.intellij.openapi.graph.base.Node) wrap(node, com.intellij.openapi.graph.base.Node.class)), GraphNode.class);
        }
        public GraphEdge createEdge(GraphBuilder owner, GraphNode source, GraphNode target, GraphEdge edge){
          return (GraphEdge) unwrap(factory.copyEdge((com.intellij.openapi.graph.base.Graph) wrap(owner, com.intellij.openapi.graph.base.Graph.class),
            (com.intellij.openapi.graph.base.Node) wrap(source, com.intellij.openapi.graph.base.Node.class),
            (com.intellij.openapi.graph.base.Node) wrap(target, com.intellij.openapi.graph.base.Node.class),
            (com.intellij.openapi.graph.base.Edge) wrap(edge, com.intellij.openapi.graph.base.Edge.class)), GraphEdge.class);
        }
        public GraphBuilder createBuilder(){
          return (GraphBuilder) unwrap(factory.createGraph(), GraphBuilder.class);
        }
        // The two-argument copyInto goes to preCopyGraphData, and the four-argument one goes to
        // postCopyGraphData.
        public void copyInto(GraphBuilder source, GraphBuilder target){
          factory.preCopyGraphData((com.intellij.openapi.graph.base.Graph) wrap(source, com.intellij.openapi.graph.base.Graph.class),
            (com.intellij.openapi.graph.base.Graph) wrap(target, com.intellij.openapi.graph.base.Graph.class));
        }
        public void copyInto(GraphBuilder source, GraphBuilder target, Map nodes, Map edges){
          // The core's original-to-copy maps are rebuilt with wrapped keys and values. These
          // HashMaps use GraphBase equals and hashCode, so the caller can look a node up with any
          // wrapper of the same core node, not only the one stored.
          Map<Object, Object> apiNodes = new java.util.HashMap<>(), apiEdges = new java.util.HashMap<>();
          nodes.forEach((node, copy) -> apiNodes.put(wrap(node, Object.class), wrap(copy, Object.class)));
          edges.forEach((edge, copy) -> apiEdges.put(wrap(edge, Object.class), wrap(copy, Object.class)));
          factory.postCopyGraphData((com.intellij.openapi.graph.base.Graph) wrap(source, com.intellij.openapi.graph.base.Graph.class),
            (com.intellij.openapi.graph.base.Graph) wrap(target, com.intellij.openapi.graph.base.Graph.class), apiNodes, apiEdges);
        }
      };
    }
    if (api instanceof com.intellij.openapi.graph.layout.planar.SubdivisionHandler && core == graphcore.layout.planar.PlanarSubdivisionHandler.class){
      com.intellij.openapi.graph.layout.planar.SubdivisionHandler handler = (com.intellij.openapi.graph.layout.planar.SubdivisionHandler) api;
      return new graphcore.layout.planar.PlanarSubdivisionHandler(){
        // type.cast turns a result of the wrong kind into a ClassCastException naming the expected
        // type; edge and face arrays are wrapped element by element into Edge[] and Face[].
        private <T> T api(Object core, Class<T> type){
          return type.cast(wrap(core, type));
        }
        public void subdivide(GraphEdge edge, GraphEdge[] pieces){
          handler.subdivide(api(edge, com.intellij.openapi.graph.base.Edge.class), api(pieces, com.intellij.openapi.graph.base.Edge[].class));
        }
        public void unsubdivide(GraphEdge[] pieces, GraphEdge edge){
          handler.unsubdivide(api(pieces, com.intellij.openapi.graph.base.Edge[].class), api(edge, com.intellij.openapi.graph.base.Edge.class));
        }
        public void splitFace(GraphEdge edge, graphcore.layout.planar.PlanarFace[] oldFaces, graphcore.layout.planar.PlanarFace[] newFaces){
          handler.splitFace(api(edge, com.intellij.openapi.graph.base.Edge.class), api(oldFaces, com.intellij.openapi.graph.layout.planar.Face[].class), api(newFaces, com.intellij.openapi.graph.layout.planar.Face[].class));
        }
        public void unsplitFace(GraphEdge edge, graphcore.layout.planar.PlanarFace[] oldFaces, graphcore.layout.planar.PlanarFace[] newFaces){
          handler.unsplitFace(api(edge, com.intellij.openapi.graph.base.Edge.class), api(oldFaces, com.intellij.openapi.graph.layout.planar.Face[].class), api(newFaces, com.intellij.openapi.graph.layout.planar.Face[].class));
        }
      };
    }
    if (api instanceof com.intellij.openapi.graph.view.ModelViewManager.Filter && core == app.graphview.ViewFilterDelegate.class){
      return viewFilter((com.intellij.openapi.graph.view.ModelViewManager.Filter) api);
    }
    // This branch applies for any requested core class: the API event gives back the core event it
    // holds. unwrap then caches that pair like an adapter, so a later wrap of the core event
    // returns this same API event.
    if (api instanceof com.intellij.openapi.graph.impl.view.Mouse2DEventImpl){
      return ((com.intellij.openapi.graph.impl.view.Mouse2DEventImpl) api).getDelegee();
    }
    Object viewAdapter = adaptView(api, core);
    if (viewAdapter != null){
      return viewAdapter;
    }
    // Thrown with nothing cached. This is also where a caller's result that is neither a wrapper
    // nor of the core type ends, for example a non-wrapper node returned by a copy factory.
    throw new ClassCastException(api.getClass().getName() + " has no core form " + core.getName());
  }

  /**
   * Equality goes by the identity of delegees, not of wrappers. Two wrappers of one core object
   * are equal even when they are of different kinds, such as a YCursorImpl and a FaceCursorImpl
   * over one PositionCursor.
   */
  @Override
  public boolean equals(Object other){
    return other instanceof GraphBase && ((GraphBase) other).delegee == delegee;
  }

  /**
   * The identity hash of the delegee agrees with equals, since equal wrappers share that one
   * object; the delegee's own hashCode is never consulted.
   */
  @Override
  public int hashCode(){
    return System.identityHashCode(delegee);
  }

  /**
   * A caller's own view filter as the core's, asked about API nodes and edges.
   */
  private static app.graphview.ViewFilterDelegate viewFilter(com.intellij.openapi.graph.view.ModelViewManager.Filter filter){
    // Each question wraps the core node or edge with api Object, so the cached wrapper or the
    // first table row matching its core class decides the type. The cast to Node or Edge needs
    // that type to fit, and the filter's answers return unchanged.
    return new app.graphview.ViewFilterDelegate(){
      public boolean acceptInsertion(GraphNode node){
        return filter.acceptInsertion((com.intellij.openapi.graph.base.Node) wrap(node, Object.class));
      }
      public boolean acceptInsertion(GraphEdge edge){
        return filter.acceptInsertion((com.intellij.openapi.graph.base.Edge) wrap(edge, Object.class));
      }
      public boolean acceptRemoval(GraphNode node){
        return filter.acceptRemoval((com.intellij.openapi.graph.base.Node) wrap(node, Object.class));
      }
      public boolean acceptRemoval(GraphEdge edge){
        return filter.acceptRemoval((com.intellij.openapi.graph.base.Edge) wrap(edge, Object.class));
      }
      public boolean acceptRetention(GraphNode node){
        return filter.acceptRetention((com.intellij.openapi.graph.base.Node) wrap(node, Object.class));
      }
      public boolean acceptRetention(GraphEdge edge){
        return filter.acceptRetention((com.intellij.openapi.graph.base.Edge) wrap(edge, Object.class));
      }
    };
  }

  /**
   * Core adapters of a caller's selection listener, graph listener, view, drawable and backup
   * handler for a view graph; null for anything else. A listener hears the event's objects wrapped.
   */
  private static Object adaptView(Object api, Class core){
    // The new ChangeEvent carries the wrapped source, so the caller sees an API object where the
    // core fired with its own; a source of no wrapped class stays as it is.
    if (api instanceof com.intellij.openapi.graph.view.Graph2DSelectionListener && core == javax.swing.event.ChangeListener.class){
      javax.swing.event.ChangeListener listener = (javax.swing.event.ChangeListener) api;
      return (javax.swing.event.ChangeListener) event -> listener.stateChanged(new javax.swing.event.ChangeEvent(wrap(event.getSource(), Object.class)));
    }
    if (api instanceof com.intellij.openapi.graph.view.Graph2DListener && core == java.beans.PropertyChangeListener.class){
      java.beans.PropertyChangeListener listener = (java.beans.PropertyChangeListener) api;
      // Source, old value and new value are each wrapped and the property name is kept, so a value
      // of no wrapped class, such as a String or null, arrives unchanged.
      return (java.beans.PropertyChangeListener) event -> listener.propertyChange(new java.beans.PropertyChangeEvent(wrap(event.getSource(), Object.class),
        event.getPropertyName(), wrap(event.getOldValue(), Object.class), wrap(event.getNewValue(), Object.class)));
    }
    if (api instanceof com.intellij.openapi.graph.view.View && core == app.graphview.DocumentView.class){
      com.intellij.openapi.graph.view.View view = (com.intellij.openapi.graph.view.View) api;
      // View calls need no conversion: each update and fitContent call goes straight to the
      // caller's view.
      return new app.graphview.DocumentView(){
        public void updateView(){
          view.updateView();
        }
        public void updateView(double x, double y, double width, double height){
          view.updateView(x, y, width, height);
        }
        public void fitContent(){
          view.fitContent();
        }
      };
    }
    if (api instanceof com.intellij.openapi.graph.view.Drawable && core == app.graphview.Paintable.class){
      com.intellij.openapi.graph.view.Drawable drawable = (com.intellij.openapi.graph.view.Drawable) api;
      // Painting and bounds use AWT types on both sides, so nothing is wrapped.
      return new app.graphview.Paintable(){
        public void paint(java.awt.Graphics2D graphics){
          drawable.paint(graphics);
        }
        public java.awt.Rectangle getBounds(){
          return drawable.getBounds();
        }
      };
    }
    if (api instanceof com.intellij.openapi.graph.view.Graph2D.BackupRealizersHandler && core == app.graphview.RealizerBackup.class){
      com.intellij.openapi.graph.view.Graph2D.BackupRealizersHandler handler = (com.intellij.openapi.graph.view.Graph2D.BackupRealizersHandler) api;
      // The core graph is handed over as a Graph2D and its cursor as an EdgeCursor or NodeCursor,
      // through the table's GraphContext and cursor rows or a cached wrapper.
      return new app.graphview.RealizerBackup(){
        public void backupRealizers(app.graphview.GraphContext graph, EdgeCursor2 edges){
          handler.backupRealizers((com.intellij.openapi.graph.view.Graph2D) wrap(graph, com.intellij.openapi.graph.view.Graph2D.class), (com.intellij.openapi.graph.base.EdgeCursor) wrap(edges, com.intellij.openapi.graph.base.EdgeCursor.class));
        }
        public void backupRealizers(app.graphview.GraphContext graph, NodeCursor2 nodes){
          handler.backupRealizers((com.intellij.openapi.graph.view.Graph2D) wrap(graph, com.intellij.openapi.graph.view.Graph2D.class), (com.intellij.openapi.graph.base.NodeCursor) wrap(nodes, com.intellij.openapi.graph.base.NodeCursor.class));
        }
      };
    }
    // null tells adapt that no view adapter fits, and adapt then throws ClassCastException.
    return null;
  }
}
