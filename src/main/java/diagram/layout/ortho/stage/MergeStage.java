package diagram.layout.ortho.stage;

import app.lookup.GraphNode;
import graphlib.base.NodeMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Merges each node that nothing holds back up to the nodes that it must precede: on each axis, the
 * nodes sharing a coordinate that no edge or constraint asks to lie beyond another move forward to
 * the greatest coordinate at which every requirement of theirs still holds, so that no edge is
 * longer there than it must be.
 */
public class MergeStage implements Stage
{
    public void apply(LayoutPipeline pipeline, NodeMap points)
    {
        for (boolean horizontal : new boolean[] {true, false})
        {
            Map<GraphNode, GraphNode> classes = pipeline.classes(horizontal);
            Set<GraphNode> heldBack = new HashSet<>();
            Map<GraphNode, Double> limits = new HashMap<>();

            for (LayoutPipeline.Requirement r : pipeline.requirements(horizontal))
            {
                // A class that lies beyond some other class never moves, so requirements into it
                // stay as solved.
                heldBack.add(classes.get(r.after()));
                // The greatest coordinate that before can take is the tightest over its
                // requirements. Afters at 8 with min 2 and at 10 with min 5 give a limit of 5.
                limits.merge(classes.get(r.before()), LayoutPipeline.coordinate(points, r.after(), horizontal) - r.min(), Math::min);
            }

            for (GraphNode node : pipeline.nodes())
            {
                GraphNode key = classes.get(node);
                Double limit = limits.get(key);

                // Moves only forward. A class with no requirement out of it has no limit and
                // stays.
                if (limit != null && !heldBack.contains(key) && limit > LayoutPipeline.coordinate(points, node, horizontal))
                {
                    LayoutPipeline.move(points, node, horizontal, limit - LayoutPipeline.coordinate(points, node, horizontal));
                }
            }
        }
    }
}
