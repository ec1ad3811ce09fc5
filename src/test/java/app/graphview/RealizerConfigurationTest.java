/*
 * Checks the pieces that show a graph. Node and edge realizers paint, the label factory adds and
 * removes labels, and registries load and apply named option maps. A port adapter calls whichever
 * role implementations its map holds, colours blend and fade, and views are updated only on the
 * post event. Mouse events are also read through the API wrapper. The fixture holds nodes a at
 * (10, 20) and b at (60, 20), joined by edge e.
 */
package app.graphview;

import static org.junit.jupiter.api.Assertions.*;

import app.geom.LabelParams;
import app.layout.LabelFactory;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import com.intellij.openapi.graph.impl.view.Mouse2DEventImpl;
import engine.layout.CoreEdgeLabelLayout;
import engine.layout.CoreNodeLabelLayout;
import engine.layout.LabelLayoutBox;
import graphlib.geom.BoxRect;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.JPanel;
import org.junit.jupiter.api.Test;

class RealizerConfigurationTest
{
    private final GraphContext graph = new GraphContext();
    private final GraphNode a = graph.createNode(10, 20, "a"), b = graph.createNode(60, 20);
    private final GraphEdge e = graph.connect(a, b);

    /**
     * A view that runs the action on each full update.
     */
    private static DocumentView view(Runnable update)
    {
        // Each full update runs the given action, which lets tests count refreshes; region updates
        // and fitContent do nothing here.
        return new DocumentView()
        {
            public void updateView()
            {
                update.run();
            }

            public void updateView(double x, double y, double width, double height)
            {
            }

            public void fitContent()
            {
            }
        };
    }

