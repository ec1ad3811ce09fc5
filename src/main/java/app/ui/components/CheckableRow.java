package app.ui.components;

/**
 * A table row that may carry a check flag.
 */
interface CheckableRow
{
	boolean isCheckable ();

	boolean isChecked ();

	/**
	 * Pairs with isChecked(). isCheckable() tells whether the row carries the flag at all.
	 */
	void setChecked ( boolean value );
}
