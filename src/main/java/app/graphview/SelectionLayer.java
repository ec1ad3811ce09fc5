package app.graphview;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import app.geom.PortPlacement;
import app.lookup.DeferredSet;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import app.lookup.PositionCursor;

class SelectionLayer implements Paintable
{
	DeferredSet selection;

	Rectangle2D bounds;

	GraphEdge highlight;

	GraphNode renderer;
	private final EdgeRemover remover;

	/**
	 * Creates a selection layer for the given selected objects, their bounds,
	 * the renderer for the selected objects and the highlight.
	 */
	SelectionLayer(EdgeRemover edgeRemover, DeferredSet selectedObjects, Rectangle2D area, GraphNode r,
			GraphEdge hl)
	{
		remover = edgeRemover;
		this.selection = selectedObjects;
		this.bounds = area;
		this.renderer = r;
		this.highlight = hl;
	}

	/**
	 * Paints this layer.
	 */
	public void paint(Graphics2D g)
	{
		// Each selected item is painted as a segment with the shared renderer and highlight.
		boolean fallback = ConfigurablePainter.fallback;

		PositionCursor iterator = selection.cursor();

		while (iterator.valid())
		{
			remover.paintSegment(g, (PortPlacement) iterator.getObject(), this.renderer, this.highlight);
			iterator.forward();
			
			if (fallback)
			{
				return;
			}

			if (fallback)
			{
				break;
			}
		}

		// The removal preview is drawn only while removal is active and there is an item being
		// removed.
		if (EdgeRemover.isRemoving(remover) && remover.removing != null)
		{
			remover.paintRemoval(g, remover.removing);
		}
	}

	public Rectangle getBounds()
	{
		// Same condition as in paint, so the bounds cover the removal preview only when it is
		// drawn.
		if (EdgeRemover.isRemoving(remover) && remover.removing != null )
		{
			return bounds.getBounds().createUnion(EdgeRemover.getRemovalBounds(remover)).getBounds();
		}

		return bounds.getBounds();
	}
}
