/*
 * Combines two axis adjusters and two policies behind one ForceLimiter, so a single adjust call
 * reaches all four. Static accessors give package code each part without exposing the fields.
 */
package app.graphview;

import app.util.AxisAdjuster;
import app.util.ForceLimiter;

final class CompositeAdjuster implements ForceLimiter {

    private final AdjustPolicy xPolicy, yPolicy;
    private final AxisAdjuster xAdjuster, yAdjuster;


    public CompositeAdjuster(boolean rectangular) {
        // The rectangular flag only affects the x adjuster. The y axis gets the shared default
        // adjuster, and the policies are the stock horizontal and vertical ones.
        this(new DefaultAxisAdjuster(rectangular),
                AxisAdjusters.DEFAULT,
                AdjustPolicies.HORIZONTAL,
                AdjustPolicies.VERTICAL);
    }


    public CompositeAdjuster(AxisAdjuster xAdjuster,
                             AxisAdjuster yAdjuster,
                             AdjustPolicy xPolicy,
                             AdjustPolicy yPolicy) {
        this.xAdjuster = xAdjuster;
        this.yAdjuster = yAdjuster;

        this.xPolicy = xPolicy;
        this.yPolicy = yPolicy;
    }


    public void adjust(double maximumForce) {
        this.xAdjuster.adjust(maximumForce);
        this.yAdjuster.adjust(maximumForce);

        // The order is fixed: x adjuster, y adjuster, x policy, y policy. Each one receives the
        // same maximum force.
        this.xPolicy.adjust(maximumForce);
        this.yPolicy.adjust(maximumForce);
    }


    static AxisAdjuster xAdjusterOf(CompositeAdjuster adjuster) {
        return adjuster.xAdjuster;
    }


    static AxisAdjuster yAdjusterOf(CompositeAdjuster adjuster) {
        return adjuster.yAdjuster;
    }


    static AdjustPolicy xPolicyOf(CompositeAdjuster adjuster) {
        return adjuster.xPolicy;
    }


    static AdjustPolicy yPolicyOf(CompositeAdjuster adjuster) {
        return adjuster.yPolicy;
    }
}
