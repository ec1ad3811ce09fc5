package app.lookup;

/**
 * Cursor over the nodes or the edges of a graph, held in a {@link LinkedSequence}.
 */
class SequenceCursor implements ListCursor
{
    private final LinkedSequence sequence;
    private ListNode current;

    SequenceCursor(LinkedSequence sequence)
    {
        this.sequence = sequence;
        toFirst();
    }

    public boolean valid()
    {
        return current != null;
    }

    /**
     * Steps towards the tail, which the sequence reaches through nextOf().
     */
    public void forward()
    {
        current = sequence.nextOf(current);
    }

    public void backward()
    {
        current = sequence.prevOf(current);
    }

    public void toFirst()
    {
        current = sequence.first();
    }

    public void toLast()
    {
        current = sequence.last();
    }

    /**
     * Wraps around: stepping past the tail restarts at the head.
     */
    public void cyclicNext()
    {
        // Steps even from an invalid position. The cursor restarts at the head only when the step
        // ends invalid.
        forward();

        if (!valid())
        {
            toFirst();
        }
    }

    /**
     * Wraps around the same way, through toLast().
     */
    public void cyclicPrevious()
    {
        backward();

        if (!valid())
        {
            toLast();
        }
    }

    public Object getObject()
    {
        return current;
    }

    public GraphNode getNode()
    {
        // The cast holds only for a sequence of nodes. On edges it throws ClassCastException.
        return (GraphNode) current;
    }

    public GraphEdge getEdge()
    {
        return (GraphEdge) current;
    }

    public int size()
    {
        // The count of the whole sequence, whatever the cursor position.
        return sequence.getSize();
    }
}
