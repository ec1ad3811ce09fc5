package app.graphview;

/**
 * Runs tasks; its error handlers hold it, and nothing here calls it yet.
 */
class TaskRunner
{
}
