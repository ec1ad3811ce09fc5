package app.graphview;

/**
 * The policies of the two directions: each keeps its limit like a rectangular axis adjuster.
 */
final class AdjustPolicies
{
    /**
     * Two separate adjusters, so that each direction keeps its own limit.
     */
    static final AdjustPolicy HORIZONTAL = new DefaultAxisAdjuster(true)::adjust;
    static final AdjustPolicy VERTICAL = new DefaultAxisAdjuster(true)::adjust;

    private AdjustPolicies()
    {
    }
}
