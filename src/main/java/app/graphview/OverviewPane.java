package app.graphview;

import app.drag.DragHandler;
import app.geom.PortPlacement;

import java.awt.BorderLayout;

import javax.swing.JComponent;

/**
 * An overview of a view graph: a view of the whole graph, navigated by keys when the client
 * property "Overview.AllowKeyboardNavigation" is TRUE, and fitted to the graph anew when one of its
 * edges is removed.
 */
class OverviewPane extends JComponent
{
    final ContentRenderer view;
    final DragHandler player = new DragHandler(false);

    OverviewPane(GraphContext graph)
    {
        view = new ContentRenderer(graph);
        setLayout(new BorderLayout());
        add(view);
        // The player drives the view's animations; animateTo hands them to it.
        player.attach(view);
        addKeyListener(new OverviewKeyHandler(this));
        graph.addGraphListener(new SelectionResetListener(this));
    }

    /**
     * Moves the view's centre to the point in the given seconds.
     */
    void animateTo(double x, double y, double seconds)
    {
        // The zoom stays as it is and only the centre moves. The seconds become whole
        // milliseconds: 0.25 gives 250.
        player.play(new ZoomAnimation(view, view.getZoom(), new PortPlacement(x, y), (long) (seconds * 1000), null));
    }

    static ContentRenderer targetOf(OverviewPane pane)
    {
        return pane.view;
    }

    static void rebuild(OverviewPane pane)
    {
        // Refit first, then refresh, so the refresh shows the new fit.
        pane.view.fitContent();
        pane.view.refresh();
    }
}
