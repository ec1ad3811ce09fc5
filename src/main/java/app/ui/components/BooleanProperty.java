package app.ui.components;

/**
 * A mutable boolean, such as the expanded state of an option section.
 */
final class BooleanProperty
{
	private boolean value;

	BooleanProperty ( boolean value )
	{
		this.value = value;
	}

	boolean booleanValue ()
	{
		return value;
	}

	/**
	 * Changed in place, so every holder of this instance sees the new value.
	 */
	void setValue ( boolean value )
	{
		this.value = value;
	}
}
