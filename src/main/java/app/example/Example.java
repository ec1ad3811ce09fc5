/*
 * Runs a console walkthrough of the graph API: it builds and queries a small directed graph, sizes
 * and places its nodes, bends one edge, then filters the graph through a model-view manager. It
 * goes on to paint a print footer into an off-screen image, assign hierarchic layers, test and
 * planarize K5, hit-test and fit a view graph, and render a painter as a list cell. It then lays
 * out a square ring on a grid and prints a sorted group tree. Core objects are handed to the API
 * with GraphBase.wrap and taken back with GraphBase.unwrap, so a step can mix both. The graph and
 * its node array carry over from the first steps to the layering step; the later steps make their
 * own graphs.
 */
package app.example;

import app.geom.PortPlacement;
import app.graphview.ConfigurablePainter;
import app.graphview.ContentRenderer;
import app.graphview.FooterLabel;
import app.graphview.GraphContext;
import app.graphview.ModelViewManagerDelegate;
import app.graphview.PrintPageInfo;
import app.layout.hierarchic.incremental.LayererDelegate;
import app.layout.hierarchic.incremental.LayersDelegate;
import app.layout.hierarchic.incremental.LayoutDataProviderDelegate;
import app.lookup.GraphBuilder;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import app.ui.components.RealizerCellRenderer;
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
import com.intellij.openapi.graph.layout.planar.PlanarInformation;
import com.intellij.openapi.graph.layout.planar.PlanarityTest;
import com.intellij.openapi.graph.layout.planar.PlanarityTestWrapper;
import com.intellij.openapi.graph.layout.planar.SimpleEdgeRouter;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.ModelViewManager;
import diagram.layout.ortho.grid.LayoutGraph2;
import diagram.layout.ortho.grid.Orientation;
import engine.geom.PointPathBox;
import engine.layout.OrthogonalGraph;
import graphcore.layout.planar.EdgeRouter;
import graphcore.layout.planar.PlanarInfo;
import graphcore.layout.planar.PlanarityTester;
import graphcore.layout.planar.PlanarizationWrapper;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.util.List;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import layout.orthogonal.ring.OrthogonalRingLayouter;

/**
 * Builds a small directed graph through the API on a core layout graph and walks it, as a caller
 * of the library would, then gives it node boxes and an edge path and prints its bounding box; the
 * README lists what it shows next.
 */
