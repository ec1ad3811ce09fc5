package app.graphview;

import java.awt.Graphics2D;
import java.awt.print.PageFormat;

/**
 * Describes one page of a poster printout that spans several pages: its column and row, the grid
 * size, and the format and graphics used to draw it. pageX is not set by the constructor, so it
 * stays 0 unless package code assigns it.
 */
public class PrintPageInfo {
    int pageX;
    int column;

    int columns;

    int row;
    int rows;

    PageFormat pageFormat;

    Graphics2D graphics;


    /**
     * Page info for the page in the given column and row of a poster of columns x rows pages.
     */
    public PrintPageInfo(Graphics2D graphics, PageFormat pageFormat, int column, int columns, int row, int rows) {
        this.graphics = graphics;
        this.pageFormat = pageFormat;
        this.column = column;
        this.columns = columns;
        this.row = row;
        this.rows = rows;
    }


    public int getColumn() {
        return this.column;
    }


    public int getPageX() {
        return this.pageX;
    }


    public int getRow() {
        return this.row;
    }


    public Graphics2D getGraphics() {
        return this.graphics;
    }


    public PageFormat getPageFormat() {
        return this.pageFormat;
    }


    public int getColumns() {
        return this.columns;
    }


    public int getRows() {
        return this.rows;
    }
}
