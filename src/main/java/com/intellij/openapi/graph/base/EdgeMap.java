package com.intellij.openapi.graph.base;

/**
 * Data map with a value for each edge.
 */
public interface EdgeMap extends DataProvider, DataAcceptor
{
}
