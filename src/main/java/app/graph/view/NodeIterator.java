/*
 * Base for fail-fast iterators that start at a node's first out-edge and yield GraphNodes. They
 * throw ConcurrentModificationException once the GraphOwner's modification count differs from its
 * value at construction. Subclasses implement fetchNext to move the edge fields and set nextNode
 * and hasMore. Removal is unsupported.
 */
package app.graph.view;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import app.lookup.GraphEdge;
import app.lookup.GraphNode;

abstract class NodeIterator implements Iterator
{
	final GraphEdge start;
	GraphEdge pending, current;
	GraphNode nextNode;
	boolean hasMore;
	private final int expectedModCount;
	private final GraphOwner owner;
	private boolean needsAdvance;

	NodeIterator(GraphOwner pOwner, GraphNode pNode)
	{
		owner = pOwner;
		start = pNode.firstOutEdge();
		pending = start;
		expectedModCount = GraphOwner.modCountOf(owner);
		needsAdvance = true;
		hasMore = false;
	}

	@Override
	public boolean hasNext()
	{
		checkModCount();
		return advance();
	}

	@Override
	public Object next()
	{
		checkModCount();
		if (advance())
		{
			needsAdvance = true;
			return nextNode;
		}
        throw new NoSuchElementException();
	}

	/**
	 * This iterator does not support removal.
	 */
	@Override
	public void remove()
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Fetches at most once per element: only next sets needsAdvance, so repeated hasNext calls
	 * reuse the same result.
	 */
	private boolean advance()
	{
		if (needsAdvance)
		{
			fetchNext();
			needsAdvance = false;
		}
		return hasMore;
	}

	private void checkModCount()
	{
		if (GraphOwner.modCountOf(owner) != expectedModCount)
		{
			throw new ConcurrentModificationException();
		}
	}

	abstract GraphEdge findFirst(GraphNode pNode);
	abstract GraphEdge findNext(GraphEdge pCurrent);
	abstract void fetchNext();
}
