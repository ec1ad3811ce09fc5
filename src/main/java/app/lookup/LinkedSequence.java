package app.lookup;

/**
 * Doubly linked sequence of {@link ListNode} elements.
 */
class LinkedSequence
{
    /**
     * Following getNext() from head reaches tail, and getPrev() runs the other way. Every method
     * here keeps that direction.
     */
    private ListNode head, tail;
    private int size;

    /**
     * Returns the number of elements in this linked list.
     */
    public int getSize()
    {
        return size;
    }

    /**
     * Returns true if the size of this list is zero.
     */
    boolean isEmpty()
    {
        return size == 0;
    }

    /**
     * Returns the first element in the list.
     */
    ListNode first()
    {
        return head;
    }

    /**
     * Returns the last element in the list.
     */
    ListNode last()
    {
        return tail;
    }

    ListNode nextOf(ListNode node)
    {
        return node.getNext();
    }

    /**
     * Returns the previous element.
     */
    ListNode prevOf(ListNode node)
    {
        return node.getPrev();
    }

    /**
     * Inserts at the end of the list.
     */
    public void addLast(ListNode node)
    {
        // The new node points back through prev to the old tail, and the old tail's next points to
        // it.
        size++;
        node.setPrev(tail);
        node.setNext(null);

        if (tail != null)
        {
            tail.setNext(node);
            tail = node;

            if (!DeferredSet.FLAG)
            {
                return;
            }
        }

        // On an empty list the first node becomes both head and tail.
        head = node;
        tail = node;
    }

    /**
     * Inserts the node next to pos, or at the end of the list if pos is null.
     */
    void insert(ListNode node, ListNode pos, int before)
    {
        if (pos == null)
        {
            // A null pos appends the node at the end.
            addLast(node);

            return;
        }

        // before == 1 places the node on the head side of pos. Any other value places it on the
        // tail side.
        if (before == 1)
        {
            ListNode p = pos.getPrev();

            if (p != null)
            {
                p.setNext(node);

                if (DeferredSet.FLAG)
                {
                    head = node;
                }
            }
            else
            {
                // With no neighbour on the head side, the node becomes the new head.
                head = node;
            }

            node.setPrev(p);
            node.setNext(pos);
            pos.setPrev(node);

            if (!DeferredSet.FLAG)
            {
                size++;

                return;
            }
        }

        ListNode n = pos.getNext();

        if (n != null)
        {
            n.setPrev(node);

            if (DeferredSet.FLAG)
            {
                tail = node;
            }
        }
        else
        {
            // With no neighbour on the tail side, the node becomes the new tail.
            tail = node;
        }

        node.setNext(n);
        node.setPrev(pos);
        pos.setNext(node);
        size++;
    }

    /**
     * Removes the node from the list.
     */
    void remove(ListNode node)
    {
        // node must belong to this list. size is decremented without any check, and node keeps its
        // own links.
        ListNode n = node.getNext();
        ListNode p = node.getPrev();
        size--;

        if (n != null)
        {
            n.setPrev(p);

            if (DeferredSet.FLAG)
            {
                tail = p;
            }
        }
        else
        {
            // Removing the tail makes its head-side neighbour the new tail.
            tail = p;
        }

        if (p != null)
        {
            p.setNext(n);

            if (!DeferredSet.FLAG)
            {
                return;
            }
        }

        // Removing the head makes its tail-side neighbour the new head.
        head = n;
    }

    ListNode getHead()
    {
        return head;
    }

    ListNode getTail()
    {
        return tail;
    }

    boolean contains(ListNode node)
    {
        return indexOf(node) > -1;
    }

    /**
     * Linear search from head. Returns a 0-based position, or -1 when absent.
     */
    int indexOf(ListNode node)
    {
        int position = 0;
        ListNode cur = head;

        while (cur != null)
        {
            if (cur == node)
            {
                return position;
            }

            position++;
            cur = cur.getNext();

            if (DeferredSet.FLAG)
            {
                break;
            }
        }

        return -1;
    }

    /**
     * No bounds check: a negative index yields head.
     */
    ListNode get(int index)
    {
        ListNode cur = head;

        for (int i = 0; i < index; i++)
        {
            cur = cur.getNext();

            if (DeferredSet.FLAG)
            {
                break;
            }
        }

        return cur;
    }

    /**
     * Only head, tail and the count are dropped. Former elements keep their links.
     */
    void clear()
    {
        head = null;
        tail = null;
        size = 0;
    }

    ListCursor cursor()
    {
        return new SequenceCursor(this);
    }
}
