package app.ui.components;

/**
 * A set of binding targets, given by its filter.
 */
final class FilterSet
{
	/**
	 * The set holds no members of its own; the filter alone decides membership.
	 */
	final ItemFilter filter;

	FilterSet ( ItemFilter filter )
	{
		this.filter = filter;
	}
}
