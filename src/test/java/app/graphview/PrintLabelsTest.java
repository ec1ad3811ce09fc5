/*
 * Checks where the header and footer of a poster print are placed across a grid of pages, and what
 * they paint. Labels are laid out by print on a PrintPageInfo and read back with getBounds, and
 * the bounds are given in the coordinates of the page being printed. A page further right or down
 * therefore shifts the label left or up by whole imageable widths or heights. Painting happens
 * into a transparent Letter-size image, where pixel 0 means nothing was drawn.
 */
package app.graphview;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Header and footer of a poster print on Letter pages, imageable area (72, 72, 468, 648).
 */
class PrintLabelsTest
{
    /**
     * 612 by 792 is a Letter page in points, so page coordinates map onto pixels one to one.
     */
    private final BufferedImage image = new BufferedImage(612, 792, BufferedImage.TYPE_INT_ARGB);
    private final Graphics2D graphics = image.createGraphics();
    /**
     * Expected label height: the pixel height of "Title" in 24-point Dialog plus 20, matching the
     * header's default font.
     */
    private final double h = new TextLayout("Title", new Font("Dialog", Font.PLAIN, 24), graphics.getFontRenderContext()).getBounds().getHeight() + 20;

    @BeforeAll
    static void headless()
    {
        System.setProperty("java.awt.headless", "true");
    }

    /**
     * Column and row give this page's place in a poster of columns by rows pages.
     */
    private PrintPageInfo page(int orientation, int column, int columns, int row, int rows)
    {
        PageFormat format = new PageFormat();
        format.setOrientation(orientation);
        return new PrintPageInfo(graphics, format, column, columns, row, rows);
    }

    /**
     * getBounds rounds to whole pixels the same way the label's own Rectangle does, so fractional
     * heights compare equal.
     */
    private static Rectangle rect(double x, double y, double width, double height)
    {
        return new Rectangle2D.Double(x, y, width, height).getBounds();
    }

    private static Rectangle bounds(LabelBase label, PrintPageInfo page)
    {
        label.print(page);
        return label.getBounds();
    }

    private int pixelsOf(Color color, Rectangle area)
    {
        int count = 0;

        for (int x = area.x; x < area.x + area.width; x++)
        {
            for (int y = area.y; y < area.y + area.height; y++)
            {
                count += image.getRGB(x, y) == color.getRGB() ? 1 : 0;
            }
        }

        return count;
    }

    @Test
    void headerSpansTheTopOfThePosterAndDrawsOnlyItsText()
    {
        HeaderLabel header = new HeaderLabel();
        assertEquals(new Font("Dialog", Font.PLAIN, 24), header.getFont());
        assertEquals(Color.black, header.getColor());
        // With no text the header takes no space and its bounds are an empty rectangle.
        assertEquals(new Rectangle(), bounds(header, page(PageFormat.PORTRAIT, 0, 1, 0, 1)));

        header.setText("Title");
        assertEquals(rect(72, 72, 468, h), bounds(header, page(PageFormat.PORTRAIT, 0, 1, 0, 1)));
        // Two columns span 2 × 468 = 936, and on the second page the poster starts one width to
        // the left, 72 − 468 = −396.
        assertEquals(rect(-396, 72, 936, h), bounds(header, page(PageFormat.PORTRAIT, 1, 2, 0, 1)));
        // On the second row the poster's top lies one imageable height above the page: 72 − 648 =
        // −576.
        assertEquals(rect(72, -576, 468, h), bounds(header, page(PageFormat.PORTRAIT, 0, 1, 1, 2)));
        // Landscape swaps the imageable sides, so the width becomes 648, and on the second row the
        // top moves up by 468 to −396; reverse landscape gives the same.
        assertEquals(rect(72, 72, 648, h), bounds(header, page(PageFormat.LANDSCAPE, 0, 1, 0, 1)));
        assertEquals(rect(72, -396, 648, h), bounds(header, page(PageFormat.LANDSCAPE, 0, 1, 1, 2)));
        assertEquals(rect(72, -396, 648, h), bounds(header, page(PageFormat.REVERSE_LANDSCAPE, 0, 1, 1, 2)));

        Rectangle painted = bounds(header, page(PageFormat.PORTRAIT, 0, 1, 0, 1));
        header.paint(graphics);
        assertTrue(pixelsOf(Color.black, painted) > 0);
        // The pixel just inside the corner stays transparent, so the header paints no background.
        assertEquals(0, image.getRGB(painted.x + 1, painted.y + 1));
    }

    @Test
    void textFrameKeepsTheHeaderBoundsOfItsOwnPage()
    {
        PrintTextFrame frame = new PrintTextFrame();
        frame.setText("Title");
        // Unlike the header, the text frame on column 1 of 2 keeps the single-page bounds instead
        // of spanning the poster.
        assertEquals(rect(72, 72, 468, h), bounds(frame, page(PageFormat.PORTRAIT, 1, 2, 0, 1)));
    }

    @Test
    void footerSitsOnTheLastPageRowAndFillsItsBackground()
    {
        FooterLabel footer = new FooterLabel();
        footer.setText("Title");
        // The footer's bottom is the imageable bottom: 72 + 648 = 720, minus the label height.
        assertEquals(rect(72, 720 - h, 468, h), bounds(footer, page(PageFormat.PORTRAIT, 0, 1, 0, 1)));
        // With two rows the bottom of the poster is 72 + 2 × 648 = 1368, measured from the first
        // page.
        assertEquals(rect(72, 1368 - h, 468, h), bounds(footer, page(PageFormat.PORTRAIT, 0, 1, 0, 2)));
        // In landscape a row is 468 high, so two rows end at 72 + 2 × 468 = 1008 and the width is
        // 648.
        assertEquals(rect(72, 1008 - h, 648, h), bounds(footer, page(PageFormat.LANDSCAPE, 0, 1, 0, 2)));

        footer.setColor(Color.blue);
        Rectangle painted = bounds(footer, page(PageFormat.PORTRAIT, 0, 1, 0, 1));
        footer.paint(graphics);
        // Both inner corners are light gray, so the footer fills its whole box before drawing the
        // text.
        assertEquals(Color.lightGray.getRGB(), image.getRGB(painted.x + 1, painted.y + 1));
        assertEquals(Color.lightGray.getRGB(), image.getRGB(painted.x + painted.width - 2, painted.y + painted.height - 2));
        assertTrue(pixelsOf(Color.blue, painted) > 0);
        // No blue appears above the footer's top, so the text stays inside its box.
        assertEquals(0, pixelsOf(Color.blue, new Rectangle(0, 0, 612, painted.y)));
        assertEquals(0, image.getRGB(painted.x - 1, painted.y - 1));
    }
}
