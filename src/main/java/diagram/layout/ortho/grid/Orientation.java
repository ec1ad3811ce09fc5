package diagram.layout.ortho.grid;

/**
 * Direction of an edge on the grid, with y growing downwards. The four directions follow each other
 * clockwise: rotateRight gives the next, rotateLeft the previous. toString() gives the name that
 * LayoutGraph2.setOrientationName reads.
 */
public enum Orientation
{
    /**
     * The declaration order is the clockwise order. index, rotateRight, rotateLeft and opposite
     * all rest on the ordinals, so reordering changes every turn.
     */
    RIGHT, DOWN, LEFT, UP;

    /**
     * These are aliases, not constants: HORIZONTAL == RIGHT and VERTICAL == DOWN.
     */
    public static final Orientation HORIZONTAL = RIGHT;

    public static final Orientation VERTICAL = DOWN;

    public int index()
    {
        return ordinal();
    }

    public Orientation rotateRight()
    {
        return values()[(ordinal() + 1) % 4];
    }

    public Orientation rotateLeft()
    {
        // Adding 3 rather than subtracting 1 keeps the index non-negative: RIGHT (0) gives UP (3).
        return values()[(ordinal() + 3) % 4];
    }

    public Orientation opposite()
    {
        return values()[(ordinal() + 2) % 4];
    }

    public boolean isHorizontal()
    {
        return this == RIGHT || this == LEFT;
    }

    public boolean isVertical()
    {
        return !isHorizontal();
    }

    public boolean sameAs(Orientation other)
    {
        return this == other;
    }
}
