/*
 * Renders list and table cells through replaceable delegate renderers, with Swing's default
 * renderers as the fallback. The UNDEFINED marker is always drawn by the default renderer as a
 * null value, so a blank cell. A context item set here is passed on to each current delegate that
 * is context aware.
 */
package app.ui.components;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

final class ContextualCellRenderer implements ListCellRenderer, TableCellRenderer, ContextAware
{
	private final ListCellRenderer defaultListRenderer = new DefaultListCellRenderer ();
	/**
	 * Never null, because setListRenderer maps null back to the default.
	 */
	private ListCellRenderer listRenderer = defaultListRenderer;
	
	private final TableCellRenderer defaultTableRenderer = new DefaultTableCellRenderer ();
	private TableCellRenderer tableRenderer = defaultTableRenderer;

	private GraphItem context;

	public ListCellRenderer getListRenderer () 
	{
		return listRenderer;
	}
	public void setListRenderer ( ListCellRenderer listRenderer )
	{
		if ( listRenderer == null )
			this.listRenderer = defaultListRenderer;
		else
			this.listRenderer = listRenderer;
	}
	public Component getListCellRendererComponent ( JList list, Object value, int index, boolean isSelected, boolean cellHasFocus )
	{
		// Compared by identity, so only the UNDEFINED instance itself is blanked, and the custom
		// renderer never receives it.
		if ( value == ItemProperties.UNDEFINED )
			return defaultListRenderer.getListCellRendererComponent ( list, null, index, isSelected, cellHasFocus );
		
		return listRenderer.getListCellRendererComponent ( list, value, index, isSelected, cellHasFocus );
	}

	public TableCellRenderer getTableRenderer () {
		return tableRenderer;
	}
	public void setTableRenderer ( TableCellRenderer tableRenderer )
	{
		// A null renderer is stored as given and is then called for every value except UNDEFINED.
		this.tableRenderer = tableRenderer;
	}
	public Component getTableCellRendererComponent ( JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column )
	{
		if ( value == ItemProperties.UNDEFINED )
			return defaultTableRenderer.getTableCellRendererComponent ( table, null, isSelected, hasFocus, row, column );
		
		return tableRenderer.getTableCellRendererComponent ( table, value, isSelected, hasFocus, row, column );
	}
	
	
	public void setContext ( GraphItem context )
	{
		// Only the renderers installed at the time of this call get the context. A renderer set
		// later through a setter does not get it until setContext runs again.
		this.context = context;
		
		if ( defaultTableRenderer instanceof ContextAware )
			((ContextAware) defaultTableRenderer).setContext ( context );
		if ( tableRenderer instanceof ContextAware )
			((ContextAware) tableRenderer).setContext ( context );
		
		if ( defaultListRenderer instanceof ContextAware )
			((ContextAware) defaultListRenderer).setContext ( context );
		if ( listRenderer instanceof ContextAware )
			((ContextAware) listRenderer).setContext ( context );
	}


	public GraphItem getContext ()
	{
		return context;
	}
}
