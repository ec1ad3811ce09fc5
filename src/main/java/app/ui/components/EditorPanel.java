package app.ui.components;

/**
 * An editor whose pending input can be committed.
 */
interface EditorPanel
{
	/**
	 * Call before reading the edited value, so pending input is included.
	 */
	void commitEdit ();
}
