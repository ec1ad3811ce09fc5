package app.example;

import app.geom.PortPlacement;
import app.graphview.FooterLabel;
import app.graphview.PrintPageInfo;
import app.graphview.GraphContext;
import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.EdgeCursor;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeCursor;
import com.intellij.openapi.graph.geom.YPoint;
import com.intellij.openapi.graph.geom.YPointPath;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.view.Graph2D;
import engine.geom.PointPathBox;
import engine.layout.OrthogonalGraph;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.util.List;

/**
 * Builds a small directed graph through the API on a core layout graph and walks it, as a caller
 * of the library would, then gives it node boxes and an edge path and prints its bounding box.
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

        Graph2D view = (Graph2D) GraphBase.wrap(new GraphContext(), Graph2D.class);
        Node left = view.createNode(20, 20, "left"), right = view.createNode(120, 20, 60, 30, "right");
        view.createEdge(left, right);
        System.out.println("view graph: node hit at (110, 25): " + view.getLabelText(view.getHitInfo(110, 25).getHitNode()) + ", bounding box " + view.getBoundingBox());

        GraphContext grouped = new GraphContext(), inner = new GraphContext();
        grouped.createNode(0, 0, "zeta");
        app.lookup.GraphNode group = grouped.createNode(0, 0, "group");
        inner.createNode(0, 0, "inner");
        grouped.createNode(0, 0, "alpha");
        app.graph.view.SortedTreeModel tree = new app.graph.view.SortedTreeModel(new app.graph.view.GraphOwner(grouped, java.util.Map.of(group, inner)));
        tree.setComparator(app.graph.view.SortedTreeModel.nameComparator());
        System.out.println("sorted tree of a graph with one group:");
        printTree(tree, tree.getRoot(), "  ");
    }

    private static void printTree(javax.swing.tree.TreeModel tree, Object parent, String indent)
    {
        for (int i = 0; i < tree.getChildCount(parent); i++)
        {
            app.lookup.GraphNode node = (app.lookup.GraphNode) tree.getChild(parent, i);
            System.out.println(indent + ((GraphContext) node.getGraph()).getLabelText(node));
            printTree(tree, node, indent + "  ");
        }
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
