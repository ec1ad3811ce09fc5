package app.ui.components;

import javax.swing.JComboBox;

/**
 * Edits a value through a combo box. While undefined, the value shown is not taken as chosen.
 */
final class ComboBoxEditor implements ComboHolder
{
	private final JComboBox comboBox;
	Object value;
	/**
	 * Kept apart from value, so a shown value can be marked as not chosen.
	 */
	boolean undefined;

	ComboBoxEditor ( JComboBox comboBox )
	{
		this.comboBox = comboBox;
	}

	public JComboBox getComboBox ()
	{
		return comboBox;
	}

	/**
	 * Setting a value does not clear undefined; the two are set separately.
	 */
	void setValue ( Object value )
	{
		this.value = value;
	}

	void setUndefined ( boolean undefined )
	{
		this.undefined = undefined;
	}
}
