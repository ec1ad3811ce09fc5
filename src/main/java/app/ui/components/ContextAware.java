package app.ui.components;

/**
 * A renderer that is told which option item it draws for.
 */
interface ContextAware
{
	/**
	 * Set before drawing, so the renderer can read that item's properties.
	 */
	void setContext ( GraphItem context );

	GraphItem getContext ();
}
