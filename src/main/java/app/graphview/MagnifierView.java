/*
 * Centres a magnifier painter on the graph point under the mouse and repaints the canvas on every
 * move. The painter draws through a second ContentRenderer over the same graph.
 */
package app.graphview;

import app.geom.PortPlacement;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * A mode of a view that shows a magnifying lens at the mouse.
 */
class MagnifierView extends MouseMotionAdapter
{
    final ContentRenderer canvas;
    private final MagnifierPainter magnifier;

    MagnifierView(ContentRenderer canvas)
    {
        this.canvas = canvas;
        magnifier = new MagnifierPainter(this, new ContentRenderer(canvas.getGraph()));
        canvas.addPaintable(magnifier);
        canvas.getComponent().addMouseMotionListener(this);
    }

    GraphContext getGraph()
    {
        return canvas.getGraph();
    }

    public void mouseMoved(MouseEvent event)
    {
        GraphViewport viewport = canvas.getViewport();
        // Pixels become graph coordinates as view position plus pixel over zoom, so at zoom 2,
        // pixel 100 lies 50 units right of the position.
        magnifier.setCenter(new PortPlacement(viewport.toGraphX(event.getX()), viewport.toGraphY(event.getY())));
        canvas.refresh();
    }

    static Paintable getMagnifier(MagnifierView view)
    {
        return view.magnifier;
    }
}
