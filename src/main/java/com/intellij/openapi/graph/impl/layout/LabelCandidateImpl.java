package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.LabelCandidate;

import engine.layout.CoreLabelCandidate;

/**
 * Holds a CoreLabelCandidate; its behaviour comes from GraphBase.
 */
public class LabelCandidateImpl extends GraphBase implements LabelCandidate
{
  /**
   * No field is kept; the delegate lives only in GraphBase.
   */
  public LabelCandidateImpl(final CoreLabelCandidate delegee){
    super(delegee);
  }
}
