package app.util;

/**
 * Limits movement to a maximum force.
 */
public interface ForceLimiter
{
    /**
     * Same signature as AxisAdjuster, which covers a single axis.
     */
    void adjust(double maximumForce);
}
