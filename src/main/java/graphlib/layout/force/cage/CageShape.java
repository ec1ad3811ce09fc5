package graphlib.layout.force.cage;

/**
 * A shape that a layout keeps nodes in or out of.
 */
public interface CageShape
{
}
