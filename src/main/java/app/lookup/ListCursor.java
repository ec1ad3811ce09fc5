package app.lookup;

/**
 * Cursor that is both a node cursor and an edge cursor.
 */
interface ListCursor extends NodeCursor2, EdgeCursor2
{
}
