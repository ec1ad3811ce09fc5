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
