package app.ui.components;

/**
 * A named group of options. Under EXPANDED_TRACKER_KEY it may hold a BooleanProperty that tracks
 * whether the section is expanded.
 */
interface OptionSection
{
	String EXPANDED_TRACKER_KEY = "expandedTracker";

	String getName ();

	/**
	 * Under EXPANDED_TRACKER_KEY this may answer the BooleanProperty for the expanded state.
	 */
	Object getProperty ( String name );
}
