package app.graphview;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Paints the content and then the overlay of this context.
 */
class CompositeLayer extends GraphContext implements Paintable
{
	/**
	 * Both the content and the overlay must resolve to a non-null paintable.
	 */
	public void paint(Graphics2D g)
	{
		Paintable paintable = resolve(getContentKey());
		paintable.paint(g);

		paintable = painterFor(getOverlayKey());
		paintable.paint(g);
	}

	public Rectangle getBounds()
	{
		return getRect();
	}
}
