package app.graphview;

/**
 * What owns an anchor point.
 */
interface Container
{
}
