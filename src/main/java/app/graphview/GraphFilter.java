package app.graphview;

import app.util.ObjectFilter;

/**
 * Filter that lets its owner decide for each object and the given graph.
 */
class GraphFilter implements ObjectFilter
{
	private final FilterOwner owner;

	private final GraphContext graph;

	GraphFilter(FilterOwner filterOwner, GraphContext graphContext)
	{
		owner = filterOwner;
		this.graph = graphContext;
	}

	/**
	 * Returns the owner's result for the given object and graph.
	 */
	public boolean accept(Object obj)
	{
		// Delegates to the owner, passing the graph fixed at construction.
		return FilterOwner.matches(owner, obj, graph);
	}
}
