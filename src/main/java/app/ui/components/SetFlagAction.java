/*
 * Sets the checked state of the selected row in a CheckableTable to the fixed value given at
 * construction. Events from any other source are ignored.
 */
package app.ui.components;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class SetFlagAction extends AbstractAction
{
	final boolean value;

	public SetFlagAction ( boolean value )
	{
		this.value = value;
	}
	

	public void actionPerformed ( ActionEvent event )
	{
		final Object source = event.getSource ();

		if ( source instanceof CheckableTable )
			applyToTable ( (CheckableTable) source );
	}

	
	private void applyToTable ( CheckableTable table )
	{
		final int row = table.getSelectedRow ();
		if ( row < 0 )
			return;
		
		// Column 0 must hold a CheckableRow, and checkable rows must be CheckableRowNode
		// instances, or the casts throw.
		final CheckableRow model = (CheckableRow) table.getValueAt ( row, 0 );
		
		if ( model.isCheckable () )
		{
			final CheckableRowNode node = (CheckableRowNode) model;
			
			if ( node.isChecked () != value )
			{
				node.setChecked ( value );
				
				((StructureTableModel) table.getModel ()).fireTableStructureChanged ();
				
				// A structure change makes JTable clear its selection, so the edited row is
				// selected again.
				table.getSelectionModel ().setSelectionInterval ( row, row );
			}
		}
		
	}
}
