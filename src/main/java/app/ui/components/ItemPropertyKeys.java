/*
 * Holds only string constants naming item properties; nothing creates instances of it.
 */
package app.ui.components;

/**
 * Keys of ItemProperties.
 */
final class ItemPropertyKeys
{
	static final String MIN_VALUE = "minValue";
	static final String MAX_VALUE = "maxValue";
	static final String LOCALE = "locale";

	/**
	 * Private, so no code outside this class can create an instance.
	 */
	private ItemPropertyKeys ()
	{
	}
}
