package app.ui.components;

/**
 * Receives the value chosen in a combo box.
 */
interface SelectionHandler
{
	/**
	 * Takes the chosen value itself, not its index in the combo box.
	 */
	void setSelectedValue ( Object value );
}
