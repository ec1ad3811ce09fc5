package com.intellij.openapi.graph.base;

/**
 * Data map with a value for each node.
 */
public interface NodeMap extends DataProvider, DataAcceptor
{
}
