/*
 * Tests the group painter's choice of child, the layout box's sizing, margins, stream form and
 * expansion, and the bounds proxy's fallbacks. The fixture builds a root graph with nodes c and g
 * and an inner graph with node x, and the owner maps g alone to the inner graph. CountingStrategy
 * returns fixed bounds and margins and counts refresh calls, and boxWith wires it into a new box
 * under a named painter configuration.
 */
package app.graph.view;

import static org.junit.jupiter.api.Assertions.*;

import app.geom.DoubleInsets;
import app.graph.BasePainter;
import app.graph.GroupPainter;
import app.graphview.ConfigurablePainter;
import app.graphview.GraphContext;
import app.graphview.PainterChain;
import app.io.StreamFormatException;
import app.lookup.GraphNode;
import java.awt.geom.Rectangle2D;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.Test;

class GroupPaintersTest
{
    private final GraphContext root = new GraphContext(), inner = new GraphContext();
    private final GraphNode c = root.createNode(0, 0, "c"), g = root.createNode(0, 0, "g");
    private final GraphNode x = inner.createNode(0, 0, "x");
    private final GraphOwner owner = new GraphOwner(root, Map.of(g, inner));

    /**
     * Counts its refreshes; the content of every box lies in (0, 0, 50, 40).
     */
    private static class CountingStrategy implements ViewStrategy
    {
        /**
         * Raised once per refresh call; tests compare it with the number of changes they make.
         */
        int refreshes;

        public Rectangle2D getBounds(LayoutBox box)
        {
            return new Rectangle2D.Double(0, 0, 50, 40);
        }

        public DoubleInsets getMargin(LayoutBox box)
        {
            return new DoubleInsets(1, 1, 1, 1);
        }

        public void refresh(LayoutBox box)
        {
            refreshes++;
        }
    }

    /**
     * Registers an empty configuration named group test, selects it for the new box and then
     * attaches the counting strategy, so every refresh the box asks for reaches the counter.
     */
    private static LayoutBox boxWith(CountingStrategy strategy)
    {
        LayoutBox box = new LayoutBox();
        PainterChain.getRegistry().addConfiguration("group test", new HashMap());
        PainterChain.getRegistry().setConfiguration(box, "group test");
        box.setStrategy(strategy);
        return box;
    }

    /**
     * Tests tell the children apart by location: (5, 6) for the first child and (70, 80) for the
     * second.
     */
    private static ConfigurablePainter painterAt(double x, double y)
    {
        ConfigurablePainter painter = new ConfigurablePainter();
        painter.setLocation(x, y);
        return painter;
    }

    @Test
    void groupPainterShowsTheChildThatFitsTheNode()
    {
        GroupPainter group = new GroupPainter(painterAt(5, 6), painterAt(70, 80));
        GroupPainter other = new GroupPainter(painterAt(5, 6), painterAt(70, 80));
        root.setRealizer(g, group);
        root.setRealizer(c, other);
        EventHandler handler = LayoutBox.createSelectionHandler();

        // On a group-state event the handler is expected to pick child 0 for g, which the owner
        // maps to a graph, and child 1 for c, confirmed by its X of 70.
        handler.handleChange(new GraphEvent(owner, GraphEvent.GROUP_STATE_CHANGED, root, g));
        assertSame(group.getChild(0), group.getPainter());
        handler.handleChange(new GraphEvent(owner, GraphEvent.GROUP_STATE_CHANGED, root, c));
        assertSame(other.getChild(1), other.getPainter());
        assertEquals(70, other.getPainter().getX());

        // A collapse-state event on c before the next group-state event must switch c to its first
        // child, as X 5 and Y 6 show.
        handler.handleChange(new GraphEvent(owner, GraphEvent.COLLAPSE_STATE_CHANGED, root, c));
        handler.handleChange(new GraphEvent(owner, GraphEvent.GROUP_STATE_CHANGED, root, c));
        assertEquals(5, other.getPainter().getX());
        assertEquals(6, other.getPainter().getY());
    }

