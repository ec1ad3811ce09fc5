/*
 * Holds values of any type per key in one HashMap. Typed put overloads box the value, and typed
 * getters read it back with a default for absent keys.
 */
package graphlib.base;

import app.lookup.PropertyMap;
import java.util.HashMap;
import java.util.Map;

/**
 * Data map of a graph: a value for each node. Unset values read as null, false or 0.
 */
public class NodeMap implements PropertyMap
{
    private final Map<Object, Object> values = new HashMap<>();

    public void put(Object key, Object value)
    {
        values.put(key, value);
    }

    public Object get(Object key)
    {
        return values.get(key);
    }

    public void put(Object key, boolean value)
    {
        values.put(key, value);
    }

    public boolean getBool(Object key)
    {
        // Anything other than Boolean.TRUE, a missing key included, reads as false.
        return Boolean.TRUE.equals(values.get(key));
    }

    public void put(Object key, double value)
    {
        values.put(key, value);
    }

    public double getDouble(Object key)
    {
        Object value = values.get(key);

        // Any stored Number works, so a value put as an int reads as a double; a non-number throws
        // ClassCastException.
        return value == null ? 0 : ((Number) value).doubleValue();
    }

    public void put(Object key, int value)
    {
        values.put(key, value);
    }

    public int getInt(Object key)
    {
        Object value = values.get(key);

        // intValue truncates, so a stored 2.7 reads as 2.
        return value == null ? 0 : ((Number) value).intValue();
    }
}
