package app.ui.components;

/**
 * Tells which item properties pass; FilterAdapter makes one of a PropertyFilter.
 */
interface PropertyPredicate
{
	/**
	 * Shares its method with PropertyFilter, but the types stay distinct, so conversion goes
	 * through an adapter.
	 */
	boolean accepts ( ItemProperties properties );
}
