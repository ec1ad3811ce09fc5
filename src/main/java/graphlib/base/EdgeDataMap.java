package graphlib.base;

/**
 * Data map of a graph: a value for each edge, stored as a NodeMap stores its values.
 */
public class EdgeDataMap extends NodeMap
{
}
