package engine.layout;

/**
 * Free space to keep around a node, on each side; equal to any halo with the same values.
 */
public final class CoreNodeHalo
{
    public final double top, left, bottom, right;

    public CoreNodeHalo(double top, double left, double bottom, double right)
    {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }

    public boolean equals(Object other)
    {
        if (!(other instanceof CoreNodeHalo))
        {
            return false;
        }

        CoreNodeHalo halo = (CoreNodeHalo) other;

        // Compares the exact double values of all four sides.
        return halo.top == top && halo.left == left && halo.bottom == bottom && halo.right == right;
    }

    public int hashCode()
    {
        // Hashes the four sides in the order top, left, bottom, right.
        return java.util.Arrays.hashCode(new double[] {top, left, bottom, right});
    }
}
