package app.graphview;

import app.util.AxisAdjuster;

/**
 * Keeps the largest step along its axis: the maximum force, or its share along one axis of a
 * diagonal move when the movement is not rectangular.
 */
class DefaultAxisAdjuster implements AxisAdjuster
{
    private final boolean rectangular;
    /**
     * Unbounded until the first adjust.
     */
    private double limit = Double.MAX_VALUE;

    DefaultAxisAdjuster(boolean rectangular)
    {
        this.rectangular = rectangular;
    }

    public void adjust(double maximumForce)
    {
        // A diagonal step of the full force has an axis share of force / √2; for example, 10 gives
        // about 7.07.
        limit = rectangular ? maximumForce : maximumForce / Math.sqrt(2);
    }
}
