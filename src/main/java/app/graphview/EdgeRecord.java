package app.graphview;

/**
 * What an edge order entry records of its edge.
 */
interface EdgeRecord
{
}
