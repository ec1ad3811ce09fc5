package app.graphview;

/**
 * Role of a node realizer configuration, kept under its key; the realizer calls none of it.
 */
public interface EdgeStylePainter
{
}
