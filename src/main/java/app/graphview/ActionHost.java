package app.graphview;

import java.awt.event.ActionEvent;

/**
 * Runs the zoom actions of a view: code {@link #RESET_ZOOM} sets the zoom to 1, {@link #FIT}
 * fits the graph into the view.
 */
class ActionHost
{
    /**
     * Codes that performAction acts on; any other code only refreshes the view.
     */
    static final byte RESET_ZOOM = 0;
    static final byte FIT = 2;

    private final ContentRenderer view;

    ActionHost(ContentRenderer view)
    {
        this.view = view;
        view.getActionMap().put("zoomFit", new ZoomFitAction(this, "Fit"));
        view.getActionMap().put("zoomReset", new ZoomResetAction(this, "Reset zoom"));
    }

    void performAction(byte code, Object context)
    {
        // The context must be a ContentRenderer, else the cast throws ClassCastException.
        ContentRenderer target = (ContentRenderer) context;

        if (code == RESET_ZOOM)
        {
            target.setZoom(1);
        }
        else if (code == FIT)
        {
            target.fitContent();
        }

        // This runs for every code, also for one that is not known.
        target.refresh();
    }

    /**
     * The view the event's action works on.
     */
    ContentRenderer contextOf(ActionEvent event)
    {
        // Every event maps to the view this host was made for.
        return view;
    }

    /**
     * The command of the event: its action command names the code.
     */
    Runnable commandFor(ActionEvent event)
    {
        // Parsed when the command is made, not when it runs. A command that is null or not a
        // number in -128..127 throws NumberFormatException; "2" gives FIT.
        byte code = Byte.parseByte(event.getActionCommand());
        return () -> performAction(code, contextOf(event));
    }

    void execute(Runnable command)
    {
        command.run();
    }
}
