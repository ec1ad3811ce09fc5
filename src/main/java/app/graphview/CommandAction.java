/*
 * A Swing action that asks its host for the command matching each event, then has that same host
 * execute it.
 */
package app.graphview;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class CommandAction extends AbstractAction {
  private final ActionHost host;

  CommandAction(ActionHost host, String name) {
    super(name);
    this.host = host;
  }

  public void actionPerformed(ActionEvent event) {
    host.execute(host.commandFor(event));
  }
}
