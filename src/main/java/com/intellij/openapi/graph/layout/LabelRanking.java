package com.intellij.openapi.graph.layout;

/**
 * Ranks label candidates: a higher profit means a preferred place.
 */
public interface LabelRanking
{
    /**
     * A higher profit marks a preferred place, so a ranking that inverts its scale makes the worst
     * candidates win.
     */
    double getProfit(LabelCandidate candidate);
}
