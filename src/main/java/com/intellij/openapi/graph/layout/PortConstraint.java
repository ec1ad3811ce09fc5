package com.intellij.openapi.graph.layout;

/**
 * Where an edge may end at its node.
 */
public interface PortConstraint
{
}
