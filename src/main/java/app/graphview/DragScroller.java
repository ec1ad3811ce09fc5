package app.graphview;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Timer;

/**
 * Scrolls a view while a drag goes on beyond its canvas: a timer moves the view towards the mouse
 * by the distance the mouse is outside, and sends the drag again.
 */
class DragScroller extends MouseAdapter
{
    private static final int TICK_MILLIS = 50;

    /**
     * Set once the MouseEvent constructor with a button argument is found missing.
     */
    private static boolean legacyMouseEvents;

    final ContentRenderer view;
    private final DragRepeatListener repeater = new DragRepeatListener(this);
    /**
     * Ticks every 50 ms for as long as the mouse stays beyond the canvas.
     */
    private final Timer timer = new Timer(TICK_MILLIS, repeater);

    DragScroller(ContentRenderer view)
    {
        this.view = view;
        view.getComponent().addMouseListener(this);
        view.getComponent().addMouseMotionListener(this);
    }

    /**
     * Swing keeps sending drag events to the pressed component while the button is down, so x and
     * y can lie outside it.
     */
    public void mouseDragged(MouseEvent event)
    {
        int width = view.getComponent().getWidth(), height = view.getComponent().getHeight();
        // Signed overshoot: negative left of the canvas, positive past its right edge, 0 inside.
        // Example: width 200, x = 230 gives 30; x = -15 gives -15.
        repeater.dx = event.getX() < 0 ? event.getX() : Math.max(0, event.getX() - width);
        repeater.dy = event.getY() < 0 ? event.getY() : Math.max(0, event.getY() - height);
        repeater.pendingEvent = event;

        // Back over the canvas, scrolling stops; otherwise a running timer is left alone.
        if (repeater.dx == 0 && repeater.dy == 0)
        {
            timer.stop();
        }
        else if (!timer.isRunning())
        {
            timer.start();
        }
    }

    public void mouseReleased(MouseEvent event)
    {
        // A release ends any scrolling.
        timer.stop();
        repeater.pendingEvent = null;
    }

    static boolean isLegacyMouseEvents()
    {
        return legacyMouseEvents;
    }

    static void setLegacyMouseEvents(boolean legacy)
    {
        legacyMouseEvents = legacy;
    }
}
