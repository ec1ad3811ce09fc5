package com.intellij.openapi.graph.base;

import java.util.Iterator;

/**
 * A graph seen as node objects, edge objects and data providers.
 */
public interface GraphInterface
{
    Iterator nodeObjects();

    Iterator edgeObjects();

    /**
     * Takes an edge object as given by edgeObjects(), untyped.
     */
    Object getSource(Object edgeObj);

    Object getTarget(Object edgeObj);

    DataProvider getDataProvider(Object key);

    Object[] getDataProviderKeys();
}
