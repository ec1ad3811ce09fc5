package app.graphview;

import java.awt.Graphics2D;

/**
 * Label that draws only its text, centred in its bounds, with no background.
 */
public abstract class TextLabel extends LabelBase
{
    public void paint(Graphics2D g)
    {
        // Bounds are updated first, so the text is centred in current bounds.
        updateBounds();
        drawText(g);
    }
}
