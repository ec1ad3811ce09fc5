package app.util;

/**
 * Reports a worker's progress; workers hold one, and nothing calls it.
 */
public interface ProgressMonitor
{
}
