package com.intellij.openapi.graph.layout.planar;

/** A face of a planar embedding: the cycle of directed edges that bounds it. */
public interface Face {
}
