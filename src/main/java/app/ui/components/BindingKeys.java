package app.ui.components;

/**
 * Keys under which a Binder receives its bindings.
 */
final class BindingKeys
{
	/** The PanelHolder of the panel that shows the target. */
	static final String PANEL = "panel";

	/**
	 * No instances; the class only holds key constants.
	 */
	private BindingKeys ()
	{
	}
}
