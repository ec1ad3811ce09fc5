package app.graphview;

import app.drag.DragEvent;
import app.drag.DragListener;

/**
 * Sets the suppressed flag of the owner on event type 3 and clears it on
 * event type 4.
 */
class ZoomDragListener implements DragListener
{
	private final ZoomWheelListener2 owner;

	ZoomDragListener(ZoomWheelListener2 zoomWheelListener)
	{
		owner = zoomWheelListener;
	}

	public void onEvent(DragEvent e)
	{
		// Type 3 sets suppressed, which stops scheduleAnimation from updating the pending target
		// until type 4 clears it.
		if (e.getType() == 3)
		{
			ZoomWheelListener2.setSuppressed(owner, true);
			
			if (!ConfigurablePainter.fallback)
			{
				return;
			}
		}
		
		if (e.getType() == 4)
		{
			ZoomWheelListener2.setSuppressed(owner, false);
		}
	}
}
