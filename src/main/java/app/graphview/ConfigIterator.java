/*
 * Wraps the iterator of the items collection that ModelViewManagerDelegate.getItems returns for
 * the given delegate, forwarding traversal and refusing removal.
 */
package app.graphview;

import java.util.Iterator;

class ConfigIterator implements Iterator {

	private final Iterator iterator;
	private final ModelViewManagerDelegate owner; 

	ConfigIterator(ModelViewManagerDelegate delegate) {
		this.owner = delegate;
		// The underlying iterator is taken once, here, so the traversal covers whatever that
		// collection holds at construction time.
		this.iterator = ModelViewManagerDelegate.getItems(this.owner).iterator();
	}

	@Override
	public boolean hasNext() {
		return iterator.hasNext();
	}

	@Override
	public Object next() {
		return iterator.next( );
	}

	@Override
	public void remove() {
		// Removal through this iterator always fails.
		throw new UnsupportedOperationException();
	}

}
