package app.graphview;

/**
 * Owner of a NewNodeFilter; the filter only holds it.
 */
class GraphMerger
{
}
