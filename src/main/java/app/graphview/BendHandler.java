package app.graphview;

/**
 * Slot type of an edge realizer configuration that every configuration must fill; the realizer
 * calls none of it.
 */
public interface BendHandler
{
}
