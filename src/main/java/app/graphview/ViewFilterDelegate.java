package app.graphview;

import app.lookup.GraphEdge;
import app.lookup.GraphNode;

/**
 * Filter of a view graph: which model elements the view takes in, which copies it gives up when
 * their model element goes, and which copies it keeps when it is synchronised.
 */
public interface ViewFilterDelegate
{
    boolean acceptInsertion(GraphNode node);

    boolean acceptInsertion(GraphEdge edge);

    /**
     * Asked when the model element goes; true lets the view give up its copy.
     */
    boolean acceptRemoval(GraphNode node);

    boolean acceptRemoval(GraphEdge edge);

    /**
     * Asked on synchronisation; true keeps the copy.
     */
    boolean acceptRetention(GraphNode node);

    boolean acceptRetention(GraphEdge edge);
}
