package app.layout.organic;

import java.util.Arrays;
import java.util.Random;

/**
 * Force-directed layout of an {@link EnergyGraph}: its tasks each scatter, pull and push the nodes
 * once and report their energy through {@link #update}, which keeps the positions of least
 * energy. Every node stands in exactly one group; a group of several nodes moves as one when
 * groups repel.
 */
class LayoutEngine
{
  /**
   * Distance between the centres of an edge's ends that the edge pulls towards.
   */
  static final double PREFERRED_LENGTH = 60.0;

  /**
   * Longest distance a node moves in one step.
   */
  static final double MAX_MOVE = 50.0;

  private final Random random;
  private final EnergyGraph graph;
  private final int[][] groups;
  private final int[] nodeGroups;

  /**
   * 1 and 3 keep the positions of an unmodified graph; other modes lay it out from scratch.
   */
  int mode;
  boolean stable;
  boolean fast;

  double bestEnergy = Double.POSITIVE_INFINITY;
  double[] bestX;
  double[] bestY;

  /**
   * Groups holds the node indices of each group.
   */
  LayoutEngine(EnergyGraph graph, int[][] groups, long seed)
  {
    this.graph = graph;
    this.groups = groups;
    this.random = new Random(seed);
    // A node listed in several groups keeps the last one; a node listed in none stays in group 0.
    nodeGroups = new int[graph.count()];

    for (int k = 0; k < groups.length; k++)
    {
      for (int i : groups[k])
      {
        nodeGroups[i] = k;
      }
    }
  }

  static Random random(LayoutEngine o)
  {
    return o.random;
  }

  static EnergyGraph graphOf(LayoutEngine o)
  {
    return o.graph;
  }

  static int mode(LayoutEngine o)
  {
    return o.mode;
  }

  static boolean isStable(LayoutEngine o)
  {
    return o.stable;
  }

  static boolean isFast(LayoutEngine o)
  {
    return o.fast;
  }

  static int[][] getGroups(LayoutEngine o)
  {
    return o.groups;
  }

  static int[] getNodeGroups(LayoutEngine o)
  {
    return o.nodeGroups;
  }

  /**
   * Scatters the nodes over a square whose side grows with the root of their number.
   */
  static void initializePositions(LayoutEngine engine, EnergyGraph graph, Scratch forces, Random random)
  {
    // Sixteen nodes give a side of 240, about one 60-unit square per node.
    double side = PREFERRED_LENGTH * Math.sqrt(graph.count());

    for (int i = 0; i < graph.count(); i++)
    {
      graph.x[i] = random.nextDouble() * side;
      graph.y[i] = random.nextDouble() * side;
    }

    // Displacements start from zero for the first step.
    clear(graph);
  }

  /**
   * Pulls or pushes the ends of each edge towards the preferred length, half each.
   */
  static void applyWeights(LayoutEngine engine, EnergyGraph graph, Scratch forces)
  {
    for (int[] edge : graph.edges)
    {
      int s = edge[0];
      int t = edge[1];
      double dx = graph.x[t] - graph.x[s];
      double dy = graph.y[t] - graph.y[s];
      double d = Math.sqrt(dx * dx + dy * dy);

      // Ends on the same point give no direction to pull along, so they get no force.
      if (d > 0.0)
      {
        // Each end moves half the error: at d = 100 both move 20 towards each other, leaving 60;
        // below 60 they move apart.
        double f = (d - PREFERRED_LENGTH) / (2.0 * d);
        graph.dispX[s] += dx * f;
        graph.dispY[s] += dy * f;
        graph.dispX[t] -= dx * f;
        graph.dispY[t] -= dy * f;
        forces.add(dx * f, dy * f);
      }
    }
  }

  /**
   * Moves each node by its displacement, capped at MAX_MOVE.
   */
  static void relax(LayoutEngine engine, EnergyGraph graph, Scratch forces)
  {
    Scratch moves = new Scratch();

    for (int i = 0; i < graph.count(); i++)
    {
      move(graph, i, graph.dispX[i], graph.dispY[i], moves);
    }

    // Displacements are used up, so the next step sums from zero.
    clear(graph);
  }

  /**
   * Pushes apart each pair of nodes whose circles overlap; a node's circle holds its box.
   */
  static void repelNodes(LayoutEngine engine, EnergyGraph graph, Scratch forces, boolean[] filter)
  {
    int n = graph.count();
    double[] radius = new double[n];

    for (int i = 0; i < n; i++)
    {
      // Half the box diagonal, so the circle holds the box: a 60 by 80 box gives radius 50.
      radius[i] = Math.sqrt(graph.width[i] * graph.width[i] + graph.height[i] * graph.height[i]) / 2.0;
    }

    double[] px = new double[n];
    double[] py = new double[n];
    push(graph.x, graph.y, radius, px, py, forces);

    for (int i = 0; i < n; i++)
    {
      // A filtered node stays put but still pushes the others, since push sees every node.
      if (!filter[i])
      {
        graph.dispX[i] += px[i];
        graph.dispY[i] += py[i];
      }
    }
  }

  /**
   * Moves each node the filter leaves free by its displacement, capped, and records the moves in moves.
   */
  static void applyRepulsion(LayoutEngine engine, EnergyGraph graph, Scratch forces, boolean[] filter, Scratch moves)
  {
    // The record holds only this step's moves.
    moves.dx = moves.dy = moves.force = 0.0;

    for (int i = 0; i < graph.count(); i++)
    {
      if (!filter[i])
      {
        move(graph, i, graph.dispX[i], graph.dispY[i], moves);
      }
    }

    clear(graph);
  }

