package app.graphview;

/**
 * An item of a layer, visited with its bounds.
 */
public interface LayerItem
{
}
