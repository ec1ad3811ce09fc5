package app.graphview;

import app.util.AxisAdjuster;

/**
 * One shared rectangular adjuster, so every user of DEFAULT sees the same limit.
 */
final class AxisAdjusters
{
    /**
     * The adjuster of rectangular movement.
     */
    static final AxisAdjuster DEFAULT = new DefaultAxisAdjuster(true);

    private AxisAdjusters()
    {
    }
}
