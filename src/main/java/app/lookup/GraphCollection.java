package app.lookup;

import java.util.Iterator;

/**
 * Set-like collection with lookup, removal, forward and reverse iteration, and per-object maps.
 */
public interface GraphCollection
{
    Iterator nodeObjects();

    Iterator edgeObjects();

    Object getSource(Object edge);

    Object getTarget(Object edge);

    BooleanMap getDataProvider(Object key);

    /**
     * An array of all the objects in this set.
     */
    Object[] getDataProviderKeys();
}