    @Test
    void realizersPaintTheirBoxesAndPaths()
    {
        BufferedImage image = new BufferedImage(100, 50, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        graph.getRealizer(a).setFillColor(Color.BLUE);
        graph.getRealizer(e).setColor(Color.RED);
        graph.getRealizer(a).paint(g);
        graph.getRealizer(e).paint(g);

        // The node fill reaches (0, 8), (25, 8) is drawn black, and the edge colour shows at (35,
        // 20), between the two nodes at height 20.
        assertEquals(Color.BLUE.getRGB(), image.getRGB(0, 8));
        assertEquals(Color.BLACK.getRGB(), image.getRGB(25, 8));
        assertEquals(Color.RED.getRGB(), image.getRGB(35, 20));
    }

    @Test
    void labelFactoryCreatesAddsAndRemovesLabels()
    {
        LabelFactory factory = graph.getLabelFactory();
        CoreNodeLabelLayout nodeLabel = factory.createNodeLabel(b, new LabelParams("n", Font.BOLD));
        assertEquals("n", ((TextItem) nodeLabel).getText());
        factory.addNodeLabel(b, nodeLabel);
        assertSame(b, graph.nodeFeature(nodeLabel));
        // Adding a label that is already on the node fails, and so does adding a label box not
        // made by this factory.
        assertThrows(IllegalArgumentException.class, () -> factory.addNodeLabel(b, nodeLabel));
        assertThrows(IllegalArgumentException.class, () -> factory.addNodeLabel(b, new LabelLayoutBox(new BoxRect(0, 0, 1, 1))));
        factory.removeNodeLabel(b, nodeLabel);
        // After removal the node has no labels left, so the add above was the only one.
        assertEquals(0, graph.nodeLabelLayouts(b).length);

        CoreEdgeLabelLayout edgeLabel = factory.createEdgeLabel(e, new LabelParams("e", Font.PLAIN));
        assertEquals("e", ((TextItem) edgeLabel).getText());
        factory.addEdgeLabel(e, edgeLabel);
        assertSame(e, graph.edgeFeature(edgeLabel));
        assertThrows(IllegalArgumentException.class, () -> factory.addEdgeLabel(e, edgeLabel));
        assertThrows(IllegalArgumentException.class, () -> factory.addEdgeLabel(e, new LabelLayoutBox(new BoxRect(0, 0, 1, 1))));
        factory.removeEdgeLabel(e, edgeLabel);
        assertEquals(0, graph.edgeLabelLayouts(e).length);
    }

    @Test
    void configRegistryLoadsMatchesAndAppliesConfigs()
    {
        ConfigRegistry registry = Diagram.getRegistry();
        List<String> calls = new ArrayList<>();
        Map handlers = registry.defaultHandlers();
        // Without the BendPositioner entry the map is refused, and the failed name must not be
        // left registered.
        handlers.remove(BendPositioner.class);
        assertThrows(IllegalArgumentException.class, () -> registry.loadConfig("broken", handlers));
        assertFalse(registry.getConfigNames().contains("broken"));

        EdgeVisitor visitor = edge -> calls.add("visit");
        Map config = registry.defaultHandlers();
        config.put(EdgeVisitor.class, visitor);
        registry.loadConfig("visited", config);
        assertSame(visitor, registry.getOption("visited", EdgeVisitor.class));
        // Options are looked up by the role class they were stored under, not by the class of the
        // stored object.
        assertNull(registry.getOption("visited", visitor.getClass()));

        Diagram diagram = new Diagram();
        graph.setRealizer(e, diagram);
        graph.registerView(view(() -> calls.add("refresh")));
        registry.applyConfig(diagram, "visited");
        // Applying the same config twice gives one visit and one refresh, so applying a config the
        // diagram already has changes nothing.
        registry.applyConfig(diagram, "visited");
        assertEquals(List.of("visit", "refresh"), calls);
    }

    @Test
    void painterRegistryAndPortAdapterUseTheConfiguredRoles()
    {
        PainterRegistry registry = PainterChain.getRegistry();
        PainterChain chain = new PainterChain();
        // Setting a configuration name that was never added throws instead of leaving the chain
        // unchanged.
        assertThrows(IllegalArgumentException.class, () -> registry.setConfiguration(chain, "unknown"));
        int[] changes = new int[1];
        Map roles = registry.createMap();
        roles.put(RealizerChangeHandler.class, (RealizerChangeHandler) realizer -> changes[0]++);
        registry.addConfiguration("counted", roles);
        registry.setConfiguration(chain, "counted");
        // As with diagrams, a second set of the same name fires no change, so the count stays at
        // 1.
        registry.setConfiguration(chain, "counted");
        assertEquals(1, changes[0]);

        List<String> calls = new ArrayList<>();
        Map map = new HashMap();
        // The adapter answers contains with this test, so x 1 is inside and x −1 outside.
        map.put(HitTest.class, (HitTest) (holder, x, y) -> x > 0);
        map.put(NodeBodyPainter.class, (NodeBodyPainter) (realizer, x1, y1, x2, y2, result) -> calls.add("intersects"));
        map.put(NodeShapePainter.class, (NodeShapePainter) (realizer, g) -> calls.add("paint"));
        PortAdapter adapter = new PortAdapter(map);
        PortModel port = new PortModel();
        assertTrue(adapter.contains(port, 1, 0));
        assertFalse(adapter.contains(port, -1, 0));
        // intersects passes on the painter's boolean result, here the true returned by List.add.
        assertTrue(adapter.intersects(port, 0, 0, 1, 1, new Point2D.Double()));
        adapter.paint(port, new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics());
        assertEquals(List.of("intersects", "paint"), calls);

        PortAdapter empty = new PortAdapter(new HashMap());
        // With no role in its map each delegating call throws IllegalStateException instead of
        // returning a default.
        assertThrows(IllegalStateException.class, () -> empty.contains(port, 0, 0));
        assertThrows(IllegalStateException.class, () -> empty.intersects(port, 0, 0, 1, 1, new Point2D.Double()));
        assertThrows(IllegalStateException.class, () -> empty.paint(port, (Graphics2D) null));
    }

    @Test
    void coloursFadeViewsFollowPostEventsAndMouseEventsRead()
    {
        // With a null end, blending at 0.5 gives black with alpha 127, half of 255 rounded down;
        // with both ends null there is no range at all.
        Color half = ColorRange.between(Color.BLACK, null).blend(0.5);
        assertEquals(new Color(0, 0, 0, 127), half);
        assertNull(ColorRange.between(null, null));

        ColorAnimator edge = graph.getRealizer(e);
        edge.setColor(Color.RED);
        ColorFadeIn fade = new ColorFadeIn(graph, edge);
        // begin drops the edge colour to alpha 0 and marks it animating, and finish restores the
        // full colour and clears the flag.
        fade.begin();
        assertEquals(0, edge.getColor().getAlpha());
        assertTrue(edge.isAnimating());
        fade.finish();
        assertEquals(Color.RED, edge.getColor());
        assertFalse(edge.isAnimating());

        int[] updates = new int[1];
        graph.registerView(view(() -> updates[0]++));
        // Between the pre and post events the removal of b triggers no view update; the post event
        // gives exactly one.
        graph.firePreEvent();
        graph.removeNode(b);
        assertEquals(0, updates[0]);
        graph.firePostEvent();
        assertEquals(1, updates[0]);

        JPanel source = new JPanel();
        // Arguments: time 7, no modifiers, position (1, 2), two clicks, no popup, button 1.
        MouseEvent mouse = new MouseEvent(source, MouseEvent.MOUSE_CLICKED, 7, 0, 1, 2, 2, false, MouseEvent.BUTTON1);
        Mouse2DEventImpl event = new Mouse2DEventImpl(new Mouse2DEventDelegate(graph, mouse, 15.5, 20));
        assertSame(source, event.getSource());
        // x comes from the delegate's graph coordinate 15.5, not from the mouse event's 1.
        assertEquals(15.5, event.getX());
        assertEquals(2, event.getClickCount());
        assertEquals(MouseEvent.BUTTON1, event.getButton());
        assertEquals(7, event.getWhen());
    }
}
