package app.ui.components;

/**
 * Renders the values of an option item as text; configure gives it the item.
 */
abstract class BaseItemRenderer
{
	GraphItem item;

	BaseItemRenderer ( GraphItem item )
	{
		this.item = item;
	}

	/**
	 * Replaces the item given at construction. format works with whichever item was set last.
	 */
	public void configure ( GraphItem item )
	{
		this.item = item;
	}

	abstract String format ( Object value );
}
