package app.graphview;

import app.drag.DragEvent;
import app.drag.DragListener;

/**
 * Sets the suppressed flag of the owner when a drag starts and clears it
 * when the drag ends.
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
		// STARTED sets suppressed, which stops scheduleAnimation from updating the pending target
		// until ENDED clears it.
		if (e.getType() == DragEvent.STARTED)
		{
			ZoomWheelListener2.setSuppressed(owner, true);
			
			if (!ConfigurablePainter.fallback)
			{
				return;
			}
		}
		
		if (e.getType() == DragEvent.ENDED)
		{
			ZoomWheelListener2.setSuppressed(owner, false);
		}
	}
}
