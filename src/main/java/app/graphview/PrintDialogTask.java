/*
 * Shows the printer job's page setup dialog, seeded with the current format. The resulting format
 * is then handed to a PageFormatUpdater on the Swing event thread.
 */
package app.graphview;

import java.awt.print.PageFormat;

import javax.swing.SwingUtilities;

class PrintDialogTask
        implements Runnable {
    private final PrintAction owner;
    final PrintSupport printSupport;


    PrintDialogTask(PrintAction owner, PrintSupport printSupport) {
        this.owner = owner;
        this.printSupport = printSupport;
    }


    public void run() {
        // pageDialog blocks until the dialog closes. If the user cancels, it returns the page
        // format passed in.
        PageFormat pageFormat = PrintSupport.printerJob(PrintAction.support(this.owner))
                .pageDialog(PrintSupport.pageFormat(PrintAction.support(this.owner)));

        SwingUtilities.invokeLater(new PageFormatUpdater(this, pageFormat));
    }
}
