/*
 * Label that fills its bounds with a background, light grey by default, and then draws the centred
 * text; subclasses decide the bounds.
 */
package app.graphview;

import java.awt.Color;
import java.awt.Graphics2D;

public abstract class FilledLabel extends LabelBase
{
    Color background;

    public FilledLabel()
    {
        background = Color.lightGray;
    }

    public void paint(Graphics2D g)
    {
        // Bounds are recomputed first because both the fill and the text centring read them.
        updateBounds();

        // A null background skips the fill, a null colour the text.
        if (background != null)
        {
            g.setColor(background);
            g.fill(bounds);
        }
        drawText(g);
    }

    public Color getBackground()
    {
        return background;
    }

    public void setBackground(Color background)
    {
        this.background = background;
    }
}
