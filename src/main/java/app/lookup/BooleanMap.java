package app.lookup;

/**
 * Read side of a data map: the value stored for a key, as an object, int, double or boolean.
 */
public interface BooleanMap
{
    Object get(Object key);

    int getInt(Object key);

    double getDouble(Object key);

    /**
     * DeferredSet's filtering constructor adds only the keys for which this answers true.
     */
    boolean getBool(Object key);
}
