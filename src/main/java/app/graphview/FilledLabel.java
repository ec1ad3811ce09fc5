package app.graphview;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * Label that fills its bounds with a background colour and draws its text centred.
 */
public abstract class FilledLabel extends LabelBase
{
    Color background;

    public FilledLabel()
    {
        background = Color.lightGray;
    }

    public void paint(Graphics2D g)
    {
        updateBounds();

        // A null background or null colour skips that part of painting.
        if (background != null)
        {
            g.setColor(background);
            g.fill(bounds);
        }
        if (color != null)
        {
            if (layout != null)
            {
                g.setColor(color);
                Rectangle2D b = layout.getBounds();
                // Centres text both ways; subtracting b.getY() converts from baseline to top,
                // since text bounds start above the baseline.
                layout.draw(g, (float)(bounds.x + (bounds.width - b.getWidth()) / 2), (float)(bounds.y - b.getY() + (bounds.height - b.getHeight()) / 2));
            }
        }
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
