package app.lookup;

import java.util.Iterator;

/**
 * Set-like collection with lookup, removal, forward and reverse iteration, and per-object maps.
 */
public interface GraphCollection
{
    Iterator nodeObjects();

    Iterator edgeObjects();

    Object getSource(Object obj);

    Object getTarget(Object obj);

    BooleanMap getDataProvider(Object obj);

    /**
     * An array of all the objects in this set.
     */
    Object[] getDataProviderKeys();
}
