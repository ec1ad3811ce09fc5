package app.ui.components;

/**
 * An option item (not a graph item): its properties, its enabled state and the card that shows it.
 */
interface GraphItem extends BindingTarget
{
	/**
	 * Names the card that shows this item.
	 */
	Object getCardName ();

	boolean isEnabled ();

	ItemProperties getProperties ();
}
