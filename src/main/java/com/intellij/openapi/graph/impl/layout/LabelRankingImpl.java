/*
 * Exposes a core label ranking as a LabelRanking: getProfit unwraps the LabelCandidate to its
 * CoreLabelCandidate and returns the profit the delegate computes for it, unchanged.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.LabelCandidate;
import com.intellij.openapi.graph.layout.LabelRanking;

import engine.layout.CoreLabelCandidate;
import engine.layout.CoreLabelRanking;

public class LabelRankingImpl extends GraphBase implements LabelRanking
{
  private final CoreLabelRanking _delegee;

  public LabelRankingImpl(final CoreLabelRanking delegee){
    super(delegee);
    this._delegee = delegee;
  }

  public double getProfit(LabelCandidate _labelCandidate){
    return _delegee.getProfit((CoreLabelCandidate)GraphBase.unwrap(_labelCandidate, CoreLabelCandidate.class));
  }
}
