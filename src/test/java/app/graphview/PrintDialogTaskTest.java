/*
 * Checks that running a PrintDialogTask shows the support's current page format in the job's page
 * dialog. The format the dialog returns becomes the support's format only after a pass of the
 * Swing event thread. The test job stands in for the printer dialog and answers a landscape format
 * at once.
 */
package app.graphview;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;

class PrintDialogTaskTest
{
    /**
     * A printer job whose page dialog answers a landscape format at once, as a user would.
     */
    private static class LandscapeDialogJob extends PrinterJob
    {
        final PageFormat landscape = new PageFormat();
        PageFormat shown;

        LandscapeDialogJob()
        {
            // A default PageFormat is portrait, so the orientation is set to tell the chosen
            // format apart from the one passed in.
            landscape.setOrientation(PageFormat.LANDSCAPE);
        }

        public PageFormat pageDialog(PageFormat page)
        {
            // Records the format it was shown so the test can check that the support's own
            // portrait format was the one offered.
            shown = page;
            return landscape;
        }

        /**
         * These overrides only satisfy the abstract PrinterJob and are not called by the test.
         */
        public void setPrintable(Printable painter) {}
        public void setPrintable(Printable painter, PageFormat format) {}
        public void setPageable(Pageable document) {}
        public boolean printDialog() { return false; }
        public PageFormat defaultPage(PageFormat page) { return page; }
        public PageFormat validatePage(PageFormat page) { return page; }
        public void print() {}
        public void setCopies(int copies) {}
        public int getCopies() { return 1; }
        public String getUserName() { return ""; }
        public void setJobName(String jobName) {}
        public String getJobName() { return ""; }
        public void cancel() {}
        public boolean isCancelled() { return false; }
    }

    @Test
    void chosenFormatBecomesTheSupportsFormatOnTheEventThread() throws Exception
    {
        LandscapeDialogJob job = new LandscapeDialogJob();
        PageFormat portrait = new PageFormat();
        PrintSupport support = new PrintSupport(job, portrait);

        new PrintDialogTask(new PrintAction(support), support).run();
        assertSame(portrait, job.shown);

        // Waiting for an empty task runs everything queued before it, including the update the
        // task posted, so the assertion below sees the new format.
        SwingUtilities.invokeAndWait(() -> {});
        assertSame(job.landscape, PrintSupport.pageFormat(support));
    }
}
