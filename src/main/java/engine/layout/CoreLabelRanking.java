package engine.layout;

/**
 * Ranks label candidates: a higher profit means a preferred place. The profit is the candidate's
 * own profit less its overlap penalty.
 */
public class CoreLabelRanking
{
    public double getProfit(CoreLabelCandidate candidate)
    {
        // Example: profit 1.0 with overlap penalty 0.25 ranks at 0.75.
        return candidate.getProfit() - candidate.getOverlapPenalty();
    }
}
