package graphlib.geom;

import app.lookup.ChainNode;
import app.lookup.DeferredSet;

/**
 * Finds the pairs of overlapping boxes in a set of {@link Bounded} entries.
 */
public final class Traversal
{
    private Traversal()
    {
    }

    /**
     * Calls updateEdge once for each pair of entries whose boxes overlap, the earlier entry first.
     * Boxes that only touch do not overlap.
     */
    public static void visit(DeferredSet entries, Visitor visitor)
    {
        // Every pair is compared once, so the work grows with the square of the number of entries.
        // Each entry must be Bounded, or the cast fails.
        for (ChainNode first = entries.firstCell(); first != null; first = first.getNext())
        {
            BoxRect a = ((Bounded) first.getValue()).getBounds();

            // Starting after first skips self pairs and pairs in reverse order.
            for (ChainNode second = first.getNext(); second != null; second = second.getNext())
            {
                BoxRect b = ((Bounded) second.getValue()).getBounds();

                if (BoxRect.overlaps(a, b))
                {
                    visitor.updateEdge(first.getValue(), second.getValue());
                }
            }
        }
    }
}
