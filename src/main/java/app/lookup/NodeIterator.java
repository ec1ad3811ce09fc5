package app.lookup;

/**
 * Cursor over the elements of a {@link DeferredSet}.
 */
public class NodeIterator implements PositionCursor
{
    /**
     * A null current means the cursor is off the list. forward(), backward() and getObject() then
     * throw NullPointerException.
     */
    ChainNode current;
    private final DeferredSet list;

    protected NodeIterator(DeferredSet list)
    {
        this.list = list;
        // Starts at the head. An empty list gives an invalid cursor right away.
        toFirst();
    }

    /**
     * Returns true if current is not null.
     */
    public boolean valid()
    {
        return current != null;
    }

    /**
     * Advances by setting to current.next.
     */
    public void forward()
    {
        // No wrap-around here. NodeViewCursor adds it in cyclicNext() and cyclicPrevious().
        current = current.next;
    }

    /**
     * Moves to current.prev.
     */
    public void backward()
    {
        current = current.prev;
    }

    /**
     * Sets current to list.head.
     */
    public void toFirst()
    {
        current = list.head;
    }

    /**
     * Sets current to list.tail.
     */
    public void toLast()
    {
        current = list.tail;
    }

    /**
     * Returns list.size.
     */
    public int size()
    {
        // Size of the whole list, independent of the position.
        return list.size;
    }

    /**
     * Returns current.value.
     */
    public Object getObject()
    {
        return current.value;
    }
}
