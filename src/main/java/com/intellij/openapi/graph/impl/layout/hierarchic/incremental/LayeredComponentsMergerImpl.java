/*
 * Adapts LayeredComponentsMergerDelegate to the public LayeredComponentsMerger through a single
 * merge call. The public LayoutGraph is unwrapped to the engine's OrthogonalGraph, the data
 * provider to LayoutDataProviderDelegate, and both Layers arguments to LayersDelegate. Because
 * layers and cleanupLayers have the same type, the compiler cannot catch a swap, so their order
 * must stay matched to the delegate's parameters.
 */
package com.intellij.openapi.graph.impl.layout.hierarchic.incremental;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.hierarchic.incremental.LayeredComponentsMerger;
import com.intellij.openapi.graph.layout.hierarchic.incremental.Layers;
import com.intellij.openapi.graph.layout.hierarchic.incremental.LayoutDataProvider;

import engine.layout.OrthogonalGraph;
import app.layout.hierarchic.incremental.LayeredComponentsMergerDelegate;
import app.layout.hierarchic.incremental.LayersDelegate;
import app.layout.hierarchic.incremental.LayoutDataProviderDelegate;

public class LayeredComponentsMergerImpl extends GraphBase implements LayeredComponentsMerger {
  private final LayeredComponentsMergerDelegate _delegee;

  public LayeredComponentsMergerImpl(final LayeredComponentsMergerDelegate delegee) {
    super(delegee);
    this._delegee = delegee;
  }

  public void merge(LayoutGraph graph, LayoutDataProvider ldp, Layers layers, Layers cleanupLayers) {
    // Argument order is graph, provider, layers, cleanup layers, which differs from
    // Layerer.assignLayers where the layers come before the provider.
    _delegee.merge((OrthogonalGraph) unwrap(graph, OrthogonalGraph.class), (LayoutDataProviderDelegate) unwrap(ldp, LayoutDataProviderDelegate.class), (LayersDelegate) unwrap(layers, LayersDelegate.class), (LayersDelegate) unwrap(cleanupLayers, LayersDelegate.class));
  }
}
