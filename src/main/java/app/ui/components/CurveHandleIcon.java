package app.ui.components;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

import app.graphview.ColorAnimator;

/**
 * A width by height icon that draws a line across its middle in the line colour of an edge
 * realizer.
 */
class CurveHandleIcon implements Icon
{
	private final ColorAnimator realizer;
	private final int width;
	private final int height;

	CurveHandleIcon ( ColorAnimator realizer, int width, int height )
	{
		this.realizer = realizer;
		this.width = width;
		this.height = height;
	}

	public void paintIcon ( Component c, Graphics g, int x, int y )
	{
		// Sets the colour on the given Graphics itself, and it stays set after painting.
		g.setColor ( realizer.getColor () );
		// The line runs from x to x + width - 1 so it stays inside the icon. For example, height 7
		// draws at y + 3.
		g.drawLine ( x, y + height / 2, x + width - 1, y + height / 2 );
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
