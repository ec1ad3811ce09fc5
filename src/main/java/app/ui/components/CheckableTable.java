package app.ui.components;

import javax.swing.JTable;

/**
 * The table of option rows; SetFlagAction acts on its selected row.
 */
final class CheckableTable extends JTable
{
	CheckableTable ( StructureTableModel model )
	{
		// The model's single column holds the rows themselves, so each cell value is a row.
		super ( model );
	}
}