    @Test
    void autoResizeRaisesTheBoxToTheLeafsMinimum()
    {
        // A new box is expected to be 100 by 80 with a padding of 15 on the left and bottom.
        LayoutBox box = new LayoutBox();
        assertEquals(100, box.getWidth());
        assertEquals(80, box.getHeight());
        assertEquals(15, box.getPadding().left);
        assertEquals(15, box.getPadding().bottom);

        // Turning on auto-resize with an owner painter of 120 by 90 must raise the box to that
        // size, with the bounds rectangle keeping the box's current location.
        box.setOwner(new BasePainter(120, 90));
        box.setAutoResize(true);
        assertTrue(box.isAutoResize());
        assertEquals(120, box.getWidth());
        assertEquals(90, box.getHeight());
        assertEquals(new Rectangle2D.Double(box.getX(), box.getY(), 120, 90), box.getBoundsRect());
    }

    @Test
    void marginChangeRefreshesTheStrategy()
    {
        CountingStrategy strategy = new CountingStrategy();
        LayoutBox box = boxWith(strategy);
        // One margin change gives one refresh; the assertions show DoubleInsets takes left, top,
        // right and bottom in that order.
        box.setMargins(new DoubleInsets(1, 2, 3, 4));
        assertEquals(1, strategy.refreshes);
        DoubleInsets margins = box.getMargins();
        assertEquals(1, margins.left);
        assertEquals(2, margins.top);
        assertEquals(3, margins.right);
        assertEquals(4, margins.bottom);
    }

    @Test
    void streamFormRoundTripsAndRefusesOtherVersions() throws Exception
    {
        // Width, margins and padding get values unlike the defaults shown in the sizing test,
        // while the height stays at its default of 80, which the copy must keep as well.
        LayoutBox box = new LayoutBox();
        box.setMargins(new DoubleInsets(1, 2, 3, 4));
        box.setPadding(new DoubleInsets(5, 6, 7, 8));
        box.setWidth(140);
        box.setVisible(false);
        box.setLocation(11, 12);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        try (ObjectOutputStream out = new ObjectOutputStream(bytes))
        {
            box.writeObject(out);
        }

        LayoutBox copy = new LayoutBox();
        copy.readObject(new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        assertEquals(140, copy.getWidth());
        assertEquals(80, copy.getHeight());
        assertFalse(copy.isVisible());
        assertEquals(11, copy.getX());
        assertEquals(3, copy.getMargins().right);
        assertEquals(8, copy.getPadding().bottom);
        // With keepSize set, the second read only has to finish; the finally block clears the
        // static flag so it cannot carry over into other tests.
        GraphOwner.keepSize = true;

        try
        {
            copy.readObject(new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        }
        finally
        {
            GraphOwner.keepSize = false;
        }

        // A stream that holds only the byte 1 must be refused with StreamFormatException.
        ByteArrayOutputStream version1 = new ByteArrayOutputStream();

        try (ObjectOutputStream out = new ObjectOutputStream(version1))
        {
            out.writeByte(1);
        }

        assertThrows(StreamFormatException.class,
            () -> copy.readObject(new ObjectInputStream(new ByteArrayInputStream(version1.toByteArray()))));
    }

    @Test
    void proxyWithoutPainterGivesFallbacks()
    {
        // With no painter attached, the proxy must give zero margins, bounds at the origin with
        // width and height of -1, a source size of 0, a target size of Double.MAX_VALUE both ways,
        // and a collapsed state.
        BoundsProxy proxy = new BoundsProxy();
        DoubleInsets margin = proxy.getMargin();
        assertEquals(0, margin.left + margin.top + margin.right + margin.bottom);
        Rectangle2D bounds = proxy.getBounds();
        assertEquals(new Rectangle2D.Double(0, 0, -1, -1), new Rectangle2D.Double(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight()));
        assertEquals(0, proxy.getSource().getWidth());
        assertEquals(0, proxy.getSource().getHeight());
        assertEquals(Double.MAX_VALUE, proxy.getTarget().getWidth());
        assertEquals(Double.MAX_VALUE, proxy.getTarget().getHeight());
        assertFalse(proxy.isExpanded());
    }

    @Test
    void expandingTheHiddenBoxOfAGroupShowsItAndRefreshesTheStrategy()
    {
        // The box starts hidden and becomes g's realizer; expanding its bounds must show the box,
        // report expanded and refresh the strategy exactly once.
        CountingStrategy strategy = new CountingStrategy();
        LayoutBox box = boxWith(strategy);
        box.setVisible(false);
        root.setRealizer(g, box);
        ExpandableBounds bounds = box.getExpandableBounds();
        assertFalse(bounds.isExpanded());

        bounds.setExpanded(true);
        assertTrue(box.isVisible());
        assertTrue(bounds.isExpanded());
        assertEquals(1, strategy.refreshes);
    }
}
