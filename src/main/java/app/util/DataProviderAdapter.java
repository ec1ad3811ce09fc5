package app.util;

import app.lookup.BooleanMap;

/**
 * Data provider that answers null, false or 0 for every key; subclasses override what they hold.
 */
public class DataProviderAdapter implements BooleanMap
{
    /**
     * Every default is an empty answer, so a subclass overrides only the keys it holds.
     */
    public Object get(Object key)
    {
        return null;
    }

    public int getInt(Object key)
    {
        return 0;
    }

    public double getDouble(Object key)
    {
        return 0;
    }

    public boolean getBool(Object key)
    {
        return false;
    }
}
