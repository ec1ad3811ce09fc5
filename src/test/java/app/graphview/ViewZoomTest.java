/*
 * graph() and view() build the shared fixture that the other view tests also reuse. Wheel events
 * are dispatched through the view's component, so listeners attached there handle them before
 * dispatch returns. The animated test runs its steps on the Swing event thread and polls until the
 * player's timer removes the zoom icon.
 */
package app.graphview;

import static org.junit.jupiter.api.Assertions.*;

import app.lookup.GraphNode;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.geom.Rectangle2D;
import java.util.Collection;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Wheel zoom and zoom actions on a view of a 200 by 100 graph at the origin.
 */
class ViewZoomTest
{
    @BeforeAll
    static void headless()
    {
        System.setProperty("java.awt.headless", "true");
    }

    /**
     * Each call returns a new graph with one 200 by 100 node whose corner is at the origin.
     */
    static GraphContext graph()
    {
        GraphContext graph = new GraphContext();
        GraphNode node = graph.addNode();
        graph.getRealizer(node).setSize(200, 100);
        graph.getRealizer(node).setLocation(0, 0);
        return graph;
    }

    static ContentRenderer view(int width, int height)
    {
        ContentRenderer view = new ContentRenderer(graph());
        view.setSize(width, height);
        return view;
    }

    private static void wheel(ContentRenderer view, int rotation, int modifiers, int x, int y)
    {
        // A unit-scroll wheel event with scroll amount 1. Positive rotation is a notch toward the
        // user.
        view.getComponent().dispatchEvent(new MouseWheelEvent(view.getComponent(), MouseWheelEvent.MOUSE_WHEEL, 0, modifiers, x, y, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, rotation));
    }

    @Test
    void aNotchZoomsByOneStepWithinTheLimitsAndGrowsTheWorldAroundTheGraph()
    {
        ContentRenderer view = view(410, 310);
        ZoomWheelListener2 listener = new ZoomWheelListener2();
        listener.attach(view);

        // One positive notch zooms out by 1/1.25 = 0.8. The world rectangle becomes the graph's
        // box grown by 20 on every side.
        wheel(view, 1, 0, 100, 100);
        assertEquals(0.8, view.getZoom(), 1e-9);
        assertEquals(new Rectangle2D.Double(-20, -20, 240, 140), view.getWorldRect());
        view.setZoom(1);
        wheel(view, -1, 0, 100, 100);
        assertEquals(1.25, view.getZoom(), 1e-9);

        // Inverting swaps the directions, so +1 now zooms in to 1.25.
        listener.setInverted(true);
        view.setZoom(1);
        wheel(view, 1, 0, 100, 100);
        assertEquals(1.25, view.getZoom(), 1e-9);

        // The 1.25 step would exceed the maximum, so the zoom is clamped to 1.1.
        listener.setMaxZoom(1.1);
        view.setZoom(1);
        wheel(view, 1, 0, 100, 100);
        assertEquals(1.1, view.getZoom(), 1e-9);
    }

    @Test
    void ctrlKeepsTheGraphPointUnderTheMouseElseTheViewPositionStays()
    {
        ContentRenderer view = view(410, 310);
        new ZoomWheelListener2().attach(view);
        // At zoom 1 with the view at (10, 10), the mouse point (100, 60) lies over graph point
        // (110, 70). Zooming with Ctrl keeps that point under the mouse.
        view.setViewPosition(10, 10);

        wheel(view, -1, InputEvent.CTRL_DOWN_MASK, 100, 60);
        assertEquals(110, view.getViewport().toGraphX(100), 1e-9);
        assertEquals(70, view.getViewport().toGraphY(60), 1e-9);

        view.setViewPosition(10, 10);
        // Without Ctrl the view's top-left position stays at (10, 10) while zooming.
        wheel(view, -1, 0, 100, 60);
        assertEquals(10, view.getViewPosition().getX(), 1e-9);
        assertEquals(10, view.getViewPosition().getY(), 1e-9);
    }

