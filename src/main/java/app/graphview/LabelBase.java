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
    PrintPageInfo offset;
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
     * @param ld the desired layout information
     */
    public void setOffset(PrintPageInfo ld)
    {
        this.offset = ld;
    }

    /**
     * Subclasses rely on offset being set before painting, since bounds use its graphics and page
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

    public Font getFont()
    {
        return font;
    }

    public void setFont(Font font)
    {
        this.font = font;
    }

    public PrintPageInfo getOffset()
    {
        return offset;
    }

    /**
     * Same effect as setOffset.
     */
    public void setLabelOffset(PrintPageInfo ld)
    {
        this.offset = ld;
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