public class Example
{
    public static void main(String[] args)
    {
        // graph is the API LayoutGraph view of a new core OrthogonalGraph.
        LayoutGraph graph = (LayoutGraph) GraphBase.wrap(new OrthogonalGraph(), LayoutGraph.class);
        Node a = graph.createNode();
        Node b = graph.createNode();
        Node c = graph.createNode();
        Node d = graph.createNode();
        // Edges a->b, a->c, b->c and c->d plus the self-loop d->d give the first print 4 nodes and
        // 5 edges.
        graph.createEdge(a, b);
        graph.createEdge(a, c);
        graph.createEdge(b, c);
        graph.createEdge(c, d);
        graph.createEdge(d, d);
        print(graph);

        System.out.print("edges of " + c + ":");

        // c touches three edges: a->c, b->c and c->d.
        for (EdgeCursor edges = c.edges(); edges.ok(); edges.next())
        {
            System.out.print(" " + edges.edge());
        }

        System.out.print("\nneighbours of " + c + ":");

        // Neighbours follow edges in both directions, so c lists a, b and d.
        for (NodeCursor nodes = c.neighbors(); nodes.ok(); nodes.next())
        {
            System.out.print(" " + nodes.node());
        }

        System.out.print("\nsuccessors of " + a + ":");

        // Successors follow out-edges only, so a lists b and c.
        for (NodeCursor nodes = a.successors(); nodes.ok(); nodes.next())
        {
            System.out.print(" " + nodes.node());
        }

        System.out.println("\nremove " + b);
        // Removing b also drops its edges a->b and b->c, so the second print shows 3 nodes and 3
        // edges.
        graph.removeNode(b);
        print(graph);

        // The array is taken after the removal, so it holds only the three nodes left, and it is
        // reused for the layer output near the end.
        Node[] nodes = graph.getNodeArray();

        for (int i = 0; i < nodes.length; i++)
        {
            graph.setSize(nodes[i], 40, 20);
            // Each node is 40 x 20 and sits 100 right and 50 down from the one before: (0, 0),
            // (100, 50), (200, 100).
            graph.setLocation(nodes[i], 100 * i, 50 * i);
        }

        Edge edge = graph.firstEdge();
        YPoint source = graph.getSourcePointAbs(edge), target = graph.getTargetPointAbs(edge);
        // The bend takes the target's x and the source's y, so the path runs level first and then
        // upright; for example, a source at (20, 10) and a target at (120, 60) bend at (120, 10).
        PortPlacement bend = new PortPlacement(target.getX(), source.getY());
        // The path lists the source point, the bend and the target point.
        graph.setPath(edge, (YPointPath) GraphBase.wrap(new PointPathBox(List.of(new PortPlacement(source.getX(), source.getY()), bend, new PortPlacement(target.getX(), target.getY()))), YPointPath.class));
        System.out.println("edge " + edge + " bends at " + bend.x + ", " + bend.y);
        // The box is read only after the sizes, places and path are set, so it covers all of them.
        System.out.println("bounding box: " + graph.getBoundingBox());

        // The manager is built on the core GraphBuilder that unwrap takes back out of graph.
        ModelViewManager manager = (ModelViewManager) GraphBase.wrap(new ModelViewManagerDelegate((GraphBuilder) GraphBase.unwrap(graph, GraphBuilder.class)), ModelViewManager.class);
        // The filter turns d away on insertion and retention and accepts everything else, so the
        // view graph lacks d and therefore the edges c->d and d->d.
        Graph filtered = manager.createViewGraph(null, new ModelViewManager.Filter()
        {
            public boolean acceptInsertion(Node node) { return !node.equals(d); }
            public boolean acceptInsertion(Edge edge) { return true; }
            public boolean acceptRemoval(Node node) { return true; }
            public boolean acceptRemoval(Edge edge) { return true; }
            public boolean acceptRetention(Node node) { return !node.equals(d); }
            public boolean acceptRetention(Edge edge) { return true; }
        }, true);
        System.out.println("view without " + d + ": " + filtered.N() + " nodes, " + filtered.E() + " edges");

        System.setProperty("java.awt.headless", "true");
        // The page is an in-memory image, so painting it needs no screen.
        Graphics2D page = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB).createGraphics();
        FooterLabel footer = new FooterLabel();
        footer.setText("graph poster");
        // print hands the footer its page information before paint draws it; the println below
        // calls this page 2 of a 2 x 1 poster.
        footer.print(new PrintPageInfo(page, new PageFormat(), 1, 2, 0, 1));
        footer.paint(page);
        System.out.println("footer on page 2 of a 2 x 1 poster: " + footer.getBounds());
        // layers stays the bare delegate so that layerOf can be called on it after assignLayers
        // fills it through the wrapped Layers.
        LayersDelegate layers = new LayersDelegate();
        Layerer layerer = (Layerer) GraphBase.wrap(new LayererDelegate(), Layerer.class);
        layerer.assignLayers(graph, (Layers) GraphBase.wrap(layers, Layers.class), (LayoutDataProvider) GraphBase.wrap(new LayoutDataProviderDelegate(), LayoutDataProvider.class));

        for (int i = 0; i < nodes.length; i++)
        {
            // Each API node is unwrapped to the core GraphNode that layerOf takes.
            System.out.println("node " + nodes[i] + " in layer " + layers.layerOf((GraphNode) GraphBase.unwrap(nodes[i], GraphNode.class)).getIndex());
        }
        // K5 is built through the wrapper, while PlanarInfo below reads core directly, so both
        // work on the same nodes and edges.
        GraphBuilder core = new GraphBuilder();
        Graph k5 = (Graph) GraphBase.wrap(core, Graph.class);
        Node[] v = {k5.createNode(), k5.createNode(), k5.createNode(), k5.createNode(), k5.createNode()};
        // Every pair i < j gets one edge: 5 * 4 / 2 = 10 edges, the complete graph K5.
        for (int i = 0; i < 5; i++) for (int j = i + 1; j < 5; j++) k5.createEdge(v[i], v[j]);
        // K5 is a well-known non-planar graph, so the test is expected to print false.
        System.out.println("K5 planar: " + ((PlanarityTest) GraphBase.wrap(new PlanarityTester(), PlanarityTest.class)).isPlanar(k5));
        PlanarInfo planar = new PlanarInfo(core);
        PlanarityTestWrapper planarization = (PlanarityTestWrapper) GraphBase.wrap(new PlanarizationWrapper(), PlanarityTestWrapper.class);
        // createPlanarization runs before getHiddenEdges is read; the router then inserts those
        // edges back, and the crossings that result are counted below.
        planarization.createPlanarization((PlanarInformation) GraphBase.wrap(planar, PlanarInformation.class));
        ((SimpleEdgeRouter) GraphBase.wrap(new EdgeRouter(planar), SimpleEdgeRouter.class)).insertEdges(planarization.getHiddenEdges());
        System.out.println("K5 planarized, crossings: " + ((PlanarInformation) GraphBase.wrap(planar, PlanarInformation.class)).countCrossings());

