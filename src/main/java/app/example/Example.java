package app.example;

import app.geom.PortPlacement;
import app.graphview.ContentRenderer;
import app.graphview.FooterLabel;
import app.graphview.GraphContext;
import app.graphview.PrintPageInfo;
import app.layout.hierarchic.incremental.LayererDelegate;
import app.layout.hierarchic.incremental.LayersDelegate;
import app.layout.hierarchic.incremental.LayoutDataProviderDelegate;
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
import com.intellij.openapi.graph.layout.hierarchic.incremental.Layerer;
import com.intellij.openapi.graph.layout.hierarchic.incremental.Layers;
import com.intellij.openapi.graph.layout.hierarchic.incremental.LayoutDataProvider;
import engine.geom.PointPathBox;
import engine.layout.OrthogonalGraph;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.util.List;

/**
 * Builds a small directed graph through the API on a core layout graph and walks it, as a caller
 * of the library would, then gives it node boxes and an edge path and prints its bounding box, and
 * layers it and prints the layer of each node.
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

        System.setProperty("java.awt.headless", "true");
        Graphics2D page = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB).createGraphics();
        FooterLabel footer = new FooterLabel();
        footer.setText("graph poster");
        footer.print(new PrintPageInfo(page, new PageFormat(), 1, 2, 0, 1));
        footer.paint(page);
        System.out.println("footer on page 2 of a 2 x 1 poster: " + footer.getBounds());
        LayersDelegate layers = new LayersDelegate();
        Layerer layerer = (Layerer) GraphBase.wrap(new LayererDelegate(), Layerer.class);
        layerer.assignLayers(graph, (Layers) GraphBase.wrap(layers, Layers.class), (LayoutDataProvider) GraphBase.wrap(new LayoutDataProviderDelegate(), LayoutDataProvider.class));

        for (int i = 0; i < nodes.length; i++)
        {
            System.out.println("node " + nodes[i] + " in layer " + layers.layerOf((GraphNode) GraphBase.unwrap(nodes[i], GraphNode.class)).getIndex());
        }

        GraphContext viewGraph = new GraphContext();
        viewGraph.connect(viewGraph.createNode(0, 0, 100, 50, "a"), viewGraph.createNode(150, 100, 100, 50, "b"));
        ContentRenderer view = new ContentRenderer(viewGraph);
        view.setSize(400, 300);
        view.setGraphics(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB).createGraphics());
        view.fitContent();
        view.refresh();
        System.out.println("view graph fitted into a 400 x 300 view: zoom " + view.getZoom());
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
