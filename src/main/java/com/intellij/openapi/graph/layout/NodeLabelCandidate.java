package com.intellij.openapi.graph.layout;

/**
 * A place a node label may take.
 */
public interface NodeLabelCandidate extends LabelCandidate
{
}
