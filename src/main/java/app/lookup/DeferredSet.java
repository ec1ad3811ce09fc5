package app.lookup;

import java.util.Iterator;

/**
 * Doubly linked list of {@link ChainNode} cells, in insertion order. Base of {@link NodeList2} and
 * {@link EntryList}.
 */
public class DeferredSet
{
    /**
     * Never set: while it is false, every method that reads it behaves plainly.
     */
    public static boolean FLAG;

    /**
     * head and tail are both null exactly when the set is empty; size counts the cells.
     */
    ChainNode head, tail;
    int size;

    public DeferredSet()
    {
    }

    /**
     * Adds the elements from the cursor's position to its end.
     */
    public DeferredSet(PositionCursor cursor)
    {
        this(cursor, null);
    }

    /**
     * Adds the elements from the cursor's position to its end for which the filter answers true.
     */
    public DeferredSet(PositionCursor cursor, BooleanMap filter)
    {
        for (; cursor.valid(); cursor.forward())
        {
            // A null filter admits every element. The cursor is left past its end.
            if (filter == null || filter.getBool(cursor.getObject()))
            {
                add(cursor.getObject());
            }
        }
    }

    public DeferredSet(Iterator iterator)
    {
        while (iterator.hasNext())
        {
            add(iterator.next());
        }
    }

    /**
     * Appends the element and returns its cell.
     */
    public ChainNode add(Object value)
    {
        ChainNode cell = new ChainNode(value);
        cell.prev = tail;

        // On an empty set the new cell becomes the head as well as the tail.
        if (tail != null)
        {
            tail.next = cell;
        }
        else
        {
            head = cell;
        }

        tail = cell;
        size++;

        return cell;
    }

    /**
     * Puts the element first and returns its cell.
     */
    public ChainNode push(Object value)
    {
        ChainNode cell = new ChainNode(value);
        cell.next = head;

        if (head != null)
        {
            head.prev = cell;
        }
        else
        {
            tail = cell;
        }

        head = cell;
        size++;

        return cell;
    }

    public Object first()
    {
        // An empty set has a null head, so this throws NullPointerException; last() and pop() do
        // the same on an empty set.
        return head.value;
    }

    public Object last()
    {
        return tail.value;
    }

    /**
     * Removes the first element and returns it.
     */
    public Object pop()
    {
        ChainNode cell = head;
        head = cell.next;

        if (head != null)
        {
            head.prev = null;
        }
        else
        {
            tail = null;
        }

        size--;

        return cell.value;
    }

    public int size()
    {
        return size;
    }

    public boolean isEmpty()
    {
        return size == 0;
    }

    /**
     * The first cell, or null; each cell leads to the next through getNext().
     */
    public ChainNode firstCell()
    {
        return head;
    }

    public PositionCursor cursor()
    {
        return new NodeIterator(this);
    }

    /**
     * Fills the array with the elements in order and returns it.
     */
    public Object[] toArray(Object[] array)
    {
        int i = 0;

        for (ChainNode cell = head; cell != null; cell = cell.next)
        {
            // The array needs at least size() entries; entries beyond them keep their values.
            array[i++] = cell.value;
        }

        return array;
    }

    /**
     * Removes the first cell that holds the element; true if there was one.
     */
    public boolean remove(Object value)
    {
        for (ChainNode cell = head; cell != null; cell = cell.next)
        {
            // Compared with equals, and only the first match goes; equal elements after it stay.
            if (value == null ? cell.value == null : value.equals(cell.value))
            {
                // Removing the head or tail moves that end of the list to the neighbouring cell.
                if (cell.prev != null) cell.prev.next = cell.next; else head = cell.next;
                if (cell.next != null) cell.next.prev = cell.prev; else tail = cell.prev;
                size--;
                return true;
            }
        }

        return false;
    }
}
