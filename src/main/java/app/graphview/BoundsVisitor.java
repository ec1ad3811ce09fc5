package app.graphview;

import java.awt.geom.Rectangle2D;

/**
 * Callback that receives an item together with a bounds rectangle.
 */
public interface BoundsVisitor
{
	/**
	 * Called with an item and a bounds rectangle.
	 */
	void visit(LayerItem pel, Rectangle2D bounds);
}
