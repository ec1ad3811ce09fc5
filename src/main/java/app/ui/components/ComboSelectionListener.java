/*
 * Forwards the selected item of the combo box behind an action event to a SelectionHandler.
 */
package app.ui.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ComboSelectionListener implements ActionListener 
{
	private final SelectionHandler selectionHandler;

	ComboSelectionListener ( SelectionHandler selectionHandler )
	{
		this.selectionHandler = selectionHandler;
	}
	
	
	public void actionPerformed ( ActionEvent e )
	{
		// The event source must be a ComboHolder, or this cast throws ClassCastException.
		final ComboHolder editor = (ComboHolder) e.getSource ();
		selectionHandler.setSelectedValue ( editor.getComboBox ().getSelectedItem () );
	}
}
