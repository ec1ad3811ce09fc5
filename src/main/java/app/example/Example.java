package app.example;

import app.lookup.EdgeCursor2;
import app.lookup.GraphBuilder;
import app.lookup.GraphNode;
import app.lookup.NodeCursor2;

/**
 * Builds a small directed graph and walks it, as a caller of the library would.
 */
public class Example
{
    public static void main(String[] args)
    {
        GraphBuilder graph = new GraphBuilder();
        GraphNode a = graph.addNode();
        GraphNode b = graph.addNode();
        GraphNode c = graph.addNode();
        GraphNode d = graph.addNode();
        graph.connect(a, b);
        graph.connect(a, c);
        graph.connect(b, c);
        graph.connect(c, d);
        graph.connect(d, d);
        print(graph);

        System.out.print("edges of " + c + ":");

        for (EdgeCursor2 edges = c.edges(); edges.valid(); edges.forward())
        {
            System.out.print(" " + edges.getEdge());
        }

        System.out.print("\nneighbours of " + c + ":");

        for (NodeCursor2 nodes = c.neighbors(); nodes.valid(); nodes.forward())
        {
            System.out.print(" " + nodes.getNode());
        }

        System.out.print("\nsuccessors of " + a + ":");

        for (NodeCursor2 nodes = a.successors(); nodes.valid(); nodes.forward())
        {
            System.out.print(" " + nodes.getNode());
        }

        System.out.println("\nremove " + b);
        graph.removeNode(b);
        print(graph);
    }

    private static void print(GraphBuilder graph)
    {
        System.out.println(graph.nodeCount() + " nodes, " + graph.edgeCount() + " edges");

        for (NodeCursor2 nodes = graph.nodes(); nodes.valid(); nodes.forward())
        {
            GraphNode node = nodes.getNode();
            System.out.println("  node " + node + ": in " + node.inDegree() + ", out " + node.outDegree());
        }
    }
}
