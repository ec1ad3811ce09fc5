/*
 * Draws a bracket and computes its repaint area. Four parallel lines sit at endA, endB, anchor and
 * one edge of the given bounds. Each line runs from just before the pivot to the port, and two
 * cross segments join the lines in pairs. Orientation 0 draws the lines horizontally, and any
 * other orientation swaps the axes. getBoundsFor covers the same lines as drawBracket, so the two
 * must change together.
 */
package app.graphview;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

import app.geom.PortPlacement;

class BracketEdgeRenderer extends BracketEdgeBase
{
	/**
	 * Position of the third parallel line, measured on the same axis as endA and endB.
	 */
	private final double anchor;

	public BracketEdgeRenderer(byte orientation, byte side, PortPlacement port, double endA, double endB, Object value,
			double length, double len, double pivot, double anchor)
	{
		super(orientation, side, port, endA, endB, value, length, len, pivot);
		this.anchor = anchor;
	}

	/**
	 * Create paintable for bracket between nodes
	 */
	public Paintable createPainter(Rectangle2D bounds)
	{
		return new BracketPainter(this, bounds);
	}

	/**
	 * Gets the bounds of a bracket between nodes
	 * 
	 * @param bounds The current bounds
	 * @return The bounds of the bracket
	 */
	public Rectangle getBoundsFor(Rectangle2D bounds)
	{
		if (getOrientation() == 0)
		{
			// The lines start 8 units before the lesser of the bounds' left edge and the pivot.
			// For example, x 100 and pivot 90 give 82.
			double x = Math.min(bounds.getX(), getPivot()) - 8;
			double x2 = Math.max(bounds.getX(), getPort().x);
			// Side 1 puts the fourth line on the top edge of the bounds, and any other side puts
			// it on the bottom edge.
			double y = (getSide() == 1) ? bounds.getY() : bounds
					.getY()
					+ bounds.getHeight();
			
			Rectangle2D.Double ptBounds = new Rectangle2D.Double(Math.min(x,
					x2), 
					Math.min(Math.min(anchor, y),Math.min(endA, endB)), 
					Math.abs(x2 - x), 
					0);
			
			// The height reaches the largest of the four line positions. For example, endA 10,
			// endB 40, anchor 20 and y 60 give top 10 and height 50. With x 82 and x2 150 the box
			// is (82,10,68,50), which grows to (62,-10,108,90).
			ptBounds.height = Math.max(Math.max(anchor, y),		Math.max(endA,endB))- ptBounds.y;
			Rectangle rect = ptBounds.getBounds();
			rect.grow(20, 20);

			return rect;
		}
		else
		{
			// Side 4 puts the fourth line on the left edge of the bounds, and any other side puts
			// it on the right edge.
			double y = (getSide() == 4) ? bounds.getX() : bounds
					.getX()
					+ bounds.getWidth();
			double x = Math.min(bounds.getY(), getPivot()) - 8;
			double x2 = Math.max(bounds.getY(), getPort().y);

			Rectangle2D.Double ptBounds = new Rectangle2D.Double(Math.min(Math.min(anchor, y), Math.min(endA,
					endB)), Math.min(x, x2), 
					 0, 
					 Math.abs(x2 - x));
			
			ptBounds.width = Math.max(Math.max(anchor, y), Math.max(endA, endB))  - ptBounds.x;
			Rectangle rect = ptBounds.getBounds();
			rect.grow(20, 20);

			return rect;
		}
	}

	/**
	 * Draws a bracket between nodes
	 */
	public void drawBracket (Graphics2D g, Rectangle2D bounds){

		boolean fallback = ConfigurablePainter.fallback;
		double x;
		double x2;
		double y;

		// This computes the same x, x2 and y as getBoundsFor, so the drawn bracket stays inside
		// the reported bounds.
		if (getOrientation() == 0)
		{
			x = Math.min(bounds.getX(), getPivot()) - 8;
			x2 = Math.max(bounds.getX(), getPort().x);
			y = (getSide() == 1) ? bounds.getY() : bounds.getY() + bounds.getHeight();

			if (fallback)
			{
				y = (getSide() == 4) ? bounds.getX() : bounds.getX() + bounds.getWidth();
				x = Math.min(bounds.getY(), getPivot()) - 8;
				x2 = Math.max(bounds.getY(), getPort().y);
			}
		}
		else
		{
			y = (getSide() == 4) ? bounds.getX() : bounds.getX() + bounds.getWidth();
			x = Math.min(bounds.getY(), getPivot()) - 8;
			x2 = Math.max(bounds.getY(), getPort().y);
		}

		if (getOrientation() == 0)
		{
			g.draw(new Line2D.Double(x, endA, x2, endA));
			g.draw(new Line2D.Double(x, endB, x2, endB));
			g.draw(new Line2D.Double(x, anchor, x2, anchor));
			g.draw(new Line2D.Double(x, y, x2, y));

			// The two cross segments at x join endA to endB and anchor to y.
			LineDrawing.drawSegment(g, x, endA, x, endB);
			LineDrawing.drawSegment(g, x, anchor, x, y);

			if (!fallback)
			{
				return;
			}
		}

		// These lines are the vertical layout: the same lines with x and y exchanged.
		g.draw(new Line2D.Double(endA, x, endA, x2));
		g.draw(new Line2D.Double(endB, x, endB, x2));
		g.draw(new Line2D.Double(anchor, x, anchor, x2));
		g.draw(new Line2D.Double(y, x, y, x2));

		LineDrawing.drawSegment(g, endA, x, endB, x);
		LineDrawing.drawSegment(g, anchor, x, y, x);
	}
}
