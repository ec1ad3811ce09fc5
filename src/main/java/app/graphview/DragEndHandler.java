/*
 * When a drag ends, clears the host's dragged object back to null, but only if it is this
 * handler's animator.
 */
package app.graphview;

import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDropEvent;

class DragEndHandler extends DragSourceAdapter
{
    private final ColorAnimator animator;
    private final DragHost host;

    DragEndHandler(DragHost host, ColorAnimator animator)
    {
        this.host = host;
        this.animator = animator;
    }

    public void dragDropEnd(DragSourceDropEvent event)
    {
        // Identity comparison, so an equal but different animator is left in place.
        if (DragHost.getDragged(host) == animator)
        {
            DragHost.setDragged(host, null);
            DragHost.setDragged(host, null);
        }
    }
}
