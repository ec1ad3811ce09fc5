package graphlib.algo;

import app.lookup.EntryList;
import app.lookup.GraphBuilder;
import app.lookup.GraphNode;
import app.lookup.NodeCursor2;
import app.lookup.NodeList2;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Splits a graph into its sequences: the chains of nodes of degree 1 or 2.
 */
public final class Sequencer
{
    private Sequencer()
    {
    }

    private static boolean inSequence(GraphNode node)
    {
        // Degree 0, or degree 3 and up, keeps a node out of every sequence.
        return node.degree() == 1 || node.degree() == 2;
    }

    /**
     * The neighbours of the node that have degree 1 or 2.
     */
    private static List<GraphNode> chained(GraphNode node)
    {
        List<GraphNode> result = new ArrayList<>();

        for (NodeCursor2 c = node.neighbors(); c.valid(); c.forward())
        {
            if (inSequence(c.getNode()))
            {
                result.add(c.getNode());
            }
        }

        return result;
    }

    /**
     * The maximal paths of two or more nodes of degree 1 or 2. Each starts at the end next to the
     * rest of the graph; a path that stands alone starts at either end. Cycles are left out.
     */
    public static NodeList2[] split(GraphBuilder graph)
    {
        List<NodeList2> sequences = new ArrayList<>();
        Set<GraphNode> seen = new HashSet<>();

        for (NodeCursor2 c = graph.nodes(); c.valid(); c.forward())
        {
            if (seen.contains(c.getNode()) || !inSequence(c.getNode()))
            {
                continue;
            }

            // collect the path the node stands on, then pick its start among the ends
            List<GraphNode> path = new ArrayList<>();
            path.add(c.getNode());
            seen.add(c.getNode());
            GraphNode start = null;

            // path grows while it is read, collecting breadth-first every degree-1-or-2 node
            // joined to the first one.
            for (int i = 0; i < path.size(); i++)
            {
                GraphNode node = path.get(i);
                List<GraphNode> next = chained(node);

                // An end has fewer than two chained neighbours. The first end found is kept unless
                // a later end also has a neighbour outside the sequence (fewer chained neighbours
                // than its degree); that end then becomes the start.
                if (next.size() < 2 && (start == null || next.size() < node.degree()))
                {
                    start = node;
                }

                for (GraphNode n : next)
                {
                    if (seen.add(n))
                    {
                        path.add(n);
                    }
                }
            }

            // No end means the path is a cycle. A single node is no sequence.
            if (start == null || path.size() < 2)
            {
                continue;
            }

            NodeList2 sequence = new NodeList2();
            Set<GraphNode> walked = new HashSet<>();

            // Walks from start to an unwalked chained neighbour each time; walked stops the walk
            // from turning back.
            for (GraphNode node = start; node != null && walked.add(node); )
            {
                sequence.add(node);
                GraphNode from = node;
                node = null;

                for (GraphNode n : chained(from))
                {
                    // On a path at most one chained neighbour is still unwalked, so the choice is
                    // unique.
                    if (!walked.contains(n))
                    {
                        node = n;
                    }
                }
            }

            sequences.add(sequence);
        }

        return sequences.toArray(new NodeList2[0]);
    }

    /**
     * The edges of each sequence, between its neighbouring nodes.
     */
    public static EntryList[] group(GraphBuilder graph, NodeList2[] sequences)
    {
        EntryList[] groups = new EntryList[sequences.length];

        for (int i = 0; i < sequences.length; i++)
        {
            GraphNode[] nodes = sequences[i].toNodeArray();
            groups[i] = new EntryList();

            for (int j = 1; j < nodes.length; j++)
            {
                // Consecutive nodes of a sequence from split are neighbours, so an edge lies
                // between each pair.
                groups[i].add(nodes[j - 1].getEdge(nodes[j]));
            }
        }

        return groups;
    }
}
