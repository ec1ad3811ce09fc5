/*
 * Runs an action once per click and repeatedly while the mouse is held. A Swing Timer built on the
 * same action is started on press and stopped on release. Before each start, the timer delays can
 * be overridden by owner client properties whose names were given to the constructor.
 */
package app.graphview;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Action;
import javax.swing.Timer;

class RepeatingMouseHandler implements MouseListener {
    private final RepeatButtonPanel owner;


    Timer repeatTimer;
    private final int delay;
    private final int initialDelay;
    private final Action action;
    private final String delayProperty, initialDelayProperty;


    public RepeatingMouseHandler(RepeatButtonPanel owner, Action action) {
        this(owner, action, null, null);
    }


    public RepeatingMouseHandler(RepeatButtonPanel owner, Action action, String delayProperty, String initialDelayProperty) {
        this.owner = owner;

        this.delay = 60;
        // The first repeat comes after 5 × 60 = 300 ms, then the action repeats every 60 ms.
        this.initialDelay = 5 * this.delay;

        this.action = action;

        this.delayProperty = delayProperty;
        this.initialDelayProperty = initialDelayProperty;

        this.repeatTimer = new Timer(this.delay, action);

        this.repeatTimer.setInitialDelay(this.initialDelay);
    }


    public void mouseClicked(MouseEvent e) {
        // The action is called with a null event here, while the timer passes its own events.
        this.action.actionPerformed(null);
    }


    public void mouseReleased(MouseEvent e) {
        this.repeatTimer.stop();
    }


    public void mouseEntered(MouseEvent e) {
    }


    public void mouseExited(MouseEvent e) {
    }


    public void mousePressed(MouseEvent e) {
        Object timerValue;

        // A null or blank property name skips the lookup. A missing or non-Number value keeps the
        // timer's current delay.
        if (!((this.delayProperty == null) || (this.delayProperty.trim().length() <= 0))) {
            timerValue = this.owner.getClientProperty(this.delayProperty);

            if (((timerValue != null) && (timerValue instanceof Number))) {
                // The override stays on the timer, so later presses keep it unless the property
                // changes again.
                this.repeatTimer.setDelay(((Number) timerValue).intValue());
            }

        }


        if (!((this.initialDelayProperty == null) || (this.initialDelayProperty.trim().length() <= 0))) {
            timerValue = this.owner.getClientProperty(this.initialDelayProperty);

            if (((timerValue != null) && (timerValue instanceof Number))) {
                this.repeatTimer.setInitialDelay(((Number) timerValue).intValue());
            }

        }

        // A press released before the initial delay stops the timer before its first fire, so only
        // the click runs the action.
        this.repeatTimer.start();
    }


}
