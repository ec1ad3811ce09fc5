/*
 * Paints a 16 by 16 icon: a black anti-aliased circle inside a white square.
 */
package app.graphview;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;

/**
 * Icon showing a black circle on a white square.
 */
class ZoomIcon implements Icon
{
   /**
    * Owner of this icon.
    */
   private final RepeatButtonPanel control;
   
	ZoomIcon(RepeatButtonPanel zoomControl)
	{
		control = zoomControl;
	}

   /**
    * Implementation of the icon.
    */
   public void paintIcon(Component c, Graphics g, int x, int y)
   {
      // Drawing goes to a copy of the graphics, so the color and hint changes do not reach the
      // caller's g. The copy is disposed at the end.
      Graphics g2 = g.create();
      g2.setColor(Color.white);
      g2.fillRect(x + 1, y + 1, 14, 14);
      g2.setColor(Color.black);

         ((Graphics2D) g2).setRenderingHint(RenderingHints.KEY_ANTIALIASING,
               RenderingHints.VALUE_ANTIALIAS_ON);
      
      // The 12-pixel circle sits 1 pixel inside the 14-pixel white square.
      g2.fillOval(x + 2, y + 2, 12, 12);
      g2.dispose();
   }

   /**
    * Returns 16.
    */
   public int getIconWidth()
   {
      return 16;
   }

   /**
    * Returns 16.
    */
   public int getIconHeight()
   {
      return 16;
   }
}
