/*
 * Places a footer along the bottom of the imageable area, with geometry chosen per page
 * orientation, in the coordinates of the current tile of a multi-page printout. The page info's
 * rows and columns then shift and widen the rectangle so that one footer runs along the bottom of
 * the whole tiled area.
 */
package app.graphview;

import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Paper;

public class FooterLabel extends FilledLabel
{
    void updateBounds()
    {
        // Cleared first, so null or empty text leaves zero-size bounds and nothing is filled.
        bounds.setFrame(0, 0, 0, 0);
        if (text == null || "".equals(text))
        {
            return;
        }

        this.layout = new TextLayout(text, font, pageInfo.graphics.getFontRenderContext());
        double textHeight = layout.getBounds().getHeight();
        // Twenty units of padding, which the centring in drawText splits into ten above and ten
        // below.
        textHeight += 20;

        Paper paper = pageInfo.pageFormat.getPaper();
        if (pageInfo.pageFormat.getOrientation() == PageFormat.PORTRAIT)
        {
            bounds = new Rectangle2D.Double(paper.getImageableX(), paper.getImageableY() + paper.getImageableHeight() - textHeight, paper.getImageableWidth(), textHeight);
            // Moves the footer down one imageable height for each row below this one: with 3 rows,
            // row 0 shifts by two page heights and row 2 not at all.
            bounds.y += (pageInfo.rows - pageInfo.row - 1) * paper.getImageableHeight();
        }
        if (pageInfo.pageFormat.getOrientation() == PageFormat.LANDSCAPE)
        {
            bounds = new Rectangle2D.Double(paper.getHeight() - paper.getImageableY() - paper.getImageableHeight(), paper.getImageableX() + paper.getImageableWidth() -
                textHeight, paper.getImageableHeight(), textHeight);
            bounds.y += (pageInfo.rows - pageInfo.row - 1) * paper.getImageableWidth();
        }
        if (pageInfo.pageFormat.getOrientation() == PageFormat.REVERSE_LANDSCAPE)
        {
            bounds = new Rectangle2D.Double(paper.getImageableY(), paper.getWidth() - paper.getImageableX() - textHeight, paper.getImageableHeight(), textHeight);
            bounds.y += (pageInfo.rows - pageInfo.row - 1) * paper.getImageableWidth();
        }
        // Shifts left by page columns and widens by the columns so the footer spans several pages.
        bounds.x -= pageInfo.column * bounds.width;
        bounds.width *= pageInfo.columns;
    }
}
