/*
 * Resumable step that walks one node's edge cursor and feeds qualifying edges into the shared
 * EdgeQueue, pausing once the queue holds items and carrying on from the same cursor position on
 * the next call.
 */
package app.graphview;

import app.lookup.EdgeCursor2;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;

final class EdgeSelector implements Steppable
{
    private final EdgeQueue queue;
    private final GraphNode source;
    private final EdgeCursor2 cursor;

    /**
     * The stored node is the target argument, while the cursor walks the edges of the source
     * argument.
     */
    EdgeSelector(EdgeQueue queue, GraphNode target, GraphNode source)
    {
        this.queue = queue;
        this.source = target;
        cursor = source.edges();
    }

    /**
     * Returns true only once the cursor is exhausted, which makes ItemQueue.fill drop this step;
     * false means items are waiting and the step stays on the stack.
     */
    public boolean step()
    {
        boolean altFlow = NodePainter.altFlow;
        while (cursor.valid())
        {
            boolean empty = queue.items.isEmpty();
            if (altFlow)
            {
                return !empty;
            }
            if (!empty)
            {
                break;
            }
            GraphEdge edge = cursor.getEdge();
            GraphNode mappedTarget = queue.owner.mapNode(edge.getTo());
            // Adds edges other than self-loops whose mapped target is the head or already visited, excluding
            // the stored node.
            if (!edge.isLoop()
                && (mappedTarget == EdgeQueue.getHead(queue) || queue.visited.get(mappedTarget.index()))
                && mappedTarget != source)
            {
                queue.addEdge(edge);
            }
            cursor.forward();
            if (altFlow)
            {
                break;
            }
        }
        return !cursor.valid();
    }
}
