package app.lookup;

import java.util.Iterator;

/**
 * A graph seen from outside: its node and edge objects, the ends of each edge, and its data
 * providers by key.
 */
public interface GraphCollection
{
    Iterator nodeObjects();

    Iterator edgeObjects();

    Object getSource(Object edge);

    Object getTarget(Object edge);

    BooleanMap getDataProvider(Object key);

    /**
     * The keys of all the data providers.
     */
    Object[] getDataProviderKeys();
}
