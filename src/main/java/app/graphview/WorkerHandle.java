package app.graphview;

import app.util.ProgressMonitor;

/**
 * What a caller may ask of a running worker.
 */
interface WorkerHandle
{
    void stop();

    Throwable getFailure();

    Thread getThread();

    boolean isActive();

    ProgressMonitor getMonitor();
}
