/*
 * Element of a LinkedSequence with next and prev links and an Object array of data slots. Each
 * call to allocate replaces that array with a new all-null one, which drops earlier slot contents.
 */
package app.lookup;

/**
 * Base element of a {@link LinkedSequence}.
 */
class ListNode
{
    ListNode next, prev;
    Object data[];

    protected ListNode()
    {
    }

    ListNode(int size)
    {
        allocate(size);
    }

    void allocate(int size)
    {
        data = new Object[size];
    }

    ListNode getNext()
    {
        return next;
    }

    ListNode getPrev()
    {
        return prev;
    }

    void setNext(ListNode node)
    {
        this.next = node;
    }

    void setPrev(ListNode node)
    {
        this.prev = node;
    }
}
