package app.util;

/**
 * Limits the movement along one axis to a maximum force.
 */
public interface AxisAdjuster
{
    /**
     * Same signature as ForceLimiter, applied to one axis only.
     */
    void adjust(double maximumForce);
}
