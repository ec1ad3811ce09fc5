package app.graphview;

import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;

/**
 * Holds the printer job and the page format that printing currently uses.
 */
class PrintSupport
{
    /**
     * The job is fixed at construction, while the page format below may be replaced.
     */
    private final PrinterJob printerJob;
    /**
     * Not final, so code in this package may replace it. pageFormat(...) returns whatever is
     * current.
     */
    PageFormat pageFormat;

    PrintSupport(PrinterJob printerJob, PageFormat pageFormat)
    {
        this.printerJob = printerJob;
        this.pageFormat = pageFormat;
    }

    static PrinterJob printerJob(PrintSupport support)
    {
        return support.printerJob;
    }

    static PageFormat pageFormat(PrintSupport support)
    {
        return support.pageFormat;
    }
}
