package app.graphview;

/**
 * Owner of a NullNodeFilter; the filter only holds it.
 */
class SelectionMode
{
}
