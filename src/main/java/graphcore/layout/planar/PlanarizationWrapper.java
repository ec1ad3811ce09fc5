package graphcore.layout.planar;

import app.lookup.EntryList;

/** Embeds a planar subgraph and hides the other edges. */
public class PlanarizationWrapper {
  private final PlanarityTester tester = new PlanarityTester();
  private EntryList hiddenEdges = new EntryList();

  public void createPlanarization(PlanarInfo info) {
    // The edges the tester could not embed are hidden in the graph; hiddenEdges lists them.
    tester.embedPlanarSubgraph(info);
    hiddenEdges = tester.getNonEmbeddedEdges();
  }

  public EntryList getHiddenEdges() {
    return hiddenEdges;
  }
}
