package app.graphview;

/**
 * The policy of one direction that a force limit is also applied to.
 */
interface AdjustPolicy
{
    /**
     * A single method, so an adjuster's adjust method reference fits it.
     */
    void adjust(double maximumForce);
}
