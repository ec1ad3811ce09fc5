/*
 * Adapts a LayoutFactory to the public MouseInputEditorProvider interface, so asking for a mouse
 * input editor at a point in a view becomes a createLayout call on the delegate.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.Graph2DView;
import com.intellij.openapi.graph.view.HitInfo;
import com.intellij.openapi.graph.view.MouseInputEditor;

import app.graphview.LayoutFactory;

public class MouseInputEditorProviderImpl extends GraphBase implements com.intellij.openapi.graph.view.MouseInputEditorProvider {
  private final LayoutFactory _delegee;

  public MouseInputEditorProviderImpl(final LayoutFactory delegee) {
    super(delegee);
    _delegee = delegee;
  }

  /**
   * The view is unwrapped as ContentRenderer and the hit info as HitInfoDelegate, while x and y
   * pass unchanged; the delegate's result is wrapped as a public MouseInputEditor.
   */
  public MouseInputEditor findMouseInputEditor(final Graph2DView _view, final double _x, final double _y, final HitInfo _hitInfo) {
    return (com.intellij.openapi.graph.view.MouseInputEditor) GraphBase.wrap(_delegee.createLayout((app.graphview.ContentRenderer) GraphBase.unwrap(_view, app.graphview.ContentRenderer.class), _x, _y, (app.graphview.HitInfoDelegate) GraphBase.unwrap(_hitInfo, app.graphview.HitInfoDelegate.class)), com.intellij.openapi.graph.view.MouseInputEditor.class);
  }
}
