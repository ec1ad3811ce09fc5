/*
 * Paints edit-mode overlays into a shared 300 by 300 transparent image and checks chosen pixels
 * and the bounds each overlay reports. A pixel counts as drawn when its alpha is not zero, and
 * assertDrawnWithin fails on any drawn pixel outside the reported bounds, so bounds that are too
 * small fail the test.
 */
package app.graphview;

import static org.junit.jupiter.api.Assertions.*;

import app.geom.PortPlacement;
import app.lookup.DeferredSet;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The overlays of the edit modes, painted into an image.
 */
class EditOverlayTest
{
    private final BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_ARGB);
    private final Graphics2D graphics = image.createGraphics();

    @BeforeAll
    static void headless()
    {
        // Lets AWT graphics run without a display.
        System.setProperty("java.awt.headless", "true");
    }

    private boolean drawn(int x, int y)
    {
        // Shifting the ARGB value right by 24 leaves only the alpha, which is 0 everywhere in a
        // new image.
        return image.getRGB(x, y) >>> 24 != 0;
    }

    /**
     * Every drawn pixel lies within the bounds.
     */
    private void assertDrawnWithin(Rectangle bounds)
    {
        // Scans all 90,000 pixels and names the first one found outside the bounds.
        for (int x = 0; x < image.getWidth(); x++)
        {
            for (int y = 0; y < image.getHeight(); y++)
            {
                assertTrue(!drawn(x, y) || bounds.contains(x, y), x + "," + y + " outside " + bounds);
            }
        }
    }

    @Test
    void theGridHighlightDrawsThreeByThreeCrossesAtTheMouseOffsetAndRestoresTheStroke()
    {
        GridHighlighter highlighter = new GridHighlighter(new PortPlacement(0, 0));
        highlighter.highlights.add(new Highlight(100, 100, 40, 20));
        GridHighlightLayer layer = new GridHighlightLayer(highlighter, new PortPlacement(10, 5));
        Stroke stroke = new BasicStroke(7);
        graphics.setStroke(stroke);

        // Painting must leave the caller's 7-wide stroke in place.
        layer.paint(graphics);
        assertSame(stroke, graphics.getStroke());
        // Centre (110, 105); crosses 20 + 15 apart across, 10 + 15 down.
        for (int x : new int[] {75, 110, 145})
        {
            for (int y : new int[] {80, 105, 130})
            {
                // Each of the nine crosses must show its centre, a pixel 3 to the right and a
                // pixel 3 above.
                assertTrue(drawn(x, y) && drawn(x + 3, y) && drawn(x, y - 3), x + "," + y);
            }
        }
        // The gaps between crosses stay empty, and the bounds must hold the whole 7 by 7 square
        // around the top-left cross at (75, 80) but not the origin.
        assertFalse(drawn(92, 105));
        assertFalse(drawn(110, 92));
        assertFalse(layer.getBounds().contains(0, 0));
        assertTrue(layer.getBounds().contains(new Rectangle(72, 77, 7, 7)));
    }

    @Test
    void theGridHighlightBoundsCoverTheCrossesOfASmallNode()
    {
        // A 10 by 10 node with no offset puts the crosses close together, and every drawn pixel
        // must still lie within the bounds.
        GridHighlighter highlighter = new GridHighlighter(new PortPlacement(0, 0));
        highlighter.highlights.add(new Highlight(100, 100, 10, 10));
        GridHighlightLayer layer = new GridHighlightLayer(highlighter, new PortPlacement(0, 0));

        layer.paint(graphics);
        assertDrawnWithin(layer.getBounds());
    }

    @Test
    void theHighlightPainterMarksTheEntryAndContextNodesInTheIndicatorsColour()
    {
        GraphContext graph = new GraphContext();
        // Nodes a and b form the entry and the third node is the context; d belongs to neither and
        // must stay unpainted.
        GraphNode a = graph.createNode(50, 50, 20, 20, "a"), b = graph.createNode(150, 50, 20, 20, "b");
        GraphNode context = graph.createNode(250, 50, 20, 20, "c");
        graph.createNode(100, 200, 20, 20, "d");
        SnapIndicator indicator = new SnapIndicator(new ContentRenderer(graph), Color.RED);
        HighlightPainter painter = new HighlightPainter(indicator, new SnapEntry(List.of(a, b)), true, context);

        painter.paint(graphics);
        for (int x : new int[] {50, 150, 250})
        {
            assertEquals(Color.RED.getRGB(), image.getRGB(x, 50));
        }
        assertFalse(drawn(100, 200));
        // The expected bounds form a strip 2 high around y 50, running from x 34 to 266, that is
        // 16 beyond the x of a and of the context node.
        assertEquals(new Rectangle(34, 49, 232, 2), painter.getBounds());
        assertDrawnWithin(painter.getBounds());
    }

    @Test
    void theSelectionLayerPaintsEachSegmentAndTheRemovalPreviewOnlyWhileRemoving()
    {
        GraphContext graph = new GraphContext();
        GraphNode node = graph.createNode(50, 50, 20, 20, "a");
        GraphEdge edge = graph.connect(node, graph.createNode(250, 250, 20, 20, "b"));
        graph.getRealizer(edge).setColor(Color.BLUE);
        EdgeRemover mode = new EdgeRemover(new ContentRenderer(graph), edge, 10);
        // Both points lie 100 from (50, 50), one across and one down, and the test expects blue
        // halfway towards each, at (100, 50) and (50, 100); the 101 by 101 area reaches both
        // points.
        DeferredSet points = new DeferredSet();
        points.add(new PortPlacement(150, 50));
        points.add(new PortPlacement(50, 150));
        Rectangle area = new Rectangle(50, 50, 101, 101);
        SelectionLayer layer = new SelectionLayer(mode, points, area, node, edge);
        // The bend at (200, 200) is the one being removed: it stays unpainted and outside the
        // bounds until removalActive is set, after which it shows red and the bounds grow by the
        // removal bounds.
        mode.removing = graph.getRealizer(edge).appendBend(200, 200);

        layer.paint(graphics);
        assertEquals(Color.BLUE.getRGB(), image.getRGB(100, 50));
        assertEquals(Color.BLUE.getRGB(), image.getRGB(50, 100));
        assertFalse(drawn(200, 200));
        assertEquals(area, layer.getBounds());

        mode.removalActive = true;
        layer.paint(graphics);
        assertEquals(Color.RED.getRGB(), image.getRGB(200, 200));
        assertEquals(area.union(EdgeRemover.getRemovalBounds(mode)), layer.getBounds());
        assertDrawnWithin(layer.getBounds());
    }

    @Test
    void theBracketDrawsHorizontalRulesForOrientationZeroAndVerticalOnesOtherwise()
    {
        Rectangle2D box = new Rectangle2D.Double(50, 20, 40, 100);
        // Orientation 0 must leave the gap at (40, 50) between rules and report bounds of (2, 0,
        // 78, 100) that hold every drawn pixel.
        BracketEdgeRenderer horizontal = new BracketEdgeRenderer((byte) 0, (byte) 1, new PortPlacement(60, 0), 40, 80, null, 0, 0, 30, 60);
        Paintable painter = horizontal.createPainter(box);

        painter.paint(graphics);
        // Rules at y 20, 40, 60 and 80 from x 22 to 60, joined at x 22.
        assertTrue(drawn(40, 40) && drawn(40, 60) && drawn(40, 20) && drawn(22, 50));
        assertFalse(drawn(40, 50));
        assertEquals(new Rectangle(2, 0, 78, 100), painter.getBounds());
        assertDrawnWithin(painter.getBounds());

        // A separate image keeps the first bracket's pixels out of this check; x 45 must stay
        // empty between the rules at 40 and 50, and the bounds reach up to y -8.
        BufferedImage vertical = new BufferedImage(300, 300, BufferedImage.TYPE_INT_ARGB);
        Paintable other = new BracketEdgeRenderer((byte) 1, (byte) 4, new PortPlacement(0, 0), 40, 80, null, 0, 0, 30, 60).createPainter(box);
        other.paint(vertical.createGraphics());
        // Rules at x 40, 50, 60 and 80 from y 12 to 20.
        assertTrue(vertical.getRGB(40, 16) >>> 24 != 0 && vertical.getRGB(80, 16) >>> 24 != 0);
        assertEquals(0, vertical.getRGB(45, 16) >>> 24);
        assertEquals(new Rectangle(20, -8, 80, 48), other.getBounds());
    }
}
