/*
 * Combines the filters of two FilterSets. An item passes if either filter accepts it, and
 * collection gathers from both, first then other.
 */
package app.ui.components;

import java.util.Collection;

class UnionFilter implements ItemFilter
{
	private final FilterSet first;
	private final FilterSet other;

	UnionFilter ( FilterSet first, FilterSet other )
	{
		this.first = first;
		this.other = other;
	}
	

	public boolean accepts ( BindingTarget item )
	{
		// Short-circuits, so other is not consulted when first accepts.
		return first.filter.accepts ( item ) || other.filter.accepts ( item );
	}


	public void collectInto ( Collection collector )
	{
		first.filter.collectInto ( collector );
		other.filter.collectInto ( collector );
	}
}
