package app.graphview;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ActionBinding extends AbstractAction {
    private final ActionHost owner;


    ActionBinding(ActionHost owner, String id) {
        super(id);

        this.owner = owner;
    }


    /**
     * Runs the host's action with code FIT on the target resolved from the event.
     */
    public void actionPerformed(ActionEvent e) {
        this.owner.performAction(ActionHost.FIT, this.owner.contextOf(e));
    }
}
