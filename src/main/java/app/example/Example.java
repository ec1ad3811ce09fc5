package app.example;

import app.lookup.GraphBuilder;
import com.intellij.openapi.graph.base.EdgeCursor;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeCursor;
import com.intellij.openapi.graph.impl.GraphBase;

/**
 * Builds a small directed graph through the API on a core graph and walks it, as a caller of the
 * library would.
 */
public class Example
{
    public static void main(String[] args)
    {
        Graph graph = (Graph) GraphBase.wrap(new GraphBuilder(), Graph.class);
        Node a = graph.createNode();
        Node b = graph.createNode();
        Node c = graph.createNode();
        Node d = graph.createNode();
        graph.createEdge(a, b);
        graph.createEdge(a, c);
        graph.createEdge(b, c);
        graph.createEdge(c, d);
        graph.createEdge(d, d);
        print(graph);

        System.out.print("edges of " + c + ":");

        for (EdgeCursor edges = c.edges(); edges.ok(); edges.next())
        {
            System.out.print(" " + edges.edge());
        }

        System.out.print("\nneighbours of " + c + ":");

        for (NodeCursor nodes = c.neighbors(); nodes.ok(); nodes.next())
        {
            System.out.print(" " + nodes.node());
        }

        System.out.print("\nsuccessors of " + a + ":");

        for (NodeCursor nodes = a.successors(); nodes.ok(); nodes.next())
        {
            System.out.print(" " + nodes.node());
        }

        System.out.println("\nremove " + b);
        graph.removeNode(b);
        print(graph);
    }

    private static void print(Graph graph)
    {
        System.out.println(graph.N() + " nodes, " + graph.E() + " edges");

        for (NodeCursor nodes = graph.nodes(); nodes.ok(); nodes.next())
        {
            Node node = nodes.node();
            System.out.println("  node " + node + ": in " + node.inDegree() + ", out " + node.outDegree());
        }
    }
}
