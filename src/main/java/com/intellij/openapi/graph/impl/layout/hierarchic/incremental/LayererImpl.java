/*
 * Adapts LayererDelegate to the public Layerer. assignLayers unwraps the graph to OrthogonalGraph,
 * the Layers to LayersDelegate and the data provider to LayoutDataProviderDelegate, then passes
 * all three to the delegate in the same order. Nothing is returned, and this adapter keeps no
 * state besides the final delegate.
 */
package com.intellij.openapi.graph.impl.layout.hierarchic.incremental;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.hierarchic.incremental.Layerer;
import com.intellij.openapi.graph.layout.hierarchic.incremental.Layers;
import com.intellij.openapi.graph.layout.hierarchic.incremental.LayoutDataProvider;

import engine.layout.OrthogonalGraph;
import app.layout.hierarchic.incremental.LayererDelegate;
import app.layout.hierarchic.incremental.LayersDelegate;
import app.layout.hierarchic.incremental.LayoutDataProviderDelegate;

public class LayererImpl extends GraphBase implements Layerer {
  private final LayererDelegate _delegee;

  public LayererImpl(final LayererDelegate delegee) {
    super(delegee);
    this._delegee = delegee;
  }

  public void assignLayers(LayoutGraph graph, Layers layers, LayoutDataProvider ldp) {
    _delegee.assignLayers((OrthogonalGraph) unwrap(graph, OrthogonalGraph.class), (LayersDelegate) unwrap(layers, LayersDelegate.class), (LayoutDataProviderDelegate) unwrap(ldp, LayoutDataProviderDelegate.class));
  }
}
