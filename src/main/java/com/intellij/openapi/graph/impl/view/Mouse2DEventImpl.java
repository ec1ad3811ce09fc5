/*
 * Presents a Mouse2DEventDelegate as a public Mouse2DEvent, reading coordinates, button, modifiers
 * and timing from the delegate on demand. Only the event source is copied into the superclass,
 * once, at construction.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.Mouse2DEvent;

import app.graphview.Mouse2DEventDelegate;

public class Mouse2DEventImpl extends Mouse2DEvent {
  private final Mouse2DEventDelegate _delegee;

  public Mouse2DEventImpl(final Mouse2DEventDelegate delegee) {
    // The delegate is dereferenced before being stored, so a null delegate fails here with a
    // NullPointerException.
    super(delegee.getSource());
    _delegee = delegee;
  }

  public double getX() {
    return _delegee.getX();
  }

  public double getY() {
    return _delegee.getY();
  }

  public int getId() {
    return _delegee.getId();
  }

  public long getWhen() {
    return _delegee.getWhen();
  }

  public int getModifiers() {
    return _delegee.getModifiers();
  }

  public int getButton() {
    return _delegee.getButton();
  }

  public int getClickCount() {
    return _delegee.getClickCount();
  }

  public boolean isPopupTrigger() {
    return _delegee.isPopupTrigger();
  }

  /**
   * Only the dispatcher is wrapped; the other getters return primitives unchanged.
   */
  public Object getDispatcher() {
    return GraphBase.wrap(_delegee.getDispatcher(), Object.class);
  }

  @Override
  public String toString() {
    return _delegee.toString();
  }

  /**
   * The core event.
   */
  public Mouse2DEventDelegate getDelegee() {
    return _delegee;
  }
}