        Graph2D view = (Graph2D) GraphBase.wrap(new GraphContext(), Graph2D.class);
        // If the given coordinates are node centres, right spans x 90 to 150 and y 5 to 35, so the
        // hit at (110, 25) falls on right.
        Node left = view.createNode(20, 20, "left"), right = view.createNode(120, 20, 60, 30, "right");
        view.createEdge(left, right);
        System.out.println("view graph: node hit at (110, 25): " + view.getLabelText(view.getHitInfo(110, 25).getHitNode()) + ", bounding box " + view.getBoundingBox());

        ContentRenderer display = new ContentRenderer((GraphContext) GraphBase.unwrap(view, GraphContext.class));
        display.setSize(400, 300);
        display.setGraphics(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB).createGraphics());
        // fitContent uses the 400 x 300 size set above to choose the zoom, and refresh then paints
        // into the image graphics.
        display.fitContent();
        display.refresh();
        System.out.println("view graph fitted into a 400 x 300 view: zoom " + display.getZoom());
        // The renderer is called as a JList would call it, for row 0, not selected and without
        // focus, and its component is read as a JLabel to get its icon.
        Icon cellIcon = ((JLabel) new RealizerCellRenderer().getListCellRendererComponent(new JList(), new ConfigurablePainter(), 0, false, false)).getIcon();
        System.out.println("node realizer as a list cell: icon " + cellIcon.getIconWidth() + " x " + cellIcon.getIconHeight());
        OrthogonalGraph ring = new OrthogonalGraph();
        PlanarInfo embedding = new PlanarInfo(ring);
        LayoutGraph2 grid = new LayoutGraph2(ring, embedding);
        GraphNode[] corners = {ring.addNode(), ring.addNode(), ring.addNode(), ring.addNode()};
        // Side i joins corner i to corner (i + 1) % 4, so side 3 closes the square back at corner
        // 0.
        for (int i = 0; i < 4; i++)
        {
            GraphEdge side = ring.connect(corners[i], corners[(i + 1) % 4]);
            // Each side gets its reverse edge in the embedding and the i-th Orientation constant,
            // one constant per side.
            embedding.createReverse(side);
            grid.setOrientation(side, Orientation.values()[i]);
        }
        // Faces are computed only after all four sides and their reverses exist.
        embedding.calcFaces();
        OrthogonalRingLayouter layouter = new OrthogonalRingLayouter();
        layouter.setGraph(grid);
        layouter.setGridSize(10);
        layouter.doLayout();
        System.out.print("square on grid 10:");
        // The int cast drops any fraction of a coordinate.
        for (GraphNode corner : corners) System.out.print(" (" + (int) ring.x(corner) + "," + (int) ring.y(corner) + ")");
        System.out.println();
        // zeta, group and alpha sit in the root graph, and inner holds the single child of group,
        // tied to it by the map below.
        GraphContext grouped = new GraphContext(), inner = new GraphContext();
        grouped.createNode(0, 0, "zeta");
        GraphNode group = grouped.createNode(0, 0, "group");
        inner.createNode(0, 0, "inner");
        grouped.createNode(0, 0, "alpha");
        app.graph.view.SortedTreeModel tree = new app.graph.view.SortedTreeModel(new app.graph.view.GraphOwner(grouped, java.util.Map.of(group, inner)));
        // The root labels were added out of order; by String.compareTo they run alpha, group,
        // zeta.
        tree.setComparator(app.graph.view.SortedTreeModel.nameComparator());
        System.out.println("sorted tree of a graph with one group:");
        printTree(tree, tree.getRoot(), "  ");
    }

    private static void printTree(javax.swing.tree.TreeModel tree, Object parent, String indent)
    {
        // Walks depth first: each child prints, then its own children print two spaces deeper, and
        // a child with none ends that branch.
        for (int i = 0; i < tree.getChildCount(parent); i++)
        {
            GraphNode node = (GraphNode) tree.getChild(parent, i);
            // The label is read from the child's own graph, so the node in inner is read from
            // inner.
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
            // A self-loop counts as both an in-edge and an out-edge of its node.
            System.out.println("  node " + node + ": in " + node.inDegree() + ", out " + node.outDegree());
        }
    }
}
