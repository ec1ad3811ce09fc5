/*
 * Two calls, hideSelfLoops and reinsertSelfLoops, neither with arguments nor a result.
 */
package com.intellij.openapi.graph.layout.planar;

public interface SelfLoopTool {
  void hideSelfLoops();

  void reinsertSelfLoops();
}
