package app.graph;

/**
 * A kind of node painter content that the layout box handlers are registered for.
 */
public class ImageBox
{
}
