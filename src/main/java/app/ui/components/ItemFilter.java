package app.ui.components;

import java.util.Collection;

/**
 * Tells which binding targets pass, and collects the ones it holds.
 */
interface ItemFilter
{
	boolean accepts ( BindingTarget item );

	/**
	 * Adds its targets to the given collection rather than returning a new one.
	 */
	void collectInto ( Collection collector );
}
