/*
 * Checks that WorkerCallback reports its worker thread as active while the body runs. After stop()
 * it reports the thread as inactive and holds the very throwable the body ended with.
 * ThrowableCapture is checked to keep only the latest throwable, in the first slot of its array.
 */
package app.graphview;

import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.CountDownLatch;
import org.junit.jupiter.api.Test;

class WorkerCallbackTest
{
    @Test
    void reportsARunningWorkerThenTheThrowableItEndedWith() throws Exception
    {
        // The latch lets the test inspect the callback only after the worker body is running.
        CountDownLatch started = new CountDownLatch(1);
        IllegalStateException stopped = new IllegalStateException("stopped");
        WorkerCallback callback = new WorkerCallback(new Worker(() -> {
            started.countDown();

            try
            {
                Thread.sleep(60_000);
            }
            catch (InterruptedException e)
            {
                // The 60-second sleep can only end early by an interrupt, so getting this
                // exception back shows stop() interrupted the thread.
                throw stopped;
            }
        }, null));

        started.await();
        Thread thread = callback.getThread();
        assertTrue(thread.isAlive());
        assertTrue(callback.isActive());
        assertNull(callback.getFailure());

        callback.stop();
        // join waits for the thread to end, so the inactive state and the failure are final.
        thread.join();
        assertFalse(callback.isActive());
        assertSame(stopped, callback.getFailure());
    }

    @Test
    void throwableCaptureKeepsTheLastThrowableInSlotZero()
    {
        // The second slot is never written and stays null.
        Throwable[] holder = new Throwable[2];
        ThrowableCapture capture = new ThrowableCapture(new TaskRunner(), holder);
        RuntimeException first = new RuntimeException(), last = new RuntimeException();
        capture.handle(first);
        capture.handle(last);
        assertSame(last, holder[0]);
        assertNull(holder[1]);
    }
}
