package com.intellij.openapi.graph.base;

/**
 * Tells that a graph does not have the structure a call needs.
 */
public interface WrongGraphStructure
{
    /**
     * Lets the failure be rethrown as a standard unchecked exception.
     */
    IllegalArgumentException getIllegalArgumentException();
}
