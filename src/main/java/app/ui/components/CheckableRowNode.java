/*
 * Adapts an OptionSection into a checkable, selectable row that is not a folder, whose label and
 * properties come from that section. The checked flag is read from, and written back to, a
 * BooleanProperty stored on the section under EXPANDED_TRACKER_KEY when one is present.
 */
package app.ui.components;

import javax.swing.JComponent;

final class CheckableRowNode extends BaseRow implements CheckableRow
{
	private OptionSection source;
	private boolean checked;
	
	
	public CheckableRowNode ( OptionSection source )
	{
		this.source = source;
	
		final Object tracker = source.getProperty ( OptionSection.EXPANDED_TRACKER_KEY );
		
		// Without a BooleanProperty tracker the row starts checked.
		if ( tracker instanceof BooleanProperty )
			this.checked = ((BooleanProperty) tracker).booleanValue ();
		else
			this.checked = true;
	}
	

	public JComponent createEditorComponent ()
	{
		throw new UnsupportedOperationException ();
	}

	
	public boolean isCheckable ()
	{
		return true;
	}
	

	public boolean isFolder () 
	{
		return false;
	}


	public boolean isSelectable ()
	{
		return true;
	}


	public String getLabel ()
	{
		return source.getName ();
	}


	public Object getProperty ( String name )
	{
		return source.getProperty ( name );
	}


	public boolean isChecked ()
	{
		return checked;
	}


	public void setChecked ( final boolean value )
	{
		checked = value;
		
		final Object tracker = source.getProperty ( OptionSection.EXPANDED_TRACKER_KEY );
		
		// When no tracker is present, the new value lives only in this row and is not stored on
		// the section.
		if ( tracker instanceof BooleanProperty )
			((BooleanProperty) tracker).setValue ( value );
	}

}
