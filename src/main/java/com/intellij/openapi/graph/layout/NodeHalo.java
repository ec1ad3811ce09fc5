package com.intellij.openapi.graph.layout;

/**
 * Free space to keep around a node; equal to any halo with the same values.
 */
public interface NodeHalo
{
}
