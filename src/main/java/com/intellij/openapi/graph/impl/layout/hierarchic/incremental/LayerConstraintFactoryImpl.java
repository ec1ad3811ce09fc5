/*
 * Exposes the delegate's layer-constraint factory through the public LayerConstraintFactory
 * interface. Node and side arguments are typed Object and unwrapped with Object.class, so whatever
 * unwrap returns reaches the delegate without a cast. Int priority and cardinality values pass
 * through unchanged, and each added constraint comes back wrapped and cast to LayerConstraint.
 * getMemento, dispose and removeConstraints forward the call, with only the memento converted on
 * the way out.
 */
package com.intellij.openapi.graph.impl.layout.hierarchic.incremental;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.hierarchic.incremental.LayerConstraint;
import com.intellij.openapi.graph.layout.hierarchic.incremental.LayerConstraintFactory;

import app.layout.hierarchic.incremental.LayerConstraintFactoryDelegate;

public class LayerConstraintFactoryImpl extends GraphBase implements LayerConstraintFactory {
  /**
   * Final typed reference to the same delegate given to GraphBase, used by every method.
   */
  private final LayerConstraintFactoryDelegate _delegee;

  public LayerConstraintFactoryImpl(final LayerConstraintFactoryDelegate delegee) {
    super(delegee);
    this._delegee = delegee;
  }

  public Object getMemento() {
    // The memento is wrapped with Object.class as the target type, so no cast follows and any
    // wrapped object is returned as is.
    return wrap(_delegee.getMemento(), Object.class);
  }

  public void dispose() {
    // This adapter holds no state besides the final delegate, so dispose has nothing local to
    // release and only forwards.
    _delegee.dispose();
  }

  public LayerConstraint addPlaceNodeBelowConstraint(Object node, Object side) {
    // The three addPlaceNodeBelowConstraint overloads map to delegate overloads of the same arity.
    // When priority or cardinality is left out, the delegate chooses the value, since none is
    // supplied here.
    return (com.intellij.openapi.graph.layout.hierarchic.incremental.LayerConstraint) wrap(_delegee.addPlaceNodeBelowConstraint(unwrap(node, Object.class), unwrap(side, Object.class)), com.intellij.openapi.graph.layout.hierarchic.incremental.LayerConstraint.class);
  }

  public LayerConstraint addPlaceNodeBelowConstraint(Object node, Object side, int priority) {
    return (com.intellij.openapi.graph.layout.hierarchic.incremental.LayerConstraint) wrap(_delegee.addPlaceNodeBelowConstraint(unwrap(node, Object.class), unwrap(side, Object.class), priority), com.intellij.openapi.graph.layout.hierarchic.incremental.LayerConstraint.class);
  }

  public LayerConstraint addPlaceNodeBelowConstraint(Object node, Object side, int priority, int cardinality) {
    // priority and cardinality are both ints forwarded in this order, with no range check here.
    return (com.intellij.openapi.graph.layout.hierarchic.incremental.LayerConstraint) wrap(_delegee.addPlaceNodeBelowConstraint(unwrap(node, Object.class), unwrap(side, Object.class), priority, cardinality), com.intellij.openapi.graph.layout.hierarchic.incremental.LayerConstraint.class);
  }

  public LayerConstraint addPlaceNodeAboveConstraint(Object node, Object side) {
    // Mirrors the below-constraint overloads, with the same one-to-one mapping of arities.
    return (com.intellij.openapi.graph.layout.hierarchic.incremental.LayerConstraint) wrap(_delegee.addPlaceNodeAboveConstraint(unwrap(node, Object.class), unwrap(side, Object.class)), com.intellij.openapi.graph.layout.hierarchic.incremental.LayerConstraint.class);
  }

  public LayerConstraint addPlaceNodeAboveConstraint(Object node, Object side, int priority) {
    return (com.intellij.openapi.graph.layout.hierarchic.incremental.LayerConstraint) wrap(_delegee.addPlaceNodeAboveConstraint(unwrap(node, Object.class), unwrap(side, Object.class), priority), com.intellij.openapi.graph.layout.hierarchic.incremental.LayerConstraint.class);
  }

  public LayerConstraint addPlaceNodeAboveConstraint(Object node, Object side, int priority, int cardinality) {
    return (com.intellij.openapi.graph.layout.hierarchic.incremental.LayerConstraint) wrap(_delegee.addPlaceNodeAboveConstraint(unwrap(node, Object.class), unwrap(side, Object.class), priority, cardinality), com.intellij.openapi.graph.layout.hierarchic.incremental.LayerConstraint.class);
  }

  public LayerConstraint addPlaceNodeInSameLayerConstraint(Object sourceNode, Object targetNode) {
    // Source and target are forwarded in the order given, each unwrapped with Object.class.
    return (com.intellij.openapi.graph.layout.hierarchic.incremental.LayerConstraint) wrap(_delegee.addPlaceNodeInSameLayerConstraint(unwrap(sourceNode, Object.class), unwrap(targetNode, Object.class)), com.intellij.openapi.graph.layout.hierarchic.incremental.LayerConstraint.class);
  }

  public LayerConstraint addPlaceNodeAtTopConstraint(Object node) {
    return (com.intellij.openapi.graph.layout.hierarchic.incremental.LayerConstraint) wrap(_delegee.addPlaceNodeAtTopConstraint(unwrap(node, Object.class)), com.intellij.openapi.graph.layout.hierarchic.incremental.LayerConstraint.class);
  }

  public LayerConstraint addPlaceNodeAtBottomConstraint(Object node) {
    return (com.intellij.openapi.graph.layout.hierarchic.incremental.LayerConstraint) wrap(_delegee.addPlaceNodeAtBottomConstraint(unwrap(node, Object.class)), com.intellij.openapi.graph.layout.hierarchic.incremental.LayerConstraint.class);
  }

  public void removeConstraints(Object node) {
    // Returns nothing; the node is unwrapped with Object.class and forwarded.
    _delegee.removeConstraints(unwrap(node, Object.class));
  }
}
