package app.util;

/**
 * Tells whether an object is accepted.
 */
public interface ObjectFilter
{
    /**
     * True keeps the object. How null is treated is up to each filter.
     */
    boolean accept(Object o);
}
