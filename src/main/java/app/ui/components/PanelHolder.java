package app.ui.components;

import javax.swing.JPanel;

/**
 * Hands a panel to a Binder.
 */
final class PanelHolder
{
	/**
	 * Passed as the value under BindingKeys.PANEL.
	 */
	final JPanel panel;

	PanelHolder ( JPanel panel )
	{
		this.panel = panel;
	}
}
