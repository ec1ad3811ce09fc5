package com.intellij.openapi.graph.view;

/**
 * A port of a node realizer.
 */
public interface NodePort
{
}
