package app.graphview;

/**
 * A piece of work done a little at a time.
 */
interface Steppable
{
    /**
     * Does the next part of the work; true once it is finished.
     */
    boolean step();
}
