package app.ui.components;

import javax.swing.JComboBox;

/**
 * An event source that holds a combo box, read by ComboSelectionListener.
 */
interface ComboHolder
{
	/**
	 * Lets a listener reach the combo box without knowing the concrete type of the event source.
	 */
	JComboBox getComboBox ();
}
