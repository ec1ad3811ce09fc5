package app.lookup;

/**
 * Interface for implementations that are scannable linearly in both directions.
 */
public interface PositionCursor
{
    /**
     * Returns true if the cursor is on an element.
     */
    boolean valid();

    /**
     * Moves to the next position.
     */
    void forward();

    /**
     * Moves to the previous position.
     */
    void backward();

    /**
     * Moves to the first position.
     */
    void toFirst();

    /**
     * Moves to the last position.
     */
    void toLast();

    /**
     * Returns the object at the current position.
     */
    Object getObject();

    /**
     * Returns the number of elements in this cursor.
     */
    int size();
}
