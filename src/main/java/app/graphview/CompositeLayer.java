package app.graphview;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Paints the content and then the overlay of this context.
 */
class CompositeLayer extends PaintableLayer implements Paintable
{
	/**
	 * Both the content and the overlay must resolve to a non-null paintable.
	 */
	public void paint(Graphics2D g)
	{
		Paintable paintable = resolve(getContentKey());
		paintable.paint(g);

		paintable = resolve(getOverlayKey());
		paintable.paint(g);
	}

	public Rectangle getBounds()
	{
		return getRect();
	}
}
