package app.anim;

/**
 * Something played over a time: started once, told its progress from 0 to 1 frame by frame, then
 * ended.
 */
public interface Animation
{
    long getDuration();

    void start();

    /**
     * Progress runs from 0 to 1; DragHandler always ends with a call at exactly 1.
     */
    void interpolate(double progress);

    void end();
}
