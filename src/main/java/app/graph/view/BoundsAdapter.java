/*
 * Adapts a LayoutBox to ExpandableBounds by reading and writing expansion, bounds and margins
 * through the box and its ViewStrategy. Expanding a hidden box that is not auto-resizing and is
 * still attached to its model first rewrites its X, Y, top and left offsets against the strategy's
 * bounds, then refreshes the strategy. Every other call only sets visibility. Bounds and margins
 * are read from the strategy when one is set, and otherwise from the box or as zero insets.
 * Margins are always written to the box itself.
 */
package app.graph.view;

import java.awt.geom.Rectangle2D;

import app.geom.DoubleInsets;
import app.lookup.GraphNode;

final class BoundsAdapter
implements ExpandableBounds
{
	final LayoutBox owner;

	public BoundsAdapter(LayoutBox pInOwner)
	{
		owner = pInOwner;
	}

	@Override
	public void setExpanded(boolean pInExpanded)
	{
		// The offset pass runs only when a hidden box is being expanded; collapsing, or expanding
		// a box that is already visible, falls through to the plain visibility update at the end.
		if (!LayoutBox.isVisibleOf(owner) && pInExpanded)
		{
			if (!owner.isAutoResize() && !isDetached())
			{
				// Compute offsets for the edges that exceed the strategy's bounds
				ViewStrategy strategy = owner.getStrategy();
				Rectangle2D lowerBounds = strategy.getBounds(owner);
				// These are the far edges of the strategy's bounds; for bounds at x 10 with width
				// 100, cornerLimitX is 110.
				double cornerLimitX = lowerBounds.getX() + lowerBounds.getWidth();
				double cornerLimitY = lowerBounds.getY() + lowerBounds.getHeight();
				if (LayoutBox.getX(owner) + LayoutBox.getWidth(owner) > cornerLimitX)
					LayoutBox.setX(owner, LayoutBox.getMarginRight(owner) + LayoutBox.getPaddingRight(owner) - cornerLimitX);
				else
					LayoutBox.setX(owner, 0);
				if (LayoutBox.getY(owner) < lowerBounds.getY())
					LayoutBox.setY(owner, lowerBounds.getY() - LayoutBox.getHeight(owner));
				else
					LayoutBox.setY(owner, 0);
				if (LayoutBox.getTop(owner) + LayoutBox.getFullHeight(owner) > cornerLimitY)
					LayoutBox.setTop(owner, LayoutBox.getMarginBottom(owner) + LayoutBox.getMarginTop(owner) - cornerLimitY);
				else
					LayoutBox.setTop(owner, 0);
				if (LayoutBox.getLeft(owner) < lowerBounds.getX())
					LayoutBox.setLeft(owner, lowerBounds.getX() - LayoutBox.getMarginLeft(owner));
				else
					LayoutBox.setLeft(owner, 0);
				// Visibility is set before the strategy refreshes, and the return keeps it from
				// being set a second time below.
				LayoutBox.setVisibleOf(owner, pInExpanded);
				strategy.refresh(owner);
				return;
			}
		}
		LayoutBox.setVisibleOf(owner, pInExpanded);
	}

	@Override
	public boolean isExpanded()
	{
		// Derived from the visibility that setExpanded sets, and from auto-resize.
		return owner.isVisible() && !owner.isAutoResize();
	}

	@Override
	public Rectangle2D getBounds()
	{
		ViewStrategy strategy = owner.getStrategy();
		if (strategy != null)
			return strategy.getBounds(owner);
		// With no strategy the box fills this rectangle itself; its negative size leaves it empty
		// if fillBounds writes nothing into it.
		Rectangle2D.Double rect = new Rectangle2D.Double(0, 0, -1, -1);
        owner.fillBounds(rect);
        return rect;
	}

	@Override
	public void setMargin(DoubleInsets pInMargin)
	{
		owner.setMargins(pInMargin);
	}

	@Override
	public DoubleInsets getMargin()
	{
		ViewStrategy strategy = owner.getStrategy();
		if (strategy != null)
			return strategy.getMargin(owner);
		return new DoubleInsets(0d, 0d, 0d, 0d);
	}

	/**
	 * Returns true if the item has no node or is no longer part of its model.
	 */
	private boolean isDetached()
	{
		GraphNode pn = owner.getNode();
		if (pn == null)
			return true;
		GraphOwner m = findModel();
		return (m == null || !m.childCursor(pn).valid());
	}

	private GraphOwner findModel()
	{
		GraphNode pn = owner.getNode();
		if (pn == null)
			return null;
		return GraphOwner.ownerOf(pn.getGraph());
	}
}
