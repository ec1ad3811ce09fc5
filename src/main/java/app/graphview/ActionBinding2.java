package app.graphview;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Swing action that forwards each event to the host with action code RESET_ZOOM.
 */
class ActionBinding2 extends AbstractAction
{
    private final ActionHost host;

    ActionBinding2(ActionHost host, String name)
    {
        super(name);
        this.host = host;
    }

    public void actionPerformed(ActionEvent event)
    {
        host.performAction(ActionHost.RESET_ZOOM, host.contextOf(event));
    }
}
