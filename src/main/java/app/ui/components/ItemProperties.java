package app.ui.components;

/**
 * The properties of an option item. UNDEFINED stands for a value that is not set, such as the
 * common value of several items that differ.
 */
interface ItemProperties extends PropertyStore
{
	/**
	 * One shared instance, so compare against it with ==.
	 */
	Object UNDEFINED = new Object ();
}
