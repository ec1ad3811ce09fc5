/*
 * Turns a single-use iterator of graph elements into ItemSource add and remove calls. It consumes
 * elements only until items becomes non-empty or the iterator runs out, so each fill call resumes
 * where the last one stopped.
 */
package app.graphview;

import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import java.util.Iterator;

final class IteratorSource extends ItemSource
{
    private final Iterator iterator;
    private final boolean nodesFirst;

    IteratorSource(GraphContext target, Iterator iterator, int maxItemsPerFrame, boolean nodesFirst)
    {
        super(target, maxItemsPerFrame);
        this.iterator = iterator;
        this.nodesFirst = nodesFirst;
    }

    void fill()
    {
        boolean altFlow = NodePainter.altFlow;
        while (items.isEmpty() && iterator.hasNext())
        {
            Object next = iterator.next();
            if (next instanceof GraphEdge)
            {
                // With nodesFirst set, edges are added and nodes removed; with it cleared, edges
                // are removed and nodes added.
                if (nodesFirst)
                {
                    addEdge((GraphEdge)next);
                    if (!altFlow)
                    {
                        continue;
                    }
                }
                removeEdge((GraphEdge)next);
                if (!altFlow)
                {
                    continue;
                }
            }
            // Elements that are neither edges nor nodes are consumed and skipped.
            if (!(next instanceof GraphNode))
            {
                continue;
            }
            if (nodesFirst)
            {
                removeNode((GraphNode)next);
                if (!altFlow)
                {
                    continue;
                }
            }
            addNode((GraphNode)next);
            if (altFlow)
            {
                break;
            }
        }
    }
}
