package app.ui.components;

/**
 * A binding target that takes values under binding keys such as BindingKeys.PANEL.
 */
interface Binder extends BindingTarget
{
	/**
	 * The key is a BindingKeys constant such as PANEL, whose value is a PanelHolder.
	 */
	void setBinding ( Object key, Object value );
}
