package app.base;

/**
 * A value that follows an animation's progress.
 */
public interface ProgressValue
{
    double value();

    /**
     * Sets the progress, from 0 to 1, that value() then follows.
     */
    void setProgress(double progress);
}
