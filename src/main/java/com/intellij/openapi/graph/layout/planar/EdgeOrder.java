package com.intellij.openapi.graph.layout.planar;

/** A cyclic order of the edges around each node. */
public interface EdgeOrder {
}
