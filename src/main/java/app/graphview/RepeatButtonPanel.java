package app.graphview;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * A zoom control: a button with the {@link ZoomIcon} that runs its action on each click and again
 * and again while held.
 */
class RepeatButtonPanel extends JPanel
{
    RepeatButtonPanel(Action action)
    {
        JButton button = new JButton(new ZoomIcon(this));
        // The button is given no action of its own. The mouse handler runs the action, both for
        // single clicks and for repeats while held.
        button.addMouseListener(new RepeatingMouseHandler(this, action));
        add(button);
    }
}
