package app.graphview;

/**
 * Callback for changes of the current document view.
 */
public interface ViewChangeListener
{
    /**
     * Called when the current view changes.
     * @param currentView the new current view
     */
    void currentViewChanged(DocumentView currentView);
}
