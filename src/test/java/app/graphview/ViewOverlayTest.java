/*
 * Paints each overlay into a shared 400 by 300 ARGB image that starts fully transparent. Each
 * check then reads a pixel's alpha or exact colour to see what was drawn and where. paintedOutside
 * scans the whole image to prove nothing landed beyond given bounds.
 */
package app.graphview;

import static org.junit.jupiter.api.Assertions.*;

import app.geom.PortPlacement;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Magnifier, highlight, layers, edge highlight and zoom icon, painted into images.
 */
class ViewOverlayTest
{
    /**
     * A new instance per test gives each test its own transparent image.
     */
    private final BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_ARGB);
    private final Graphics2D graphics = image.createGraphics();

    @BeforeAll
    static void headless()
    {
        System.setProperty("java.awt.headless", "true");
    }

    private int alphaAt(int x, int y)
    {
        // The top byte of an ARGB pixel is alpha. The unsigned shift keeps it in 0 to 255.
        return image.getRGB(x, y) >>> 24;
    }

    @Test
    void theMagnifierFirstMovesToTheEndOfThePaintablesThenDrawsTheLens()
    {
        ContentRenderer view = ViewZoomTest.view(400, 300);
        view.setZoom(2);
        // The lens centred on (50, 50) gets 100 by 100 bounds starting at the origin.
        MagnifierPainter lens = (MagnifierPainter) MagnifierView.getMagnifier(new MagnifierView(view));
        lens.setCenter(new PortPlacement(50, 50));
        assertEquals(new Rectangle(0, 0, 100, 100), lens.getBounds());
        Paintable other = new HighlightRect(null);
        view.addPaintable(other);

        // The first paint only moves the lens to the end of the view's paintables and draws
        // nothing, so the pixel stays transparent. The second paint draws it opaque light grey.
        lens.paint(graphics);
        assertEquals(List.of(other, lens), new ArrayList<>(view.getPaintables()));
        assertEquals(0, alphaAt(50, 50));

        lens.paint(graphics);
        assertEquals(0xFFCCCCCC, image.getRGB(50, 50));
    }

    @Test
    void highlightRectFillsTranslucentGreyAndRestoresTheColour()
    {
        HighlightRect highlight = new HighlightRect(null);
        // After painting, the graphics colour is blue again. The fill is grey at alpha 100, with
        // red equal to blue.
        highlight.setRect(10, 10, 20, 20);
        graphics.setColor(Color.BLUE);
        highlight.paint(graphics);
        Color fill = new Color(image.getRGB(15, 15), true);
        assertEquals(100, fill.getAlpha());
        assertEquals(100, fill.getRed(), 1);
        assertEquals(fill.getRed(), fill.getBlue());
        assertEquals(Color.BLUE, graphics.getColor());
    }

    private static MouseEvent mouse(ContentRenderer view, int x, int y)
    {
        // A MOUSE_MOVED event with click count 1 at view coordinates (x, y).
        return new MouseEvent(view.getComponent(), MouseEvent.MOUSE_MOVED, 0, 0, x, y, 1, false);
    }

    @Test
    void decoratedLayerPaintsTheContentThenTheSelectedOverlayElseTheHighlightedOne()
    {
        ContentRenderer view = ViewZoomTest.view(400, 300);
        GraphNode b = view.getGraph().addNode();
        // The second node is 50 by 50 at (300, 0), clear of the 200 by 100 first node.
        view.getGraph().getRealizer(b).setSize(50, 50);
        view.getGraph().getRealizer(b).setLocation(300, 0);
        LayerGraph mode = new LayerGraph(view, true);
        DecoratedGraphLayer layer = new DecoratedGraphLayer(mode);
        HighlightRect content = new HighlightRect(null);
        content.setRect(0, 200, 10, 10);
        layer.setContent(content);

        // Moving to (10, 10) puts the mouse over the first node, which becomes the highlighted
        // one.
        mode.mouseEntered(mouse(view, 0, 0));
        mode.mouseMoved(mouse(view, 10, 10));
        layer.paint(graphics);
        // Content at (5, 205) and the highlighted first node at (100, 50) are drawn, but the
        // second node is not. The bounds are the union of (0, 200, 10, 10) and (0, 0, 200, 100).
        assertNotEquals(0, alphaAt(5, 205));
        assertNotEquals(0, alphaAt(100, 50));
        assertEquals(0, alphaAt(325, 25));
        assertEquals(new Rectangle(0, 0, 200, 210), layer.getBounds());

        // Clicking the second node selects it. Clearing (100, 50) before repainting shows the
        // highlight is no longer drawn once a selection exists. The bounds widen to x 350.
        mode.mouseClicked(mouse(view, 325, 25));
        image.setRGB(100, 50, 0);
        layer.paint(graphics);
        assertNotEquals(0, alphaAt(325, 25));
        assertEquals(0, alphaAt(100, 50));
        assertEquals(new Rectangle(0, 0, 350, 210), layer.getBounds());
        assertFalse(paintedOutside(layer.getBounds()));
    }

    @Test
    void weakGraphPainterPaintsNothingOnceItsEdgeIsGone()
    {
        GraphContext graph = ViewZoomTest.graph();
        GraphNode b = graph.addNode();
        graph.getRealizer(b).setLocation(300, 0);
        GraphEdge edge = graph.connect(graph.firstNode(), b);
        // The second constructor argument is null here.
        WeakGraphPainter painter = new WeakGraphPainter(new EdgeHighlighter(), null);

        // With a live edge something is drawn; an empty rectangle makes paintedOutside report any
        // painted pixel at all. The bounds are non-empty.
        painter.setTarget(graph, edge, new PortPlacement(0, 100));
        painter.paint(graphics);
        assertTrue(paintedOutside(new Rectangle()));
        assertFalse(painter.getBounds().isEmpty());

        // A transparent background makes clearRect reset the image to fully transparent.
        graphics.setBackground(new Color(0, true));
        graphics.clearRect(0, 0, 400, 300);
        // With a null edge nothing is drawn, and the bounds are the empty rectangle with width and
        // height −1.
        painter.setTarget(graph, null, new PortPlacement(0, 100));
        painter.paint(graphics);
        assertFalse(paintedOutside(new Rectangle()));
        assertEquals(new Rectangle(0, 0, -1, -1), painter.getBounds());
    }

    private boolean paintedOutside(Rectangle bounds)
    {
        // Stops at the first non-transparent pixel not inside bounds.
        for (int x = 0; x < 400; x++)
        {
            for (int y = 0; y < 300; y++)
            {
                if (alphaAt(x, y) != 0 && !bounds.contains(x, y))
                {
                    return true;
                }
            }
        }

        return false;
    }

    @Test
    void zoomIconIsAWhiteSquareWithABlackDisc()
    {
        // The icon is 16 pixels wide. Its corner pixel is transparent, (1, 1) is opaque white, and
        // the centre (8, 8) is black.
        ZoomIcon icon = new ZoomIcon(null);
        icon.paintIcon(null, graphics, 0, 0);
        assertEquals(16, icon.getIconWidth());
        assertEquals(0, alphaAt(0, 0));
        assertEquals(Color.WHITE.getRGB(), image.getRGB(1, 1));
        assertEquals(Color.BLACK.getRGB(), image.getRGB(8, 8));
    }
}