  /**
   * Pushes apart each pair of groups whose circles overlap; a group's circle holds the box of its
   * nodes. Each free node of a group gets the group's push.
   */
  static void repelGroups(LayoutEngine engine, int[][] groups, EnergyGraph graph, Scratch forces, boolean[] filter)
  {
    int k = groups.length;
    double[] cx = new double[k];
    double[] cy = new double[k];
    double[] radius = new double[k];

    for (int j = 0; j < k; j++)
    {
      double left = Double.POSITIVE_INFINITY, top = left, right = -left, bottom = -left;

      for (int i : groups[j])
      {
        left = Math.min(left, graph.x[i] - graph.width[i] / 2.0);
        right = Math.max(right, graph.x[i] + graph.width[i] / 2.0);
        top = Math.min(top, graph.y[i] - graph.height[i] / 2.0);
        bottom = Math.max(bottom, graph.y[i] + graph.height[i] / 2.0);
      }

      cx[j] = (left + right) / 2.0;
      cy[j] = (top + bottom) / 2.0;
      // Half the diagonal of the group's box, as for single nodes.
      radius[j] = Math.sqrt((right - left) * (right - left) + (bottom - top) * (bottom - top)) / 2.0;
    }

    double[] px = new double[k];
    double[] py = new double[k];
    push(cx, cy, radius, px, py, forces);

    for (int j = 0; j < k; j++)
    {
      for (int i : groups[j])
      {
        if (!filter[i])
        {
          graph.dispX[i] += px[j];
          graph.dispY[i] += py[j];
        }
      }
    }
  }

  /**
   * Moves the free nodes of each group together, by the mean displacement of those nodes, capped,
   * and records the moves in moves.
   */
  static void applyGroupRepulsion(LayoutEngine engine, int[] nodeGroups, EnergyGraph graph, Scratch forces,
                                  boolean[] filter, Scratch moves)
  {
    // The group count comes from the largest index in nodeGroups.
    int k = 0;

    for (int group : nodeGroups)
    {
      k = Math.max(k, group + 1);
    }

    double[] sumX = new double[k];
    double[] sumY = new double[k];
    int[] free = new int[k];

    for (int i = 0; i < graph.count(); i++)
    {
      if (!filter[i])
      {
        sumX[nodeGroups[i]] += graph.dispX[i];
        sumY[nodeGroups[i]] += graph.dispY[i];
        free[nodeGroups[i]]++;
      }
    }

    moves.dx = moves.dy = moves.force = 0.0;

    for (int i = 0; i < graph.count(); i++)
    {
      if (!filter[i])
      {
        int group = nodeGroups[i];
        // Every free node of a group gets the same capped move, so the group moves as one. Only
        // free nodes read the mean, so a group with no free node is never divided by zero.
        move(graph, i, sumX[group] / free[group], sumY[group] / free[group], moves);
      }
    }

    clear(graph);
  }

  /**
   * Keeps the positions of the graph when their energy is the lowest so far.
   */
  void update(EnergyGraph graph, Scratch forces, double energy)
  {
    // The strict comparison keeps the earlier positions on a tie. Any finite energy beats the
    // starting infinity; NaN never wins.
    if (energy < bestEnergy)
    {
      bestEnergy = energy;
      // Copies, so later steps that move the nodes leave the best positions as they were.
      bestX = graph.x.clone();
      bestY = graph.y.clone();
    }
  }

  /**
   * For each pair of circles that overlap, adds half the overlap to each centre's push, away from
   * the other, and the pushes to the energy. Circles on the same centre push along x.
   */
  private static void push(double[] x, double[] y, double[] radius, double[] px, double[] py, Scratch forces)
  {
    for (int i = 0; i < x.length; i++)
    {
      // Each pair is handled once, and both of its circles get a push.
      for (int j = i + 1; j < x.length; j++)
      {
        double dx = x[j] - x[i];
        double dy = y[j] - y[i];
        double d = Math.sqrt(dx * dx + dy * dy);
        double overlap = radius[i] + radius[j] - d;

        if (overlap > 0.0)
        {
          // Radii 30 and 20 with centres 40 apart overlap by 10, and each centre is pushed 5 away
          // from the other.
          double fx = d > 0.0 ? dx / d * overlap / 2.0 : overlap / 2.0;
          double fy = d > 0.0 ? dy / d * overlap / 2.0 : 0.0;
          px[i] -= fx;
          py[i] -= fy;
          px[j] += fx;
          py[j] += fy;
          forces.add(fx, fy);
        }
      }
    }
  }

  /**
   * Moves node i by (dx, dy), shortened to MAX_MOVE, and adds the move to the record.
   */
  private static void move(EnergyGraph graph, int i, double dx, double dy, Scratch record)
  {
    double len = Math.sqrt(dx * dx + dy * dy);
    // A displacement of (60, 80) has length 100 and is halved to (30, 40). A zero displacement
    // leaves the node where it is.
    double f = len > MAX_MOVE ? MAX_MOVE / len : 1.0;
    graph.x[i] += dx * f;
    graph.y[i] += dy * f;
    record.add(dx * f, dy * f);
  }

  private static void clear(EnergyGraph graph)
  {
    Arrays.fill(graph.dispX, 0.0);
    Arrays.fill(graph.dispY, 0.0);
  }
}
