package com.intellij.openapi.graph.base;

/**
 * Write side of a data map: sets a value for each key.
 */
public interface DataAcceptor
{
    /**
     * Typed setters below take primitives, so callers need not box values.
     */
    void set(Object key, Object value);

    void setInt(Object key, int value);

    void setDouble(Object key, double value);

    void setBool(Object key, boolean value);
}
