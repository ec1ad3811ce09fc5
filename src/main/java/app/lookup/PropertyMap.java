package app.lookup;

/**
 * Map from keys to object, boolean, double and int values.
 */
public interface PropertyMap extends BooleanMap, ObjectMap, NumberMap
{
    /**
     * The overload picks the stored value type. Read values back with the getter of the same type.
     */
    void put(Object key, Object value);

    Object get(Object key);

    void put(Object key, boolean value);

    boolean getBool(Object key);

    void put(Object key, double value);

    double getDouble(Object key);

    void put(Object key, int value);

    int getInt(Object key);
}
