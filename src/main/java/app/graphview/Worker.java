package app.graphview;

import app.util.ProgressMonitor;

/**
 * Runs a job on a thread of its own, started at once; failure is what the job threw.
 */
class Worker
{
    private final Thread thread;
    final ProgressMonitor monitor;
    Throwable failure;

    Worker(Runnable job, ProgressMonitor monitor)
    {
        this.monitor = monitor;
        thread = new Thread(() -> {
            try
            {
                job.run();
            }
            catch (Throwable t)
            {
                // Kept here rather than reaching the thread's uncaught handler. Read it once
                // isFinished is true, which also makes this write visible.
                failure = t;
            }
        });
        // Started in the constructor, so the job may be running before the constructor returns.
        thread.start();
    }

    /**
     * Interrupts the job's thread; the job ends when it sees the interrupt.
     */
    void stop()
    {
        // Returns at once. isFinished turns true only after the job returns or throws.
        thread.interrupt();
    }

    static Thread threadOf(Worker worker)
    {
        return worker.thread;
    }

    static boolean isFinished(Worker worker)
    {
        return !worker.thread.isAlive();
    }
}
