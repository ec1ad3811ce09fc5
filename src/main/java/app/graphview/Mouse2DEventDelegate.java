/*
 * Wraps an AWT mouse event with a point in graph coordinates and the object that dispatched it.
 * The point comes from the caller, not from the event, so getX and getY may differ from the
 * event's own pixel position. Every other getter reads straight through to the wrapped event.
 */
package app.graphview;

import java.awt.event.MouseEvent;
import java.util.EventObject;

/**
 * A mouse event in graph coordinates: the AWT event, where it happened in the graph, and the
 * object that dispatched it.
 */
public class Mouse2DEventDelegate extends EventObject
{
    private final MouseEvent event;
    private final double x, y;
    private final Object dispatcher;

    public Mouse2DEventDelegate(Object dispatcher, MouseEvent event, double x, double y)
    {
        // The AWT event's source becomes this object's source. A null event fails here with a
        // NullPointerException, and a null source makes EventObject throw
        // IllegalArgumentException.
        super(event.getSource());
        this.dispatcher = dispatcher;
        this.event = event;
        this.x = x;
        this.y = y;
    }

    public double getX()
    {
        return x;
    }

    public double getY()
    {
        return y;
    }

    public int getId()
    {
        return event.getID();
    }

    public long getWhen()
    {
        return event.getWhen();
    }

    /**
     * Returns the extended modifier mask (getModifiersEx), not the older getModifiers bits.
     * Callers must test it against the *_DOWN_MASK constants.
     */
    public int getModifiers()
    {
        return event.getModifiersEx();
    }

    public int getButton()
    {
        return event.getButton();
    }

    public int getClickCount()
    {
        return event.getClickCount();
    }

    public boolean isPopupTrigger()
    {
        return event.isPopupTrigger();
    }

    public Object getDispatcher()
    {
        return dispatcher;
    }

    public String toString()
    {
        return "Mouse2DEvent[" + x + ", " + y + ", " + event.paramString() + "]";
    }
}
