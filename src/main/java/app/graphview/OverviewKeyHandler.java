/*
 * Moves and zooms the overview view from the keyboard. Each arrow key animates the centre by half
 * the visible extent, and plus or minus scales the zoom by 1.25. Keys have effect only when the
 * client property Overview.AllowKeyboardNavigation is Boolean.TRUE.
 */
package app.graphview;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.geom.Point2D;

/**
 * Key listener for keyboard events on the overview.
 */
class OverviewKeyHandler implements KeyListener
{

	private final OverviewPane overview;

	OverviewKeyHandler(OverviewPane overviewPane)
	{
		overview = overviewPane;
	}

	/**
	 * Not in use.
	 */
	public void keyReleased(KeyEvent event)
	{
		// nop
	}

	/**
	 * Not in use.
	 */
	public void keyTyped(KeyEvent event)
	{
		// nop
	}

	/**
	 * Handles arrow keys and +/- for easier navigation.
	 */
	public void keyPressed(KeyEvent evt)
	{
		boolean fallback = ConfigurablePainter.fallback;

		// A missing property or any value other than Boolean.TRUE makes every key do nothing.
		if (!Boolean.TRUE.equals(overview
				.getClientProperty("Overview.AllowKeyboardNavigation")))
		{
			return;
		}

		// Handles keystrokes
		switch (evt.getKeyCode())
		{
			case KeyEvent.VK_DOWN:
			{
				Point2D c = overview.view.getCenter();
				// The step is half the component height turned into graph units. For example,
				// height 400 at zoom 2 moves the centre 100 units down over 0.5.
				overview.animateTo(c.getX(), c.getY()+ overview.view.getComponent().getHeight()
						* 0.5 / overview.view.getZoom(), 0.5);
				break;
			}

			case KeyEvent.VK_UP:
			{
				Point2D c = overview.view.getCenter();
				overview.animateTo(c.getX(), c.getY() - overview.view.getComponent().getHeight()
						* 0.5 / overview.view.getZoom(), 0.5);
				break;
			}

			case KeyEvent.VK_RIGHT:
			{
				Point2D c = overview.view.getCenter();
				overview.animateTo(c.getX() + overview.view.getComponent().getWidth()
						* 0.5 / overview.view.getZoom(), c.getY(), 0.5);
				break;
			}

			case KeyEvent.VK_LEFT:
			{
				Point2D c = overview.view.getCenter();
				overview.animateTo(c.getX() - overview.view.getComponent().getWidth()
						* 0.5 / overview.view.getZoom(), c.getY(), 0.5);
				break;
			}

			case KeyEvent.VK_ADD:
			{
				// Zooming in multiplies the zoom by 1.25, for example from 2 to 2.5, and refresh
				// then repaints the view.
				overview.view.setZoom(overview.view.getZoom() * 1.25);
				overview.view.refresh();
				
				if (!fallback)
				{
					return;
				}
			}

			case KeyEvent.VK_SUBTRACT:
			{
				// Dividing by 1.25 reverses one zoom-in step, for example from 2.5 back to 2.
				overview.view.setZoom(overview.view.getZoom() / 1.25);
				overview.view.refresh();
				break;
			}
		}
	}
}
