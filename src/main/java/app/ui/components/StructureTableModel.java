package app.ui.components;

import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * A one-column table model whose cells are the rows themselves.
 */
final class StructureTableModel extends AbstractTableModel
{
	private final List rows;

	StructureTableModel ( List rows )
	{
		// The list is kept, not copied. The table is not told when the list changes.
		this.rows = rows;
	}

	public int getRowCount ()
	{
		return rows.size ();
	}

	public int getColumnCount ()
	{
		return 1;
	}

	public Object getValueAt ( int row, int column )
	{
		// The column is ignored, since with one column every cell is its row.
		return rows.get ( row );
	}
}
