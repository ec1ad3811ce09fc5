package app.graph.view;

/**
 * The group hierarchy of a view graph (its hierarchy manager); the graph only holds it.
 */
public class GraphOwner
{
}
