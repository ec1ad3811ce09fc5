package app.drag;

/**
 * What a {@link DragHandler} tells its listener: {@link #STARTED} or {@link #ENDED}.
 */
public class DragEvent
{
    /**
     * DragHandler fires STARTED before the animation starts and ENDED after it has ended.
     */
    public static final int STARTED = 3;
    public static final int ENDED = 4;

    private final DragHandler source;
    private final int type;

    public DragEvent(DragHandler source, int type)
    {
        this.source = source;
        this.type = type;
    }

    public DragHandler getSource()
    {
        return source;
    }

    public int getType()
    {
        return type;
    }
}
