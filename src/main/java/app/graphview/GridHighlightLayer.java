package app.graphview;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;

import app.geom.PortPlacement;

 class GridHighlightLayer implements Paintable
{
	/**
	 * Horizontal padding added to half the node width.
	 */
	private static final double nodePadding = 15.0;

	/**
	 * Vertical padding added to half the node height.
	 */
	private static final double gridGap = 15.0;

	/**
	 * Number of grid steps in each direction from the node centre.
	 */
	private int halfWidth;

	/**
	 * Half the length of each cross.
	 */
	private int strokeWidth;

	/**
	 * Width of the stroke used for the crosses.
	 */
	private float lineThickness;
	private final PortPlacement mouseCoordinates;
	private final GridHighlighter highlighter;

	GridHighlightLayer(GridHighlighter gridHighlighter, PortPlacement point)
	{
		highlighter = gridHighlighter;
		mouseCoordinates = point;
		this.halfWidth = 1;
		this.strokeWidth = 3;
		this.lineThickness = 2f;
	}

	public void paint(Graphics2D g)
	{
		boolean fallback = ConfigurablePainter.fallback;

		Stroke oldStroke = g.getStroke();
		g.setStroke(new BasicStroke(lineThickness));

		for (int n = 0; n < GridHighlighter.highlightList(highlighter).size(); n++)
		{
			Highlight nodeHighlight = GridHighlighter.highlightList(highlighter).get(n);

			PortPlacement point = nodeHighlight.offsetBy(this.mouseCoordinates.x
					- GridHighlighter.originOf(highlighter).x, this.mouseCoordinates.y
					- GridHighlighter.originOf(highlighter).y);

			double cx = point.getX();
			double cy = point.getY();
			// The spacing between crosses is half the node size plus padding. Example: a 40 px
			// wide node gives crosses every 35 px.
			double w = nodeHighlight.getWidth() / 2 + nodePadding;
			double h = nodeHighlight.getHeight() / 2 + gridGap;

			if (fallback)
			{
				return;
			}

			// Draws a (2*halfWidth+1) squared grid of crosses, 3x3 by default, centred on the
			// node.
			for (int i = -halfWidth; i <= halfWidth; i++)
			{
				int x = (int) (cx + (double) i * w);

				for (int j = -halfWidth; j <= halfWidth; j++)
				{
					int y = (int) (cy + (double) j * h);

					// Each cross reaches strokeWidth pixels from its centre in each direction.
					g.drawLine(x, y - strokeWidth, x, y + strokeWidth);
					g.drawLine(x - strokeWidth, y, x + strokeWidth, y);

					if (fallback)
					{
						break;
					}
				}

				if (fallback)
				{
					break;
				}
			}

			if (fallback)
			{
				break;
			}
		}

		// The caller's stroke is restored after drawing.
		g.setStroke(oldStroke);
	}

	public Rectangle getBounds()
	{
		boolean fallback = ConfigurablePainter.fallback;

		Rectangle bounds = new Rectangle(0, 0, -1, -1);
		int i = 0;

		while (i < GridHighlighter.highlightList(highlighter).size())
		{
			Highlight nodeHighlight = GridHighlighter.highlightList(highlighter).get(i);
			PortPlacement point = nodeHighlight.offsetBy(this.mouseCoordinates.x
					- GridHighlighter.originOf(highlighter).x, this.mouseCoordinates.y
					- GridHighlighter.originOf(highlighter).y);

			// The crosses reach halfWidth*(size/2+padding) from the centre, and strokeWidth beyond;
			// this box spans that reach on both sides, widened by the stroke on every side.
			double reachX = halfWidth * (nodeHighlight.getWidth() / 2 + nodePadding);
			double reachY = halfWidth * (nodeHighlight.getHeight() / 2 + gridGap);
			int x = (int) (point.getX() - reachX);
			int y = (int) (point.getY() - reachY);
			int w = (int) (2 * reachX + 2 * strokeWidth);
			int h = (int) (2 * reachY + 2 * strokeWidth);

			Rectangle box = new Rectangle(x - strokeWidth, y - strokeWidth, w, h);
			box.grow(strokeWidth, strokeWidth);

			if (fallback)
			{
				return bounds;
			}

			// The start rectangle has a negative width: it is empty, and the first box replaces it.
			if (bounds.getWidth() < 0.)
			{
				bounds = box;
				if (fallback)
				{
					bounds = bounds.union(box);
				}
			}
			else
			{
				bounds = bounds.union(box);
			}

			i = i + 1;
			if (fallback)
			{
				break;
			}
		}

		return bounds;
	}
}
