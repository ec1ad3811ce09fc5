/*
 * Holds one value with next and prev links that only package code can set. NodeIterator walks
 * those links over a DeferredSet, and setValue swaps the value in place without relinking.
 */
package app.lookup;

/**
 * Linked element holding one value.
 */
public class ChainNode
{
    ChainNode next, prev;
    Object value;

    ChainNode(Object value)
    {
        this.value = value;
    }

    public ChainNode getNext()
    {
        return next;
    }

    public ChainNode getPrev()
    {
        return prev;
    }

    public void setValue(Object value)
    {
        this.value = value;
    }

    public Object getValue()
    {
        return value;
    }
}
