/*
 * Copies the combo box selection into its ComboBoxEditor whenever an item event arrives, unless it
 * has been turned off through setEnabled.
 */
package app.ui.components;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ComboItemListener implements ItemListener
{
	private final ComboBoxEditor comboBoxEditor;
	private boolean enabled;

	public ComboItemListener ( ComboBoxEditor comboBoxEditor )
	{
		this.comboBoxEditor = comboBoxEditor;
		enabled = true;
	}
	
	
	public boolean isEnabled ()
	{
		return enabled;
	}
	
	public void setEnabled ( boolean enabled )
	{
		this.enabled = enabled;
	}
	
	
	public void itemStateChanged ( ItemEvent e ) 
	{
		// The event's state change is not checked, so a selection change that fires several item
		// events calls setValue once per event, each time with the current selection.
		if ( enabled )
		{
			comboBoxEditor.setUndefined ( false );
		
			comboBoxEditor.setValue ( comboBoxEditor.getComboBox ().getSelectedItem () );
		}
	}
}
