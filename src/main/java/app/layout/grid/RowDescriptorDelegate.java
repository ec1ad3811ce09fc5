package app.layout.grid;

/**
 * A row of a grid. A layer only holds it.
 */
public class RowDescriptorDelegate
{
}
