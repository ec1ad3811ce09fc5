package app.graphview;

import java.awt.print.PageFormat;

/**
 * Runs on the event thread after the page dialog: the chosen format becomes the format of the
 * task's print support.
 */
class PageFormatUpdater implements Runnable
{
    private final PrintDialogTask task;
    private final PageFormat pageFormat;

    PageFormatUpdater(PrintDialogTask task, PageFormat pageFormat)
    {
        this.task = task;
        this.pageFormat = pageFormat;
    }

    public void run()
    {
        // This replaces the support's format outright; it runs on the event thread, so code there
        // sees it.
        task.printSupport.pageFormat = pageFormat;
    }
}
