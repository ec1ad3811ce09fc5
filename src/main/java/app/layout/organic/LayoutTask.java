/*
 * Runs one step of force-based layout on an EnergyGraph. The graph's own delta record is reset and
 * used as the force accumulator; positions are initialised, weights applied and, unless the owner
 * is stable, relaxed; then node or group repulsion is applied, depending on isFast. The total
 * force becomes the energy passed to owner.update.
 */
package app.layout.organic;

import java.util.Random;

/**
 * A call-back class for multi-threading.
 */
class LayoutTask implements Runnable
{
  private EnergyGraph graph;
  private Scratch scratch;
  private double energy;
  private int seed;
  private final LayoutEngine owner;

  public LayoutTask(LayoutEngine owner, EnergyGraph graph)
  {
    this.owner = owner;
    this.scratch = new Scratch();
    this.graph = graph;

    // The seed is drawn once, so every call to run replays the same random sequence.
    this.seed = LayoutEngine.random(owner).nextInt();
  }

  public void setGraph(EnergyGraph graph)
  {
    this.graph = graph;
  }

  public EnergyGraph getGraph()
  {
    return graph;
  }

  public double getEnergy()
  {
    return energy;
  }

  public void run()
  {
    // Gives a filter with one false entry per counted element of the owner's graph.
    step(new boolean[LayoutEngine.graphOf(owner).count()],
         new Random(this.seed));
  }

  public void step(boolean[] filter, Random random)
  {
    // forces is graph.delta itself, so without this reset the previous step's values would add up.
    graph.delta.dx = 0.0;
    graph.delta.dy = 0.0;
    graph.delta.force = 0.0;

    Scratch forces = graph.delta;

    // In modes 1 or 3 an unmodified graph skips initialisation, weights and relaxation, but
    // repulsion still runs.
    if ((LayoutEngine.mode(owner) == 1
         || (LayoutEngine.mode(owner) == 3)) && !graph.modified)
    {
      // don't do anything in this case
    }
    else
    {
      LayoutEngine.initializePositions(owner, graph, forces, random);
      LayoutEngine.applyWeights(owner, graph, forces);

      if (!LayoutEngine.isStable(owner)) {
        LayoutEngine.relax(owner, graph, forces);
      }
    }

    if (LayoutEngine.isFast(this.owner))
    {
      LayoutEngine.repelNodes(owner, graph, forces, filter);
      LayoutEngine.applyRepulsion(owner, graph, forces, filter, scratch);

      if (Settings.flag) {
        LayoutEngine.repelGroups(owner, LayoutEngine.getGroups(owner),
                                 graph, forces, filter);
        LayoutEngine.applyGroupRepulsion(owner, LayoutEngine.getNodeGroups(owner),
                                         graph, forces, filter, scratch);
      }
    }
    else
    {
      LayoutEngine.repelGroups(owner, LayoutEngine.getGroups(owner),
                               graph, forces, filter);
      LayoutEngine.applyGroupRepulsion(owner, LayoutEngine.getNodeGroups(owner),
                                       graph, forces, filter, scratch);
    }

    this.energy = forces.total();

    owner.update(graph, forces, this.energy);
  }

} // LayoutTask
