/*
 * Draws a 16 by 16 pixel Swing icon: a 14-pixel square at offset 1, filled white and outlined in
 * black, crossed by a black horizontal stroke. The caller's Graphics colour is put back when
 * painting ends.
 */
package app.graph.view;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Paints a white box with a black minus sign.
 */
class CheckIcon implements Icon
{
    public void paintIcon(Component c, Graphics g, int x, int y)
    {
        Color oldColor = g.getColor();
        g.setColor(Color.white);
        g.fillRect(x + 1, y + 1, 14, 14);
        g.setColor(Color.black);
        g.drawLine(x + 4, y + 8, x + 12, y + 8);
        g.drawRect(x + 1, y + 1, 14, 14);

        g.setColor(oldColor);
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
