/*
 * apply builds the requirements that must survive for each axis in turn, x first, then y, and
 * hands them to compact. compact maps each distinct used coordinate to a cumulative shift and
 * moves every node back by the shift of its own coordinate.
 */
package diagram.layout.ortho.stage;

import app.lookup.GraphNode;
import graphlib.base.NodeMap;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Removes the empty grid columns and rows that no edge length, constraint or component spacing
 * needs: on each axis, the gap between two used coordinates shrinks by the slack that every
 * requirement across it has, to 1 at least, so the order of the coordinates stays.
 */
public class CleanupStage implements Stage
{
    public void apply(LayoutPipeline pipeline, NodeMap points)
    {
        for (boolean horizontal : new boolean[] {true, false})
        {
            List<LayoutPipeline.Requirement> requirements = new ArrayList<>(pipeline.requirements(horizontal));

            if (horizontal)
            {
                List<List<GraphNode>> components = pipeline.components();
                // Sorting by least x lets each component get one requirement against its left
                // neighbour: its leftmost node stays spacing beyond that neighbour's rightmost
                // node. components() returns a new list, so sorting it leaves the pipeline alone.
                components.sort(Comparator.comparingDouble(c -> ReorderStage.extent(points, c, true)[0]));

                for (int i = 1; i < components.size(); i++)
                {
                    requirements.add(new LayoutPipeline.Requirement(end(points, components.get(i), false), end(points, components.get(i - 1), true), pipeline.getSpacing()));
                }
            }

            compact(pipeline.nodes(), points, requirements, horizontal);
        }
    }

    private static void compact(List<GraphNode> nodes, NodeMap points, List<LayoutPipeline.Requirement> requirements, boolean horizontal)
    {
        TreeSet<Double> used = new TreeSet<>();
        nodes.forEach(node -> used.add(LayoutPipeline.coordinate(points, node, horizontal)));
        // Slack is how much closer each requirement's two nodes may come while it still holds; a
        // requirement already broken has negative slack.
        double[] slack = new double[requirements.size()];

        for (int i = 0; i < slack.length; i++)
        {
            LayoutPipeline.Requirement r = requirements.get(i);
            slack[i] = LayoutPipeline.coordinate(points, r.after(), horizontal) - LayoutPipeline.coordinate(points, r.before(), horizontal) - r.min();
        }

        Map<Double, Double> shifts = new HashMap<>();
        double shift = 0;
        Double previous = null;

        for (double value : used)
        {
            if (previous != null)
            {
                // Starting from the gap minus 1 keeps at least one grid unit between neighbouring
                // used coordinates.
                double shrink = value - previous - 1;
                List<Integer> across = new ArrayList<>();

                for (int i = 0; i < slack.length; i++)
                {
                    LayoutPipeline.Requirement r = requirements.get(i);

                    // A requirement limits this gap only when the gap lies between its nodes:
                    // before at or below the lower coordinate, after at or above the upper one.
                    if (LayoutPipeline.coordinate(points, r.before(), horizontal) <= previous && LayoutPipeline.coordinate(points, r.after(), horizontal) >= value)
                    {
                        across.add(i);
                        shrink = Math.min(shrink, slack[i]);
                    }
                }

                // Negative slack, or a gap under 1, would otherwise widen the gap; clamping to 0
                // leaves it unchanged.
                shrink = Math.max(shrink, 0);

                for (int i : across)
                {
                    // The slack spent here is taken from each spanning requirement, so a later gap
                    // that it also spans cannot use the same slack again.
                    slack[i] -= shrink;
                }

                shift += shrink;
            }

            // Example: used 0, 5, 6 and one requirement from 0 to 6 with min 3, so slack 3. The
            // first gap may shrink by 4, but the requirement allows only 3, so the shifts are 0,
            // 3, 3 and the coordinates become 0, 2, 3.
            shifts.put(value, shift);
            previous = value;
        }

        for (GraphNode node : nodes)
        {
            // Shifts never decrease along the sorted coordinates, so the order of nodes on the
            // axis is kept. Each node's coordinate is a key of shifts, because used was filled
            // from the same coordinates.
            LayoutPipeline.move(points, node, horizontal, -shifts.get(LayoutPipeline.coordinate(points, node, horizontal)));
        }
    }

    /**
     * The node of the component with the greatest coordinate on x, or the least.
     */
    private static GraphNode end(NodeMap points, List<GraphNode> component, boolean greatest)
    {
        Comparator<GraphNode> byX = Comparator.comparingDouble(n -> LayoutPipeline.coordinate(points, n, true));

        return greatest ? component.stream().max(byX).get() : component.stream().min(byX).get();
    }
}
