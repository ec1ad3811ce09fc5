package app.graphview;

/**
 * What an animation works on: begun when the animation starts, finished when it ends.
 */
public interface AnimationTarget
{
    void begin();

    void finish();
}
