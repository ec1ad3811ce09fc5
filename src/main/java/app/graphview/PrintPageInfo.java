package app.graphview;

import java.awt.Graphics2D;
import java.awt.print.PageFormat;

/**
 * Page geometry and graphics for one printed page; fields are set from inside the package.
 */
public class PrintPageInfo {
    int pageX;
    int pageY;

    int pageCount;

    int pageWidth;
    int pageHeight;

    PageFormat pageFormat;

    Graphics2D graphics;


    /**
     * Page info for the page in the given column and row of a poster of columns x rows pages; the
     * labels read the column as pageY, the columns as pageCount, the row as pageWidth and the rows
     * as pageHeight.
     */
    public PrintPageInfo(Graphics2D graphics, PageFormat pageFormat, int column, int columns, int row, int rows) {
        this.graphics = graphics;
        this.pageFormat = pageFormat;
        this.pageY = column;
        this.pageCount = columns;
        this.pageWidth = row;
        this.pageHeight = rows;
    }


    public int getPageY() {
        return this.pageY;
    }


    public int getPageX() {
        return this.pageX;
    }


    public int getPageWidth() {
        return this.pageWidth;
    }


    public Graphics2D getGraphics() {
        return this.graphics;
    }


    public PageFormat getPageFormat() {
        return this.pageFormat;
    }


    public int getPageCount() {
        return this.pageCount;
    }


    public int getPageHeight() {
        return this.pageHeight;
    }
}
