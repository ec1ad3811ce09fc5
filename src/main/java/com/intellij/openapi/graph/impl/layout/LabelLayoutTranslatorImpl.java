/*
 * Adapts a core label layout translator to the LabelLayoutTranslator interface by forwarding every
 * call to the delegate passed in at construction. Wrapper arguments such as Layouter and
 * LayoutGraph are first unwrapped through GraphBase to their core types, CoreLayouter and
 * OrthogonalGraph. The core layouter the delegate returns is wrapped back as a Layouter. No flag
 * is stored here: each getter reads the delegate and each setter writes to it, so the delegate's
 * state is the only state.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.LabelLayoutTranslator;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.Layouter;

import engine.layout.CoreLabelLayoutTranslator;
import engine.layout.CoreLayouter;
import engine.layout.OrthogonalGraph;

public class LabelLayoutTranslatorImpl extends GraphBase implements LabelLayoutTranslator
{
  /**
   * Typed as CoreLabelLayoutTranslator so calls need no cast; the same object is also passed to
   * the GraphBase constructor.
   */
  private final CoreLabelLayoutTranslator _delegee;

  public LabelLayoutTranslatorImpl(final CoreLabelLayoutTranslator delegee){
    super(delegee);
    this._delegee = delegee;
  }

  /**
   * Unwraps the Layouter to its CoreLayouter before handing it over, so the delegate only ever
   * receives core types; getCoreLayouter reverses this by wrapping.
   */
  public void setCoreLayouter(Layouter _layouter){
    _delegee.setCoreLayouter((CoreLayouter)GraphBase.unwrap(_layouter, CoreLayouter.class));
  }

  public Layouter getCoreLayouter(){
    return (Layouter) GraphBase.wrap(_delegee.getCoreLayouter(), Layouter.class);
  }

  /**
   * Unwraps the LayoutGraph to its OrthogonalGraph; canLayout below unwraps the same way, so the
   * check and the layout act on the same core graph.
   */
  public void doLayout(LayoutGraph _layoutGraph){
    _delegee.doLayout((OrthogonalGraph)GraphBase.unwrap(_layoutGraph, OrthogonalGraph.class));
  }

  public boolean isAutoFlippingEnabled(){
    return _delegee.isAutoFlippingEnabled();
  }

  public void setAutoFlippingEnabled(boolean _b){
    _delegee.setAutoFlippingEnabled(_b);
  }

  public boolean isResettingNodeLabelOrientation(){
    return _delegee.isResettingNodeLabelOrientation();
  }

  public void setResettingNodeLabelOrientation(boolean _b){
    _delegee.setResettingNodeLabelOrientation(_b);
  }

  public boolean isResettingEdgeLabelOrientation(){
    return _delegee.isResettingEdgeLabelOrientation();
  }

  public void setResettingEdgeLabelOrientation(boolean _b){
    _delegee.setResettingEdgeLabelOrientation(_b);
  }

  public boolean canLayout(LayoutGraph _layoutGraph){
    return _delegee.canLayout((OrthogonalGraph)GraphBase.unwrap(_layoutGraph, OrthogonalGraph.class));
  }

  /**
   * The write-back and translate flag pairs below share one pattern: the getter returns the
   * delegate's current value and the setter replaces it, with no checks or defaults added here.
   */
  public boolean isWriteBackEdgeLabelsEnabled(){
    return _delegee.isWriteBackEdgeLabelsEnabled();
  }

  public void setWriteBackEdgeLabelsEnabled(boolean _b){
    _delegee.setWriteBackEdgeLabelsEnabled(_b);
  }

  public boolean isWriteBackRelativeEdgeLabelLocationEnabled(){
    return _delegee.isWriteBackRelativeEdgeLabelLocationEnabled();
  }

  public void setWriteBackRelativeEdgeLabelLocationEnabled(boolean _b){
    _delegee.setWriteBackRelativeEdgeLabelLocationEnabled(_b);
  }

  public boolean isWriteBackNodeLabelsEnabled(){
    return _delegee.isWriteBackNodeLabelsEnabled();
  }

  public void setWriteBackNodeLabelsEnabled(boolean _b){
    _delegee.setWriteBackNodeLabelsEnabled(_b);
  }

  public boolean isWriteBackRelativeNodeLabelLocationEnabled(){
    return _delegee.isWriteBackRelativeNodeLabelLocationEnabled();
  }

  public void setWriteBackRelativeNodeLabelLocationEnabled(boolean _b){
    _delegee.setWriteBackRelativeNodeLabelLocationEnabled(_b);
  }

  public boolean isTranslateNodeLabelsEnabled(){
    return _delegee.isTranslateNodeLabelsEnabled();
  }

  public void setTranslateNodeLabelsEnabled(boolean _b){
    _delegee.setTranslateNodeLabelsEnabled(_b);
  }

  public boolean isTranslateEdgeLabelsEnabled(){
    return _delegee.isTranslateEdgeLabelsEnabled();
  }

  public void setTranslateEdgeLabelsEnabled(boolean _b){
    _delegee.setTranslateEdgeLabelsEnabled(_b);
  }
}
