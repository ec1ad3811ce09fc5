package app.drag;

import app.anim.Animation;
import app.graphview.ContentRenderer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * Plays an {@link Animation} in a view: tells its listener {@link DragEvent#STARTED}, starts the
 * animation, gives it its progress frame by frame and refreshes the view, then ends it and tells
 * {@link DragEvent#ENDED}. It plays on a Swing timer, or in the calling thread when blocking.
 */
public class DragHandler implements ActionListener
{
    private static final int FRAME_MILLIS = 25;

    private final boolean blocking;
    /**
     * Calls actionPerformed every 25 ms, but only for non-blocking play; the blocking loop below
     * never starts it.
     */
    private final Timer timer = new Timer(FRAME_MILLIS, this);
    private DragListener listener;
    private ContentRenderer view;
    private Animation target;
    private long startTime;

    public DragHandler(boolean blocking)
    {
        this.blocking = blocking;
    }

    public void setListener(DragListener listener)
    {
        this.listener = listener;
    }

    public void attach(ContentRenderer view)
    {
        this.view = view;
    }

    /**
     * Plays the animation, after ending the one still playing.
     */
    public void play(Animation animation)
    {
        // A new play first ends the current animation, so its ENDED comes before the new STARTED.
        if (target != null)
        {
            finish();
        }

        target = animation;
        fire(DragEvent.STARTED);
        animation.start();
        // Timed after start() and the STARTED listener, so time spent there does not count as
        // progress.
        startTime = System.currentTimeMillis();

        if (!blocking)
        {
            timer.start();
            return;
        }

        // finish() clears target on the frame that reaches progress 1, which ends this loop.
        while (target != null)
        {
            try
            {
                Thread.sleep(FRAME_MILLIS);
            }
            catch (InterruptedException e)
            {
                // Keeps the interrupt flag set; the animation still plays to its end.
                Thread.currentThread().interrupt();
            }

            actionPerformed(null);
        }
    }

    /**
     * One frame: the progress is the time played over the duration, and the animation ends at 1.
     */
    public void actionPerformed(ActionEvent event)
    {
        long duration = target.getDuration();
        // A zero or negative duration ends at once. Example: 100 ms played of 400 gives 0.25; 500
        // of 400 is capped at 1.
        double progress = duration <= 0 ? 1 : Math.min(1, (System.currentTimeMillis() - startTime) / (double) duration);
        target.interpolate(progress);
        refresh();

        if (progress >= 1)
        {
            finish();
        }
    }

    private void finish()
    {
        timer.stop();
        // Cleared before end(), so the blocking loop stops and a play() called from end() finds
        // nothing left to finish.
        Animation animation = target;
        target = null;
        animation.end();
        refresh();
        fire(DragEvent.ENDED);
    }

    private void refresh()
    {
        if (view != null)
        {
            view.refresh();
        }
    }

    private void fire(int type)
    {
        if (listener != null)
        {
            listener.onEvent(new DragEvent(this, type));
        }
    }
}
