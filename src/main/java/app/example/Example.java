package app.example;

import app.geom.PortPlacement;
import app.lookup.EdgeCursor2;
import app.lookup.GraphBuilder;
import app.lookup.GraphNode;
import app.lookup.NodeCursor2;
import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.geom.YPoint;
import com.intellij.openapi.graph.geom.YPointPath;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.LayoutGraph;
import engine.geom.PointPathBox;
import engine.layout.OrthogonalGraph;
import java.util.List;

/**
 * Builds a small directed graph and walks it, as a caller of the library would, then lays it out
 * by hand through the layout API.
 */
public class Example
{
    public static void main(String[] args)
    {
        GraphBuilder graph = new OrthogonalGraph();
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

        LayoutGraph layout = (LayoutGraph) GraphBase.wrap(graph, LayoutGraph.class);
        Node[] nodes = layout.getNodeArray();

        for (int i = 0; i < nodes.length; i++)
        {
            layout.setSize(nodes[i], 40, 20);
            layout.setLocation(nodes[i], 100 * i, 50 * i);
        }

        Edge edge = layout.firstEdge();
        YPoint source = layout.getSourcePointAbs(edge), target = layout.getTargetPointAbs(edge);
        PortPlacement bend = new PortPlacement(target.getX(), source.getY());
        layout.setPath(edge, (YPointPath) GraphBase.wrap(new PointPathBox(List.of(new PortPlacement(source.getX(), source.getY()), bend, new PortPlacement(target.getX(), target.getY()))), YPointPath.class));
        System.out.println("edge " + edge.source().index() + " -> " + edge.target().index() + " bends at " + bend.x + ", " + bend.y);
        System.out.println("bounding box: " + layout.getBoundingBox());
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
