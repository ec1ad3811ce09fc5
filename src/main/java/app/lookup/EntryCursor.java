/*
 * Walks an edge list, casting each element to an edge, with cyclic steps that wrap around at
 * either end.
 */
package app.lookup;

/**
 * Edge cursor over an {@link EntryList}.
 */
class EntryCursor extends NodeIterator implements EdgeCursor2
{
    EntryCursor(EntryList list)
    {
        super(list);
    }

    public GraphEdge getEdge()
    {
        return (GraphEdge) getObject();
    }

    public void cyclicNext()
    {
        forward();

        // Past the last edge, wrap to the first.
        if (!valid())
        {
            toFirst();
        }
    }

    public void cyclicPrevious()
    {
        backward();

        if (!valid())
        {
            toLast();
        }
    }
}
