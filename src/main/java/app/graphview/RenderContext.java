package app.graphview;

/**
 * What a configured edge realizer hands to its path calculator and painter with each painting:
 * the graphics it paints into.
 */
public class RenderContext
{
    /**
     * Public and final, so every handler reads the same graphics during one painting.
     */
    public final java.awt.Graphics2D graphics;

    RenderContext(java.awt.Graphics2D graphics)
    {
        this.graphics = graphics;
    }
}