    @Test
    void ctrlZoomFitsTheGraphIntoTheCanvasLessItsPadding()
    {
        ContentRenderer view = view(410, 310);
        ZoomWheelListener2 listener = new ZoomWheelListener2();
        // Without Ctrl the notch fits the graph. The 410 by 310 canvas less 10 padding is 400 by
        // 300. 400/200 = 2 is smaller than 300/100 = 3, so the zoom is 2.
        listener.setCtrlZoom(true);
        listener.attach(view);

        wheel(view, 1, 0, 100, 100);
        assertEquals(2.0, view.getZoom(), 1e-9);
    }

    private static DragRectangle icon(ContentRenderer view)
    {
        // Assumes the only paintable is the zoom icon. Returns null once it has been removed.
        Collection paintables = view.getPaintables();
        return paintables.isEmpty() ? null : (DragRectangle) paintables.iterator().next();
    }

    private static double iconX(ContentRenderer view)
    {
        DragRectangle icon = icon(view);
        // Converts the icon's graph x to a screen x: (graph x − view x) × zoom.
        return (icon.getCenterX() - view.getViewPosition().getX()) * view.getZoom();
    }

    @Test
    void anAnimatedNotchPlaysTheZoomIconAndIgnoresNewTargetsUntilItEnds() throws Exception
    {
        ContentRenderer view = view(410, 310);
        ZoomWheelListener2 listener = new ZoomWheelListener2();
        listener.setAnimated(true);
        listener.attach(view);
        double[] centre = new double[1];

        SwingUtilities.invokeAndWait(() -> {
            // The icon appears at the mouse x of 100. A second notch at (300, 200) while it plays
            // leaves the icon where it was.
            wheel(view, 1, 0, 100, 100);
            assertEquals(100, iconX(view), 1);
            centre[0] = icon(view).getCenterX();
            wheel(view, 1, 0, 300, 200);
            assertEquals(centre[0], icon(view).getCenterX());
        });

        // Only the player's timer ends the icon: wait for it, checked on the event thread.
        boolean[] gone = new boolean[1];
        // Polls every 20 ms for up to 10 s. Each check runs on the event thread, where the icon is
        // removed.
        for (long end = System.currentTimeMillis() + 10000; !gone[0] && System.currentTimeMillis() < end; Thread.sleep(20))
        {
            SwingUtilities.invokeAndWait(() -> gone[0] = icon(view) == null);
        }

        SwingUtilities.invokeAndWait(() -> {
            assertNull(icon(view));
            // After the icon is gone, a new notch is accepted and its icon appears at x 300.
            wheel(view, 1, 0, 300, 200);
            assertEquals(300, iconX(view), 1);
        });
    }

    @Test
    void fitActionsFitTheGraphAndResetActionsGiveZoomOne()
    {
        ContentRenderer view = view(400, 300);
        ActionHost host = new ActionHost(view);
        ActionEvent event = new ActionEvent(view, ActionEvent.ACTION_PERFORMED, "");

        // Fitting 200 by 100 into 400 by 300 gives zoom 2 (the smaller of 2 and 3) and centres on
        // the graph's middle, (100, 50).
        new ZoomFitAction(host, "Fit").actionPerformed(event);
        assertEquals(2, view.getZoom(), 1e-9);
        assertEquals(100, view.getCenter().getX(), 1e-9);
        assertEquals(50, view.getCenter().getY(), 1e-9);
        new ZoomResetAction(host, "Reset").actionPerformed(event);
        assertEquals(1, view.getZoom(), 1e-9);

        // The binding named "Fit" and the second binding named "Reset" give the same zooms as the
        // actions themselves.
        new ActionBinding(host, "Fit").actionPerformed(event);
        assertEquals(2, view.getZoom(), 1e-9);
        new ActionBinding2(host, "Reset").actionPerformed(event);
        assertEquals(1, view.getZoom(), 1e-9);
    }
}
