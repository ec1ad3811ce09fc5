/*
 * Edge list built on DeferredSet. Its constructors fill it from an array, a cursor, a cursor plus
 * a BooleanMap filter, an iterator, a single edge or another EntryList. The typed getters cast
 * what DeferredSet stores back to GraphEdge, so a stored non-edge would throw ClassCastException
 * there.
 */
package app.lookup;

import java.util.Iterator;

/**
 * A collection of edges.
 */
public class EntryList extends DeferredSet
{
    public EntryList()
    {
    }

    public EntryList(GraphEdge edges[])
    {
        super();

        for (int i = 0; i < edges.length; i++)
        {
            add(edges[i]);

            if (DeferredSet.FLAG)
            {
                break;
            }
        }
    }

    public EntryList(EdgeCursor2 cursor)
    {
        super(cursor);
    }

    public EntryList(EdgeCursor2 cursor, BooleanMap filter)
    {
        super(cursor, filter);
    }

    public EntryList(Iterator iterator)
    {
        super(iterator);
    }

    public EntryList(GraphEdge edge)
    {
        add(edge);
    }

    public EntryList(EntryList list)
    {
        this(list.newCursor());
    }

    /**
     * Returns a cursor for this set.
     */
    public EdgeCursor2 newCursor()
    {
        return new EntryCursor(this);
    }

    public GraphEdge getFirst()
    {
        return (GraphEdge) first();
    }

    public GraphEdge getLast()
    {
        return (GraphEdge) last();
    }

    public GraphEdge popEdge()
    {
        return (GraphEdge) pop();
    }

    public GraphEdge[] toEdgeArray()
    {
        return (GraphEdge[]) toArray(new GraphEdge[size()]);
    }
}
