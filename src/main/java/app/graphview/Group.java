package app.graphview;

/**
 * A group of items, which owns their anchor points.
 */
interface Group extends Container
{
}
