package app.ui.components;

import javax.swing.JComponent;

/**
 * A row of a structure table: a folder or an option, with a label and properties.
 */
abstract class BaseRow
{
	public abstract JComponent createEditorComponent ();

	/**
	 * Tells a folder row from an option row, the two kinds a structure table holds.
	 */
	public abstract boolean isFolder ();

	public abstract boolean isSelectable ();

	public abstract String getLabel ();

	public abstract Object getProperty ( String name );
}
