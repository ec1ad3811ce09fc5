package app.ui.components;

/**
 * Tells which item properties pass.
 */
interface PropertyFilter
{
	/**
	 * Same shape as PropertyPredicate, so an adapter can turn one into the other.
	 */
	boolean accepts ( ItemProperties properties );
}
