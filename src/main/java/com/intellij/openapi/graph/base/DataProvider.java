package com.intellij.openapi.graph.base;

/**
 * Read side of a data map: a value for each key.
 */
public interface DataProvider
{
    /**
     * Typed getters below return primitives, so callers need not unbox results.
     */
    Object get(Object key);

    int getInt(Object key);

    double getDouble(Object key);

    boolean getBool(Object key);
}
