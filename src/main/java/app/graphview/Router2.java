package app.graphview;

/**
 * The view mode that hosts a mouse input editor while it edits.
 */
class Router2
{
    /**
     * The editor the mode hosts, or null.
     */
    StateSource currentSource;

    /**
     * The current editor has stopped editing: the mode lets it go.
     */
    void onStateReady()
    {
        // Only drops the reference; the editor's listeners and state are left as they are.
        currentSource = null;
    }
}
