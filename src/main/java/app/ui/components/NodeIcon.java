package app.ui.components;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Icon;

import app.graphview.ConfigurablePainter;

/**
 * A width by height icon that paints a node realizer, scaled to fit and centred, through the
 * realizer's own painting. One pixel is left at each side for the border.
 */
class NodeIcon implements Icon
{
	private final ConfigurablePainter realizer;
	private final int width;
	private final int height;

	NodeIcon ( ConfigurablePainter realizer, int width, int height )
	{
		this.realizer = realizer;
		this.width = width;
		this.height = height;
	}

	public void paintIcon ( Component c, Graphics g, int x, int y )
	{
		// Draws on a copy of the Graphics, so the transforms never reach the caller.
		final Graphics2D g2 = (Graphics2D) g.create ();
		// Subtracting 2 keeps one pixel at each side. For example, a 32 by 32 icon over a 60 by 30
		// realizer scales by min(0.5, 1.0) = 0.5.
		final double scale = Math.min ( ( width - 2 ) / realizer.getWidth (), ( height - 2 ) / realizer.getHeight () );
		// Order matters: move to the icon centre, scale, then bring the realizer's centre to the
		// origin.
		g2.translate ( x + width / 2.0, y + height / 2.0 );
		g2.scale ( scale, scale );
		g2.translate ( -realizer.getCenterX (), -realizer.getCenterY () );
		realizer.paint ( g2 );
		g2.dispose ();
	}

	public int getIconWidth ()
	{
		return width;
	}

	public int getIconHeight ()
	{
		return height;
	}
}
