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

	GraphEdge edge;

	GraphNode node;
	private final EdgeRemover remover;

	/**
	 * Creates a selection layer for the given selected objects, their bounds,
	 * the node the selected objects are joined to and the edge that gives their color.
	 */
	SelectionLayer(EdgeRemover edgeRemover, DeferredSet selectedObjects, Rectangle2D area, GraphNode node,
			GraphEdge edge)
	{
		remover = edgeRemover;
		this.selection = selectedObjects;
		this.bounds = area;
		this.node = node;
		this.edge = edge;
	}

	/**
	 * Paints this layer.
	 */
	public void paint(Graphics2D g)
	{
		// Each selected item is painted as a segment from the shared node in the shared edge's color.
		boolean fallback = ConfigurablePainter.fallback;

		PositionCursor iterator = selection.cursor();

		while (iterator.valid())
		{
			remover.paintSegment(g, (PortPlacement) iterator.getObject(), this.node, this.edge);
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
