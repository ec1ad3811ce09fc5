/*
 * Builds each component directly and drives its handlers by calling listener methods, mostly with
 * fabricated or null events. The shared action only counts its runs, which lets the repeat test
 * compare single and repeated firing. Timing checks use real sleeps with loose bounds, because
 * Swing timers are not exact.
 */
package app.graphview;

import static org.junit.jupiter.api.Assertions.*;

import app.lookup.GraphEvent;
import app.lookup.GraphNode;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.ArrayList;
import java.util.List;
import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Overview keys, repeat button, drag scrolling, overview rebuild and progress values.
 */
class ViewGlueTest
{
    /**
     * Incremented by the action each time a handler fires it.
     */
    private int runs;

    private final AbstractAction action = new AbstractAction()
    {
        public void actionPerformed(ActionEvent event)
        {
            runs++;
        }
    };

    @BeforeAll
    static void headless()
    {
        System.setProperty("java.awt.headless", "true");
    }

    /**
     * A new key handler is built for each press and given a synthetic KEY_PRESSED event carrying
     * only the key code.
     */
    private static void press(OverviewPane pane, int key)
    {
        new OverviewKeyHandler(pane).keyPressed(new KeyEvent(pane, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
    }

    @Test
    void overviewKeysMoveAndZoomOnlyWhenAllowed() throws Exception
    {
        // targetOf returns the view the overview pane steers. Its size, zoom and centre are set
        // here so key effects can be measured.
        OverviewPane pane = new OverviewPane(ViewZoomTest.graph());
        ContentRenderer view = OverviewPane.targetOf(pane);
        view.setSize(400, 200);
        view.setZoom(2);
        view.setCenter(100, 50);

        // Without the client property, the plus key leaves the zoom at 2.
        press(pane, KeyEvent.VK_ADD);
        assertEquals(2, view.getZoom(), 1e-9);

        pane.putClientProperty("Overview.AllowKeyboardNavigation", Boolean.TRUE);
        // The key starts the half-second move; its last frame, played on the event thread once
        // the time is up, puts the centre at the target, before the player's timer can tick.
        SwingUtilities.invokeAndWait(() -> {
            press(pane, KeyEvent.VK_DOWN);
            try
            {
                // 600 ms is longer than the half-second move, so the next frame is its last.
                Thread.sleep(600);
            }
            catch (InterruptedException e)
            {
                throw new IllegalStateException(e);
            }
            pane.player.actionPerformed(null);
        });
        // Down moved the centre from y 50 to 100 and left x at 100.
        assertEquals(100, view.getCenter().getY(), 1e-6);
        assertEquals(100, view.getCenter().getX(), 1e-6);

        // Once navigation is allowed, plus multiplies the zoom by 1.25: 2 becomes 2.5.
        press(pane, KeyEvent.VK_ADD);
        assertEquals(2.5, view.getZoom(), 1e-9);
    }

    @Test
    void anEdgeRemovalInItsGraphRebuildsTheOverview()
    {
        GraphContext graph = ViewZoomTest.graph();
        GraphNode b = graph.addNode();
        OverviewPane pane = new OverviewPane(graph);
        ContentRenderer view = OverviewPane.targetOf(pane);
        view.setSize(400, 300);

        // An event about a separately built graph leaves the zoom at 1. A real edge removal in the
        // pane's own graph changes it to 2.
        new SelectionResetListener(pane).onGraphEvent(new GraphEvent(ViewZoomTest.graph(), GraphEvent.EDGE_REMOVAL, null));
        assertEquals(1, view.getZoom(), 1e-9);
        graph.removeEdge(graph.connect(graph.firstNode(), b));
        assertEquals(2, view.getZoom(), 1e-9);
    }

    @Test
    void theRepeatButtonRunsOncePerClickAndRepeatsWhilePressed() throws InterruptedException
    {
        RepeatButtonPanel panel = new RepeatButtonPanel(action);
        RepeatingMouseHandler handler = new RepeatingMouseHandler(panel, action);
        // Null events are accepted. A click fires the action exactly once.
        handler.mouseClicked(null);
        assertEquals(1, runs);
        handler.mousePressed(null);
        // The default delays are 300 ms before the first repeat and 60 ms between repeats.
        assertEquals(300, handler.repeatTimer.getInitialDelay());
        assertEquals(60, handler.repeatTimer.getDelay());
        handler.mouseReleased(null);
        assertFalse(handler.repeatTimer.isRunning());

        // The two names passed to the constructor choose which client property gives the repeat
        // delay ("delay", 10) and which the initial delay ("first", 20).
        panel.putClientProperty("delay", 10);
        panel.putClientProperty("first", 20);
        handler = new RepeatingMouseHandler(panel, action, "delay", "first");
        handler.mousePressed(null);
        // Within 300 ms at these short delays the action repeats many times. Only more than three
        // runs is required, so timer jitter cannot fail the test.
        Thread.sleep(300);
        handler.mouseReleased(null);
        assertEquals(10, handler.repeatTimer.getDelay());
        assertTrue(runs > 3);
    }

    @Test
    void dragRepeatScrollsByAThirdOfTheOverhangAndResendsTheDrag()
    {
        ContentRenderer view = ViewZoomTest.view(400, 300);
        view.setZoom(2);
        List<MouseEvent> drags = new ArrayList<>();
        view.getComponent().addMouseMotionListener(new MouseMotionAdapter()
        {
            public void mouseDragged(MouseEvent event)
            {
                drags.add(event);
            }
        });
        DragScroller scroller = new DragScroller(view);
        DragRepeatListener listener = new DragRepeatListener(scroller);
        // The overhang is (30, −60) pixels. A third of it is (10, −20), which at zoom 2 is (5,
        // −10) graph units.
        listener.dx = 30;
        listener.dy = -60;
        listener.pendingEvent = new MouseEvent(view.getComponent(), MouseEvent.MOUSE_DRAGGED, 0, 0, 430, -60, 0, false, MouseEvent.BUTTON1);

        // The event's timestamp 7 is carried into the resent drag, along with its unchanged x of
        // 430.
        listener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, null, 7, 0));
        assertEquals(5, view.getViewPosition().getX(), 1e-9);
        assertEquals(-10, view.getViewPosition().getY(), 1e-9);
        assertEquals(1, drags.size());
        assertEquals(430, drags.get(0).getX());
        assertEquals(7, drags.get(0).getWhen());
        scroller.mouseReleased(null);
    }

    @Test
    void progressValuesScaleOrRunBackwards()
    {
        // ScaledValue multiplies progress by its factor: 0.4 × 2 = 0.8. DirectionalValue(false)
        // runs backwards: 1 − 0.25 = 0.75.
        ScaledValue scaled = new ScaledValue(2);
        scaled.setProgress(0.4);
        assertEquals(0.8, scaled.value(), 1e-9);
        DirectionalValue backwards = new DirectionalValue(false);
        backwards.setProgress(0.25);
        assertEquals(0.75, backwards.value(), 1e-9);
    }
}
