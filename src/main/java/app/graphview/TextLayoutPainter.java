package app.graphview;

import java.awt.font.FontRenderContext;

/**
 * Declares how a text item is laid out and hit-tested at a point.
 */
public interface TextLayoutPainter {
    public void layoutText(TextItem item, FontRenderContext frc);


    public boolean containsPoint(TextItem item, double x, double y);
}
