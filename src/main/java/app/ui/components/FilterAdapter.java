/*
 * Exposes a PropertyFilter as a PropertyPredicate by passing accepts straight through to it.
 */
package app.ui.components;

final class FilterAdapter implements PropertyPredicate 
{
	final PropertyFilter filter;

	FilterAdapter (PropertyFilter filter) 
	{
		this.filter = filter;
	}
	
	public boolean accepts (ItemProperties properties) 
	{
		return filter.accepts ( properties );
	}
}
