package app.graphview;

import app.lookup.GraphNode;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

/**
 * A mode of a view that overlays one node while the mouse is over the canvas: the node clicked
 * last, if it shows the selection, else the node under the mouse.
 */
class LayerGraph extends MouseAdapter
{
    /**
     * Alpha 80 of 255, so the node stays visible under the overlay.
     */
    private static final Color OVERLAY = new Color(0, 120, 255, 80);

    private final ContentRenderer view;
    private final boolean showSelection;
    private boolean overlayActive;
    private ConfigurablePainter selected;
    private GraphNode highlighted;

    LayerGraph(ContentRenderer view, boolean showSelection)
    {
        this.view = view;
        this.showSelection = showSelection;
        // Both listeners are needed: clicks and enter/exit come through the mouse listener,
        // movement through the motion listener.
        view.getComponent().addMouseListener(this);
        view.getComponent().addMouseMotionListener(this);
    }

    GraphContext getGraph()
    {
        return view.getGraph();
    }

    boolean showsSelection()
    {
        return showSelection;
    }

    void paintOverlay(Graphics2D g, ConfigurablePainter realizer)
    {
        // The previous colour is put back so that later painting on g is not tinted.
        Color color = g.getColor();
        g.setColor(OVERLAY);
        g.fill(boundsOf(realizer));
        g.setColor(color);
    }

    /**
     * The realizer's box.
     */
    Shape boundsOf(ConfigurablePainter realizer)
    {
        return new Rectangle2D.Double(realizer.getX(), realizer.getY(), realizer.getWidth(), realizer.getHeight());
    }

    public void mouseEntered(MouseEvent event)
    {
        // Each state change refreshes the view, so the overlay appears, moves or goes without
        // waiting for another repaint.
        overlayActive = true;
        view.refresh();
    }

    public void mouseExited(MouseEvent event)
    {
        overlayActive = false;
        view.refresh();
    }

    public void mouseMoved(MouseEvent event)
    {
        highlighted = nodeAt(event);
        view.refresh();
    }

    public void mouseClicked(MouseEvent event)
    {
        GraphNode node = nodeAt(event);
        // Keeps the realizer, not the node; a click on empty space clears the selection.
        selected = node == null ? null : getGraph().getRealizer(node);
        view.refresh();
    }

    /**
     * The node under the mouse, the last created first, as the graph's hit test finds it.
     */
    private GraphNode nodeAt(MouseEvent event)
    {
        GraphViewport canvas = view.getViewport();
        // Event pixels are turned into graph coordinates before the hit test; off any node the
        // node getter yields null.
        return getGraph().getHitInfo(canvas.toGraphX(event.getX()), canvas.toGraphY(event.getY()), false).getHitNode();
    }

    static boolean isOverlayActive(LayerGraph layer)
    {
        return layer.overlayActive;
    }

    static ConfigurablePainter getSelectedNode(LayerGraph layer)
    {
        return layer.selected;
    }

    static GraphNode getHighlightedNode(LayerGraph layer)
    {
        return layer.highlighted;
    }
}
