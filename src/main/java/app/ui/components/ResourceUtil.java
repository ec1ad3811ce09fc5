package app.ui.components;

/**
 * Reads the resource key under which an item's texts are translated.
 */
final class ResourceUtil
{
	static final String RESOURCE_KEY = "resourceKey";

	private ResourceUtil ()
	{
	}

	static String getResourceKey ( ItemProperties properties )
	{
		// A null value passes through. A non-String value throws ClassCastException.
		return (String) properties.getProperty ( RESOURCE_KEY );
	}
}
