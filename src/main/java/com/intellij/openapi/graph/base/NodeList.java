/*
 * Node-typed view of a YList: cursor, both ends, pop and array form.
 */
package com.intellij.openapi.graph.base;

/**
 * List of nodes.
 */
public interface NodeList extends YList
{
    NodeCursor nodes();

    Node firstNode();

    Node lastNode();

    Node popNode();

    Node[] toNodeArray();
}
