/*
 * Declares two painting callbacks for an edge path, one for its body and one for its selection,
 * each told about focus.
 */
package app.graphview;

import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

public interface EdgePainter {
    public void paintBody(ColorAnimator edge, RenderContext context, GeneralPath path, Graphics2D gfx, boolean hasFocus);


    public void paintSelection(ColorAnimator edge, RenderContext context, GeneralPath path, Graphics2D gfx, boolean hasFocus);
}
