package app.graphview;

/**
 * What orders edge entries.
 */
interface OrderContext
{
}
