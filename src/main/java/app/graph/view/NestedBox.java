package app.graph.view;

/**
 * A kind of node painter content that holds other boxes.
 */
public class NestedBox
{
}
