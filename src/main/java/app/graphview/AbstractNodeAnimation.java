package app.graphview;

import app.util.AxisAdjuster;
import app.util.ForceLimiter;

/**
 * A timed animation of a view graph's nodes. It starts from the graph's {@link NodeState}, which
 * its placer and the optional observer are handed; each frame the progress goes as the force limit
 * through its placement, the placer places the nodes, and the listener and the view are told.
 */
abstract class AbstractNodeAnimation extends TimedAnimation
{
    final GraphContext subject;
    final RelativePlacer stateHandler;
    RelativePlacer stateObserver;
    NodeState state;
    private final ForceLimiter placement;
    private final Listener hook;
    private final ContentRenderer view;

    /**
     * The adjusters and policies are those the placement applies its limit to.
     */
    AbstractNodeAnimation(RelativePlacer placer, GraphContext graph, AxisAdjuster xAdjuster, AxisAdjuster yAdjuster, AdjustPolicy xPolicy, AdjustPolicy yPolicy, ForceLimiter placement, AnimationTarget target, long duration, Listener hook, ContentRenderer view)
    {
        super(target, duration);
        subject = graph;
        stateHandler = placer;
        this.placement = placement;
        this.hook = hook;
        this.view = view;
    }

    /**
     * interpolate hands this state to the placer on every frame, so it has to be set before the
     * animation runs.
     */
    void applyState(NodeState state)
    {
        this.state = state;
    }

    public void interpolate(double progress)
    {
        // The limit is set from the progress before the placer moves the nodes. The view refreshes
        // only after the listener has seen the new positions.
        placement.adjust(progress);
        stateHandler.apply(state);

        // The listener is optional.
        if (hook != null)
        {
            hook.update();
        }

        view.refresh();
    }
}
