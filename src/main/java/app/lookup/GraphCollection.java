package app.lookup;

import java.util.Iterator;

/**
 * Set-like collection with lookup, removal, forward and reverse iteration, and per-object maps.
 */
public interface GraphCollection
{
    Iterator iterator();

    Iterator reverseIterator();

    Object lookup(Object obj);

    Object remove(Object obj);

    BooleanMap getMap(Object obj);

    /**
     * An array of all the objects in this set.
     */
    Object[] toArray();
}
