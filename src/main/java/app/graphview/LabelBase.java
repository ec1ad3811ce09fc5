package app.graphview;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;

/**
 * Base for printable text labels; subclasses compute bounds and layout from the page information.
 */
public abstract class LabelBase implements LabelBehavior, TextRenderable
{
    String text;
    Font font;
    Color color;
    PrintPageInfo pageInfo;
    TextLayout layout;
    Rectangle2D.Double bounds;

    /**
     * Creates a new label with default values.
     */
    public LabelBase()
    {
        bounds = new Rectangle2D.Double();
        text = "";
        // Default is 24 point plain Dialog in black with empty text.
        font = new Font("Dialog", Font.PLAIN, 24);
        color = Color.black;
    }

    /**
     * Sets the layout information (includes graphics context and page format, among other information)
     * @param pageInfo the desired layout information
     */
    public void setPageInfo(PrintPageInfo pageInfo)
    {
        this.pageInfo = pageInfo;
    }

    /**
     * The page-information setter of LabelBehavior; same effect as setPageInfo.
     */
    public void print(PrintPageInfo pageInfo)
    {
        this.pageInfo = pageInfo;
    }

    /**
     * Subclasses rely on the page info being set before painting, since bounds use its graphics and page
     * format.
     */
    public abstract void paint(Graphics2D graphics2D);

    public Rectangle getBounds()
    {
        // Bounds are recomputed on every call, so they follow the current text, font and page.
        updateBounds();
        return bounds.getBounds();
    }

    abstract void updateBounds();

    /**
     * Draws the text in its colour, centred in the bounds; a null colour or no layout draws nothing.
     */
    void drawText(Graphics2D g)
    {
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

    public Font getFont()
    {
        return font;
    }

    public void setFont(Font font)
    {
        this.font = font;
    }

    public PrintPageInfo getPageInfo()
    {
        return pageInfo;
    }

    /**
     * Same effect as setPageInfo.
     */
    public void setLabelPageInfo(PrintPageInfo pageInfo)
    {
        this.pageInfo = pageInfo;
    }

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public Color getColor()
    {
        return color;
    }

    public void setColor(Color color)
    {
        this.color = color;
    }
}
