/*
 * Runs a LayoutTask over a LayoutEngine and an EnergyGraph of four 10-by-10 nodes chained by three
 * edges. Each test builds the graph through the graph helper and sets the engine's mode and fast
 * fields. It then runs a task and checks the node positions left in g.x and g.y.
 */
package app.layout.organic;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import org.junit.jupiter.api.Test;

class LayoutTaskTest
{
  /**
   * Puts each of the four nodes in a group of its own, so every node can move separately.
   */
  private static final int[][] SINGLES = {{0}, {1}, {2}, {3}};

  private static EnergyGraph graph(double[] x, double[] y)
  {
    // Both size arrays hold 10 per node; the second is a clone, so the two arrays share no
    // storage.
    double[] size = {10, 10, 10, 10};

    return new EnergyGraph(x, y, size, size.clone(), new int[][] {{0, 1}, {1, 2}, {2, 3}});
  }

  @Test
  void runReportsItsEnergyOnceAndRepeatsFromTheSameStart()
  {
    EnergyGraph g = graph(new double[] {0, 0, 0, 0}, new double[] {0, 0, 0, 0});
    // A one-element array so the anonymous subclass below can count calls; a plain local int
    // cannot be changed from inside it.
    int[] calls = {0};
    LayoutEngine engine = new LayoutEngine(g, SINGLES, 7)
    {
      void update(EnergyGraph graph, Scratch forces, double energy)
      {
        calls[0]++;
        super.update(graph, forces, energy);
      }
    };
    LayoutTask task = new LayoutTask(engine, g);

    task.run();
    // Copies of the first result, taken before the coordinates are reset for the second run.
    double[] x = g.x.clone();
    double[] y = g.y.clone();
    double energy = task.getEnergy();

    assertEquals(1, calls[0]);
    assertTrue(energy > 0);
    assertEquals(energy, engine.bestEnergy);
    assertArrayEquals(x, engine.bestX);

    // Restarting from the same all-zero positions must give the same coordinates and energy again.
    Arrays.fill(g.x, 0);
    Arrays.fill(g.y, 0);
    task.run();

    assertArrayEquals(x, g.x);
    assertArrayEquals(y, g.y);
    assertEquals(energy, task.getEnergy());
  }

  @Test
  void modeOneKeepsAnUnmodifiedGraphButForRepulsionAndModeZeroScatters()
  {
    double[] x = {0, 5, 200, 400};
    EnergyGraph g = graph(x.clone(), new double[] {0, 0, 0, 0});
    LayoutEngine engine = new LayoutEngine(g, SINGLES, 7);
    engine.mode = 1;

    new LayoutTask(engine, g).run();

    // Only the close pair, nodes 0 and 1 starting 5 apart, is pushed apart; the distant nodes keep
    // their x and every y stays 0.
    assertTrue(g.x[1] - g.x[0] > 5);
    assertEquals(200, g.x[2]);
    assertEquals(400, g.x[3]);
    assertArrayEquals(new double[] {0, 0, 0, 0}, g.y);

    engine.mode = 0;
    new LayoutTask(engine, g).run();

    // Mode 0 on the same graph also moves the distant nodes.
    assertNotEquals(200, g.x[2]);
    assertNotEquals(400, g.x[3]);
  }

  @Test
  void fastModePushesSingleNodesAndNormalModeMovesGroupsAsOne()
  {
    int[][] groups = {{0, 1}, {2, 3}};
    EnergyGraph g = graph(new double[] {0, 10, 5, 15}, new double[] {0, 0, 8, 8});
    LayoutEngine engine = new LayoutEngine(g, groups, 7);
    engine.mode = 1;

    new LayoutTask(engine, g).run();

    // Inside each two-node group the offsets stay 10 and 0, so each group moves as one unit while
    // the groups separate past their starting vertical gap of 8.
    assertEquals(10, g.x[1] - g.x[0], 1e-9);
    assertEquals(0, g.y[1] - g.y[0], 1e-9);
    assertEquals(10, g.x[3] - g.x[2], 1e-9);
    assertTrue(g.y[2] - g.y[0] > 8);

    g = graph(new double[] {0, 10, 5, 15}, new double[] {0, 0, 8, 8});
    engine = new LayoutEngine(g, groups, 7);
    engine.mode = 1;
    engine.fast = true;

    new LayoutTask(engine, g).run();

    // With fast set, node 1 moves away from node 0 even though they share a group.
    assertTrue(g.x[1] - g.x[0] > 10);
  }
}
