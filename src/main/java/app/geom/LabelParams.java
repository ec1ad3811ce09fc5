package app.geom;

/**
 * What a label is created with: its text and its font style (a java.awt.Font style).
 */
public final class LabelParams
{
    private final String text;
    /**
     * Stored unchecked and read as a java.awt.Font style such as Font.BOLD.
     */
    private final int style;

    public LabelParams(String text, int style)
    {
        this.text = text;
        this.style = style;
    }

    public String getText()
    {
        return text;
    }

    public int getStyle()
    {
        return style;
    }
}
