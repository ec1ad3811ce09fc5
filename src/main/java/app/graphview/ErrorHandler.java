package app.graphview;

/**
 * Receives a throwable that a task ended with.
 */
interface ErrorHandler
{
    void handle(Throwable throwable);
}
