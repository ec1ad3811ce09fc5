/*
 * Wraps an icon so that it is drawn and sized at a fixed scale factor.
 */
package app.ui.components;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

import javax.swing.Icon;

class ScaledIcon implements Icon
{
	Icon icon;
	private double scale;

	ScaledIcon (final Icon icon, final double scale)
	{
		this.icon = icon;
		this.scale = scale;
	}
	
	public void paintIcon (Component c, Graphics g, int x, int y)
	{
		final Graphics2D g2 = (Graphics2D) g;
		final AffineTransform transform = g2.getTransform ();
		// The x and y offsets are scaled too, so at scale 2 an icon asked for at x=10 is drawn at
		// 20 in the original coordinates. The saved transform is restored afterwards.
		g2.scale ( scale, scale );
		
		icon.paintIcon ( c, g, x, y );
		
		g2.setTransform ( transform );
	}
	
	public int getIconWidth ()
	{
		// Truncated toward zero, so width 15 at scale 0.7 gives 10.
		return (int) (icon.getIconWidth () * scale);
	}
	
	public int getIconHeight()
	{
		return (int) (icon.getIconHeight () * scale);
	}
}
