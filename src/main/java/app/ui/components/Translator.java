package app.ui.components;

/**
 * Looks up the text for a resource key; it may answer null or the key itself when it has none.
 */
interface Translator
{
	/**
	 * A caller must treat both null and an answer equal to the key as no text.
	 */
	String getString ( String key );
}
