package com.intellij.openapi.graph.layout.planar;

/** Hides self-loops before an embedding and puts them back into it. */
public interface SelfLoopTool {
  void hideSelfLoops();

  void reinsertSelfLoops();
}
