package app.graphview;

/**
 * Marks what draws text; it declares nothing.
 */
public interface TextRenderable
{
}
