/*
 * Checks that a layout factory wrapped as a MouseInputEditorProvider is asked with the unwrapped
 * view, coordinates and hit info, and that the editor it returns is reached through the API
 * wrapper for calls and change listeners. The other tests cover the listeners that edit modes
 * attach. A StateListener takes itself off a stopping editor but clears its mode's current source
 * only for the current editor. An EdgeEventListener clears its mode's edge only when that edge is
 * removed, and a DragEndHandler clears the dragged item only when it is its own realizer.
 */
package app.graphview;

import static org.junit.jupiter.api.Assertions.*;

import app.lookup.GraphEdge;
import app.lookup.GraphEvent;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.impl.view.Mouse2DEventImpl;
import com.intellij.openapi.graph.view.Graph2DView;
import com.intellij.openapi.graph.view.HitInfo;
import com.intellij.openapi.graph.view.MouseInputEditor;
import com.intellij.openapi.graph.view.MouseInputEditorProvider;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Mouse input editors and their providers through the API, the listener that lets a stopped
 * editor go, and the listeners of the edit modes.
 */
class EditorTest
{
    @BeforeAll
    static void headless()
    {
        // Set before any test builds AWT objects, so the view and mouse events can be created
        // without a display.
        System.setProperty("java.awt.headless", "true");
    }

    /**
     * A caller's editor: it records what it is handed and tells its listeners when it starts or
     * stops editing.
     */
    static class Editor implements StateSource
    {
        /**
         * Events and the "interested" marker in call order, so a test can check both what reached
         * the editor and in which sequence.
         */
        final List<Object> calls = new ArrayList<>();
        final List<ChangeListener> listeners = new ArrayList<>();
        boolean editing;

        public boolean isInterestedInEvents()
        {
            calls.add("interested");
            return true;
        }

        public boolean startsEditing(Mouse2DEventDelegate event)
        {
            calls.add(event);
            return true;
        }

        public boolean isEditing()
        {
            return editing;
        }

        public void startEditing()
        {
            editing = true;
            fire();
        }

        public void mouse2DEventHappened(Mouse2DEventDelegate event)
        {
            calls.add(event);
        }

        public void stopEditing()
        {
            editing = false;
            fire();
        }

        private void fire()
        {
            // Iterates over a copy because a listener may remove itself while being told, as
            // StateListener does on stop; walking the live list would then throw a
            // ConcurrentModificationException.
            for (ChangeListener listener : new ArrayList<>(listeners))
            {
                listener.stateChanged(new ChangeEvent(this));
            }
        }

        public void addChangeListener(ChangeListener listener)
        {
            listeners.add(listener);
        }

        public void removeChangeListener(ChangeListener listener)
        {
            listeners.remove(listener);
        }
    }

