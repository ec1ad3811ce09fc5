/*
 * Adapts a StateSource to the public MouseInputEditor interface: editing-state queries and start
 * and stop calls pass straight through, while mouse events are unwrapped to Mouse2DEventDelegate
 * before the delegate sees them.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.Mouse2DEvent;
import com.intellij.openapi.graph.view.MouseInputEditor;

import javax.swing.event.ChangeListener;

import app.graphview.StateSource;
import app.graphview.Mouse2DEventDelegate;

public class MouseInputEditorImpl extends GraphBase implements MouseInputEditor {
  private final StateSource _delegee;

  public MouseInputEditorImpl(final StateSource delegee) {
    super(delegee);
    _delegee = delegee;
  }

  public boolean isInterestedInEvents() {
    return _delegee.isInterestedInEvents();
  }

  /**
   * The event is unwrapped the same way as in mouse2DEventHappened, and the delegate decides
   * whether it starts editing.
   */
  public boolean startsEditing(final Mouse2DEvent _event) {
    return _delegee.startsEditing((Mouse2DEventDelegate) GraphBase.unwrap(_event, Mouse2DEventDelegate.class));
  }

  public boolean isEditing() {
    return _delegee.isEditing();
  }

  public void startEditing() {
    _delegee.startEditing();
  }

  public void mouse2DEventHappened(final Mouse2DEvent _event) {
    _delegee.mouse2DEventHappened((Mouse2DEventDelegate) GraphBase.unwrap(_event, Mouse2DEventDelegate.class));
  }

  public void stopEditing() {
    _delegee.stopEditing();
  }

  /**
   * Swing change listeners are handed to the delegate without any unwrapping, and removal passes
   * the same object.
   */
  public void addChangeListener(final ChangeListener _listener) {
    _delegee.addChangeListener(_listener);
  }

  public void removeChangeListener(final ChangeListener _listener) {
    _delegee.removeChangeListener(_listener);
  }
}
