package graphlib.util;

/**
 * Marks a comparator that gives the order in which a layout takes the nodes.
 */
public interface OrderMarker
{
}
