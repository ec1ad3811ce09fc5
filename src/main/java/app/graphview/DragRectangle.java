package app.graphview;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Rectangle that paints the zoom icon of the owning wheel listener.
 */
class DragRectangle extends Rectangle implements Paintable
{
    int index;

    public double scale;
	
	private final PendingZoom pending;
	
	DragRectangle(PendingZoom pendingZoom)
	{
		pending = pendingZoom;
	}

    public void paint(Graphics2D g)
    {
        // Draws the owner's zoom icon with this rectangle's geometry and the owner's latest wheel
        // event.
        PendingZoom.owner(pending).paintZoomIcon(g, x, y, width, height,
                scale, PendingZoom.owner(pending).lastEvent);
    }
}
