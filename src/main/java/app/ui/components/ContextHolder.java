/*
 * Holds a binding target, a panel and a list of property filters for one context. Once both a
 * Binder target and a panel are set, in either order, the panel is bound to the target under
 * BindingKeys.PANEL. If the target is also a GraphItem with a card name, that card is shown.
 */
package app.ui.components;

import java.awt.CardLayout;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JPanel;

final class ContextHolder 
{
	BindingTarget target;
	Collection filters = new ArrayList ();
	JPanel panel;

	
	public PropertyFilter register (final PropertyFilter filter) 
	{
		// Duplicates, judged by equals, are not added twice, and the given filter is returned
		// either way.
		if ( !filters.contains ( filter ))
			filters.add (filter);
		
		return filter;
	}
	
	
	public Iterator iterator ()
	{
		return filters.iterator();
	}
	
	
	public boolean isEmpty ()
	{
		return filters.isEmpty();
	}
	
	
	/**
	 * After dispose, filters is null, so the holder must not be used again.
	 */
	public void dispose ()
	{
		target = null;
		filters.clear ();
		filters = null;
		panel = null;
	}
	

	public void setTarget ( BindingTarget target )
	{
		this.target = target;
		
		if ( panel != null && this.target instanceof Binder )
		{
			refreshCard ();
		}
	}
	
	
	public void setPanel ( JPanel panel )
	{
		this.panel = panel;
		
		if ( target != null && target instanceof Binder )
		{
			refreshCard ();
		}
	}


	private void refreshCard ()
	{
		((Binder) target).setBinding ( BindingKeys.PANEL, new PanelHolder ( panel ) ); 

		if ( target instanceof GraphItem )
		{
			final Object card = ((GraphItem) target).getCardName ();
			// The panel's layout must be a CardLayout here, or the cast throws ClassCastException.
			if ( card != null )
				((CardLayout) panel.getLayout ()).show ( panel, card.toString () ); 
		}
			
	}
}
