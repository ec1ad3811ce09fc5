package app.graph;

/**
 * Makes the handlers of the shape, image, text and point-map painter contents.
 */
public class HandlerFactory
{
}
