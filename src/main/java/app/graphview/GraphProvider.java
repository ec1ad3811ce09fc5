package app.graphview;

/**
 * Provides access to a graph model.
 */
public interface GraphProvider
{
	/**
	 * Returns the graph model.
	 */
	GraphContext getGraph();

}
