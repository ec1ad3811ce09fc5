/*
 * Paints the graph content, then a selection overlay and a highlight overlay on top of it.
 * getBounds grows the content rectangle to take in the same overlays that paint draws.
 */
package app.graphview;

import java.awt.Graphics2D;
import java.awt.Rectangle;

import graphlib.geom.BoxRect;

/**
 * Layer that paints the graph content and the selection and highlight
 * overlays.
 */
class DecoratedGraphLayer extends PaintableLayer implements Paintable
{
	private final LayerGraph layer;

	DecoratedGraphLayer(LayerGraph layerGraph)
	{
		layer = layerGraph;
	}

	public void paint(Graphics2D g)
	{
		// The content is painted first so that the overlays are drawn over it.
		resolve(getContentKey()).paint(g);

		if (LayerGraph.isOverlayActive(layer))
		{
			if (layer.showsSelection() && LayerGraph.getSelectedNode(layer) != null)
			{
				layer.paintOverlay(g, LayerGraph.getSelectedNode(layer));
				
				if (!ConfigurablePainter.fallback)
				{
					return;
				}
			}

			if (LayerGraph.getHighlightedNode(layer) != null)
			{
				layer.paintOverlay(g,
						this.layer.getGraph().getRealizer(LayerGraph.getHighlightedNode(layer)));
			}
		}
	}

	public Rectangle getBounds()
	{
		Rectangle rect = getRect();

		if (LayerGraph.isOverlayActive(layer))
		{
			if (LayerGraph.getHighlightedNode(layer) != null)
			{
				ConfigurablePainter painter = this.layer.getGraph()
						.getRealizer(LayerGraph.getHighlightedNode(layer));
				// The area of the highlighted node's painter is added to the content rectangle.
				rect = rect.union(this.layer.boundsOf(painter).getBounds()).getBounds();
			}

			if (layer.showsSelection() && LayerGraph.getSelectedNode(layer) != null)
			{
				BoxRect box = LayerGraph.getSelectedNode(layer).getBox();
				// Adding two opposite corners of the selected node's box makes the rectangle cover
				// that whole box.
				rect.add(box.getX(), box.getY());
				rect.add(box.getX() + box.getWidth(), box.getY() + box.getHeight());
			}
		}

		return rect;
	}
}
