/*
 * Wraps a CoreNodeLabelCandidate as a NodeLabelCandidate; it declares only its constructor and
 * inherits its behaviour from LabelCandidateImpl.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.layout.NodeLabelCandidate;

import engine.layout.CoreNodeLabelCandidate;

public class NodeLabelCandidateImpl extends LabelCandidateImpl implements NodeLabelCandidate
{
  private final CoreNodeLabelCandidate _delegee;

  public NodeLabelCandidateImpl(final CoreNodeLabelCandidate delegee){
    super(delegee);
    this._delegee = delegee;
  }
}
