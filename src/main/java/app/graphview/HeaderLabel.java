/*
 * Places a header across the top of the imageable area for each page orientation, then moves and
 * widens it by the page info's row and column so that a single header spans the top of a tiled
 * multi-page printout. Unlike the footer, the vertical shift is upward, toward the first row.
 */
package app.graphview;

import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Paper;

public class HeaderLabel extends TextLabel
{
    void updateBounds()
    {
        // Null or empty text keeps zero-size bounds, and the early return leaves the previous
        // layout in place.
        bounds.setFrame(0, 0, 0, 0);
        if (text == null || "".equals(text))
        {
            return;
        }

        this.layout = new TextLayout(text, font, pageInfo.graphics.getFontRenderContext());
        double textHeight = layout.getBounds().getHeight();
        // Adds 20 units so that the centred text gets 10 units of margin above and below.
        textHeight += 20;

        Paper paper = pageInfo.pageFormat.getPaper();
        if (pageInfo.pageFormat.getOrientation() == PageFormat.PORTRAIT)
        {
            bounds = new Rectangle2D.Double(paper.getImageableX(), paper.getImageableY(), paper.getImageableWidth(), textHeight);
        }
        if (pageInfo.pageFormat.getOrientation() == PageFormat.LANDSCAPE)
        {
            bounds = new Rectangle2D.Double(paper.getHeight() - paper.getImageableY() - paper.getImageableHeight(), paper.getImageableX(), paper.getImageableHeight(),
                textHeight);
        }
        if (pageInfo.pageFormat.getOrientation() == PageFormat.REVERSE_LANDSCAPE)
        {
            bounds = new Rectangle2D.Double(paper.getImageableY(), paper.getWidth() - paper.getImageableX() - paper.getImageableWidth(), paper.getImageableHeight(),
                textHeight);
        }
        // Shifts the label by whole page widths and heights so that, after widening by the columns,
        // it spans several printed pages.
        bounds.x -= pageInfo.column * bounds.width;
        // A turned page is as tall as the paper's imageable width.
        bounds.y -= pageInfo.row * (pageInfo.pageFormat.getOrientation() == PageFormat.PORTRAIT ? paper.getImageableHeight() : paper.getImageableWidth());
        // Example: portrait, 3 columns, column 1, imageable width 500: x moves left by 500 and the
        // width becomes 1500, covering all three columns.
        bounds.width *= pageInfo.columns;
    }
}
