package graphlib.geom;

/**
 * An entry that has a box.
 */
public interface Bounded
{
    /**
     * Traversal casts each entry of its set to Bounded and reads this box.
     */
    BoxRect getBounds();
}
