package app.util;

/**
 * Reports a worker's progress; workers hold one, and nothing here calls it yet.
 */
public interface ProgressMonitor
{
}
