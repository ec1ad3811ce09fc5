package app.graph.view;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * A 16x16 icon: white square, black border and a plus sign, inset by one pixel from the top-left.
 */
class PlusIcon implements Icon
{
	public void paintIcon(Component pInTree, Graphics pInG, int pInX, int pInY)
	{
		// Save graphics color
		Color existingColor = pInG.getColor();

		// Draw PLUS
		pInG.setColor(Color.white);
		pInG.fillRect(pInX + 1, pInY + 1, 14, 14); // Fill background
		pInG.setColor(Color.black);
		pInG.drawLine( // Vertical line
			pInX + 8, pInY + 4, pInX + 8, pInY + 12);
		pInG.drawLine( // Horizontal line
			pInX + 4, pInY + 8, pInX + 12, pInY + 8);
		// A 14-wide drawRect covers 15 pixels, x+1 through x+15, so the border reaches the icon's
		// last column and row.
		pInG.drawRect(pInX + 1, pInY + 1, 14, 14); // Border

		// Restore graphics color
		pInG.setColor(existingColor);
	}

	public int getIconWidth()
	{
		return 16;
	}

	public int getIconHeight()
	{
		return 16;
	}
}
