/*
 * Renders list and table cells with their values replaced by translated text, looked up under a
 * key prefix built from the item properties. Each kind of view reuses one shared component.
 * Lookups are cached per key, and every returned component is enabled or disabled to match the
 * context item.
 */
package app.ui.components;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.table.TableCellRenderer;

final class LocalizedCellRenderer implements ListCellRenderer, TableCellRenderer, ContextAware
{
	private Translator translator;
	
	private final SafeTableCellRenderer tableRenderer;
	private final SafeListCellRenderer listRenderer;
	private final Map cache;
	private final String keyPrefix;

	private GraphItem context;

	public LocalizedCellRenderer ( ItemProperties properties, Translator translator )
	{
		this.translator = translator;

		this.tableRenderer = new SafeTableCellRenderer ();
		this.listRenderer =  new SafeListCellRenderer  ();
		this.cache = new HashMap ();
		// For a resource key k and the value RED, the looked-up key becomes k.VALUE.RED.
		this.keyPrefix = ResourceUtil.getResourceKey ( properties ) + ".VALUE.";
	}

	
	public Component getTableCellRendererComponent ( JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column )
	{
		if ( value != null && translator != null )
		{
			value = translate ( value.toString () );
		}
			
		tableRenderer.getTableCellRendererComponent ( table, value, isSelected, hasFocus, row, column );
		
		// Without a context the component is always enabled.
		if ( context != null )
			tableRenderer.setEnabled ( context.isEnabled () );
		else
			tableRenderer.setEnabled ( true ); 
		
		return tableRenderer;
	}

	
	public Component getListCellRendererComponent ( JList list, Object value, int index, boolean isSelected, boolean cellHasFocus )
	{
		if ( value != null && translator != null )
		{
			value = translate ( value.toString () );
		}
		
		listRenderer.getListCellRendererComponent ( list, value, index, isSelected, cellHasFocus );

		if ( context != null )
			listRenderer.setEnabled ( context.isEnabled () );
		else
			listRenderer.setEnabled ( true ); 
		
		return listRenderer;
	}
	
	
	private String translate ( String initial )
	{
		String retval = initial;
	
		final String key = keyPrefix + retval;
		// Cache hits, including earlier fallbacks, skip the translator entirely. The cache is
		// never cleared, so a value's text is fixed after its first lookup.
		retval = (String)cache.get ( key );

		if ( retval == null )
		{
			if ( translator != null )
			{
				retval = translator.getString ( key );
		  	
				if ( retval != null )
				{
					// If the translator returns null or the key itself, the untranslated value is
					// used, and that fallback is cached as well.
					if ( retval.equals ( key ) )
						retval = initial;
					cache.put (key, retval);
				}
				else
				{
					cache.put ( key, initial );
					retval = initial;
				}
			}
			else
				retval = initial;
		}
		
		return retval;
	}


	public void setContext ( GraphItem context )
	{
		this.context = context;
		
		if ( listRenderer instanceof ContextAware )
			((ContextAware) listRenderer).setContext ( context );

		if ( tableRenderer instanceof ContextAware )
			((ContextAware) tableRenderer).setContext ( context );
	}


	public GraphItem getContext ()
	{
		return context;
	}
}
