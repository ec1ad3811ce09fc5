package engine.layout;

import graphlib.geom.BoxRect;

/**
 * A place a label may take: its box, the label it is for, the profit its label model gives the
 * place, and the penalty a label placer charges for the overlaps it finds there.
 */
public class CoreLabelCandidate
{
    private final BoxRect box;
    /**
     * For node candidates this is the node label's layout, not the node.
     */
    private final Object owner;
    private final double profit;
    /**
     * Stays 0 until a label placer sets it; CoreLabelRanking subtracts it from the profit.
     */
    private double overlapPenalty;

    public CoreLabelCandidate(BoxRect box, Object owner, double profit)
    {
        this.box = box;
        this.owner = owner;
        this.profit = profit;
    }

    public BoxRect getBox()
    {
        return box;
    }

    public Object getOwner()
    {
        return owner;
    }

    public double getProfit()
    {
        return profit;
    }

    public double getOverlapPenalty()
    {
        return overlapPenalty;
    }

    public void setOverlapPenalty(double penalty)
    {
        overlapPenalty = penalty;
    }
}
