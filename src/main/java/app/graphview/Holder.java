package app.graphview;

/**
 * Something held by an owner.
 */
interface Holder
{
    Container getOwner();
}
