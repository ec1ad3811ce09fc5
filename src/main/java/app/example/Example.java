package app.example;

import app.geom.PortPlacement;
import app.lookup.GraphBuilder;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.EdgeCursor;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeCursor;
import com.intellij.openapi.graph.geom.YPoint;
import com.intellij.openapi.graph.geom.YPointPath;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.planar.PlanarInformation;
import com.intellij.openapi.graph.layout.planar.PlanarityTest;
import com.intellij.openapi.graph.layout.planar.PlanarityTestWrapper;
import com.intellij.openapi.graph.layout.planar.SimpleEdgeRouter;
import diagram.layout.ortho.grid.LayoutGraph2;
import diagram.layout.ortho.grid.Orientation;
import engine.geom.PointPathBox;
import engine.layout.OrthogonalGraph;
import graphcore.layout.planar.EdgeRouter;
import graphcore.layout.planar.PlanarInfo;
import graphcore.layout.planar.PlanarityTester;
import graphcore.layout.planar.PlanarizationWrapper;
import java.util.List;
import layout.orthogonal.ring.OrthogonalRingLayouter;

/**
 * Builds a small directed graph through the API on a core layout graph and walks it, as a caller
 * of the library would, then gives it node boxes and an edge path and prints its bounding box.
 * Then it tests K5 for planarity, planarizes it and prints its crossing count. Last it lays out a
 * square on a grid of 10 with the orthogonal ring layouter and prints its corners.
 */
public class Example
{
    public static void main(String[] args)
    {
        LayoutGraph graph = (LayoutGraph) GraphBase.wrap(new OrthogonalGraph(), LayoutGraph.class);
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

        Node[] nodes = graph.getNodeArray();

        for (int i = 0; i < nodes.length; i++)
        {
            graph.setSize(nodes[i], 40, 20);
            graph.setLocation(nodes[i], 100 * i, 50 * i);
        }

        Edge edge = graph.firstEdge();
        YPoint source = graph.getSourcePointAbs(edge), target = graph.getTargetPointAbs(edge);
        PortPlacement bend = new PortPlacement(target.getX(), source.getY());
        graph.setPath(edge, (YPointPath) GraphBase.wrap(new PointPathBox(List.of(new PortPlacement(source.getX(), source.getY()), bend, new PortPlacement(target.getX(), target.getY()))), YPointPath.class));
        System.out.println("edge " + edge + " bends at " + bend.x + ", " + bend.y);
        System.out.println("bounding box: " + graph.getBoundingBox());

        GraphBuilder core = new GraphBuilder();
        Graph k5 = (Graph) GraphBase.wrap(core, Graph.class);
        Node[] v = {k5.createNode(), k5.createNode(), k5.createNode(), k5.createNode(), k5.createNode()};
        for (int i = 0; i < 5; i++) for (int j = i + 1; j < 5; j++) k5.createEdge(v[i], v[j]);
        System.out.println("K5 planar: " + ((PlanarityTest) GraphBase.wrap(new PlanarityTester(), PlanarityTest.class)).isPlanar(k5));
        PlanarInfo planar = new PlanarInfo(core);
        PlanarityTestWrapper planarization = (PlanarityTestWrapper) GraphBase.wrap(new PlanarizationWrapper(), PlanarityTestWrapper.class);
        planarization.createPlanarization((PlanarInformation) GraphBase.wrap(planar, PlanarInformation.class));
        ((SimpleEdgeRouter) GraphBase.wrap(new EdgeRouter(planar), SimpleEdgeRouter.class)).insertEdges(planarization.getHiddenEdges());
        System.out.println("K5 planarized, crossings: " + ((PlanarInformation) GraphBase.wrap(planar, PlanarInformation.class)).countCrossings());

        OrthogonalGraph ring = new OrthogonalGraph();
        PlanarInfo embedding = new PlanarInfo(ring);
        LayoutGraph2 grid = new LayoutGraph2(ring, embedding);
        GraphNode[] corners = {ring.addNode(), ring.addNode(), ring.addNode(), ring.addNode()};
        for (int i = 0; i < 4; i++)
        {
            GraphEdge side = ring.connect(corners[i], corners[(i + 1) % 4]);
            embedding.createReverse(side);
            grid.setOrientation(side, Orientation.values()[i]);
        }
        embedding.calcFaces();
        OrthogonalRingLayouter layouter = new OrthogonalRingLayouter();
        layouter.setGraph(grid);
        layouter.setGridSize(10);
        layouter.doLayout();
        System.out.print("square on grid 10:");
        for (GraphNode corner : corners) System.out.print(" (" + (int) ring.x(corner) + "," + (int) ring.y(corner) + ")");
        System.out.println();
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
