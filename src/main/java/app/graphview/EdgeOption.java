package app.graphview;

/**
 * Slot type of an edge realizer configuration (RouteOptions), kept under its key; the realizer
 * calls none of it.
 */
public interface EdgeOption
{
}
