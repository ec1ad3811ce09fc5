package app.util;

import java.util.Comparator;
import java.util.List;

/**
 * Sorting of lists.
 */
public final class Sorter
{
    private Sorter()
    {
    }

    /**
     * Sorts the list by the comparator; equal elements keep their order.
     */
    public static void sort(List list, Comparator comparator)
    {
        // List.sort is stable, and a null comparator sorts by natural order.
        list.sort(comparator);
    }
}