    @Test
    void theProviderHandsTheCoresOnAndTheEditorGetsTheEventsDelegate()
    {
        GraphContext graph = new GraphContext();
        ContentRenderer view = new ContentRenderer(graph);
        HitInfoDelegate hit = graph.getHitInfo(5, 7);
        Editor editor = new Editor();
        List<Object> asked = new ArrayList<>();
        // The factory records all four arguments and returns the editor only when x is 5, so the
        // second lookup at x 6 shows that a null from the factory reaches the caller as null.
        LayoutFactory factory = (v, x, y, h) -> {
            asked.addAll(List.of(v, x, y, h));
            return x == 5 ? editor : null;
        };
        MouseInputEditorProvider provider = (MouseInputEditorProvider) GraphBase.wrap(factory, MouseInputEditorProvider.class);
        Graph2DView apiView = (Graph2DView) GraphBase.wrap(view, Graph2DView.class);
        HitInfo apiHit = (HitInfo) GraphBase.wrap(hit, HitInfo.class);

        MouseInputEditor found = provider.findMouseInputEditor(apiView, 5, 7, apiHit);
        // The API ints 5 and 7 arrive as the doubles 5.0 and 7.0, and the wrapped view and hit
        // info come back as the very objects that were wrapped.
        assertEquals(List.of(view, 5.0, 7.0, hit), asked);
        assertSame(editor, GraphBase.unwrap(found, StateSource.class));
        assertNull(provider.findMouseInputEditor(apiView, 6, 7, apiHit));

        // One delegate is shared by both wrapped events, so the recorded calls must hold that same
        // object twice.
        Mouse2DEventDelegate event = new Mouse2DEventDelegate(view, new MouseEvent(view, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 7, 1, false), 5, 7);
        assertTrue(found.startsEditing(new Mouse2DEventImpl(event)));
        found.mouse2DEventHappened(new Mouse2DEventImpl(event));
        assertTrue(found.isInterestedInEvents());
        // The order proves that startsEditing, mouse2DEventHappened and isInterestedInEvents each
        // reached the editor once, in the order they were called.
        assertEquals(List.of(event, event, "interested"), editor.calls);

        ChangeListener listener = e -> { };
        found.addChangeListener(listener);
        found.startEditing();
        assertTrue(found.isEditing());
        // The listener is removed before stopEditing, so stop fires to nobody and the editor's
        // list must end empty.
        found.removeChangeListener(listener);
        found.stopEditing();
        assertFalse(editor.editing);
        assertTrue(editor.listeners.isEmpty());
    }

    @Test
    void anEditorThatStopsIsLetGoByItsModeOnlyIfItIsTheCurrentOne()
    {
        Router2 mode = new Router2();
        Editor current = new Editor(), other = new Editor();
        mode.currentSource = current;
        StateListener listener = new StateListener(mode);
        current.addChangeListener(listener);
        other.addChangeListener(new StateListener(mode));

        // Stopping an editor that is not the mode's current source takes its listener off but must
        // leave the current source alone.
        other.stopEditing();
        assertTrue(other.listeners.isEmpty());
        assertSame(current, mode.currentSource);

        // Starting to edit fires a change too, yet the listener keeps the editor and stays
        // registered.
        current.startEditing();
        assertSame(current, mode.currentSource);
        assertEquals(List.of(listener), current.listeners);

        current.stopEditing();
        assertTrue(current.listeners.isEmpty());
        assertNull(mode.currentSource);
    }

    @Test
    void theEdgeListenerTellsItsModeOnlyWhenItsOwnEdgeIsRemoved()
    {
        GraphContext graph = new GraphContext();
        GraphEdge edge = graph.connect(graph.createNode(0, 0), graph.createNode(50, 0));
        GraphEdge other = graph.connect(graph.createNode(0, 50), graph.createNode(50, 50));
        EdgeRemover mode = new EdgeRemover(new ContentRenderer(graph), edge, 10);
        EdgeEventListener listener = new EdgeEventListener(mode, edge);

        // Neither the removal of a different edge nor a post event for the listener's own edge may
        // clear the mode's edge.
        listener.onGraphEvent(new GraphEvent(graph, GraphEvent.EDGE_REMOVAL, other));
        listener.onGraphEvent(new GraphEvent(graph, GraphEvent.POST_EVENT, edge));
        assertSame(edge, mode.edge);

        listener.onGraphEvent(new GraphEvent(graph, GraphEvent.EDGE_REMOVAL, edge));
        assertNull(mode.edge);
    }

    @Test
    void theDragEndClearsTheDraggedItemOnlyWhenItIsItsOwnRealizer()
    {
        DragHost host = new DragHost();
        ColorAnimator realizer = new ColorAnimator(), other = new ColorAnimator();
        DragEndHandler handler = new DragEndHandler(host, realizer);

        // The handler ignores the event argument, so null is passed; with another realizer being
        // dragged, the drag end must leave it in place.
        DragHost.setDragged(host, other);
        handler.dragDropEnd(null);
        assertSame(other, DragHost.getDragged(host));

        DragHost.setDragged(host, realizer);
        handler.dragDropEnd(null);
        assertNull(DragHost.getDragged(host));
    }
}
