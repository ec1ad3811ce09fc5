/*
 * Turns graph change events from the model's GraphOwner into Swing TreeModelEvents for a
 * SortedTreeModel, and updates that model's cached child lists as each event arrives. PRE_EVENT
 * and POST_EVENT nest through a depth counter; while depth is above zero, events are queued as
 * PendingEvents instead of being fired. When the outermost batch closes, the selection is
 * captured, the queue is sent either event by event or as one structure change, and the selection
 * is restored. The fire helpers notify the model's treeListeners directly, so this class and the
 * model share the listener list and the caches.
 */
package app.graph.view;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

import app.lookup.GraphBuilder;
import app.lookup.GraphNode;
import app.lookup.NodeCursor2;
import app.lookup.NodeList2;

class EventBatcher
implements EventHandler
{
	private final SortedTreeModel tree;
    /**
     * Holds the PendingEvents queued during a batch; it is emptied when the outermost batch
     * closes.
     */
    private List pending;
    /**
     * Batch nesting level; zero means each event is fired as soon as it is handled.
     */
    private int depth;

    EventBatcher(SortedTreeModel pTree)
    {
        tree = pTree;
        pending = new ArrayList();
    }

    /**
     * {@inheritDoc}
     */
    public void handleChange(GraphEvent pWhat)
    {
    	switch (pWhat.getKind())
    	{
    	case GraphEvent.NODE_CREATED: // Node inserted
			GraphNode n = ((GraphNode)pWhat.getPayload());
			Object[] p = tree.source.pathOf(n); // Path
			int[] idx = new int[1]; // Child indices
			Object[] nds = new Object[1]; // Children
			// insertSorted also adds the node to the cached children, so the index reported and the
			// cache change together.
			idx[0] = tree.insertSorted(n);
			nds[0] = n;
			final TreeModelEvent evt = new TreeModelEvent(this, p, idx, nds);
			if (depth == 0)
    			fireNodesInserted(evt);
			else
				pending.add(new PendingEvent(evt, SortedTreeModel.TYPE_INSERTED));
			break;

    	case GraphEvent.NODE_REMOVED: // Node removed
			n = ((GraphNode)pWhat.getPayload());
			p = tree.source.pathOf(n); // Path
			idx = new int[1]; // Child indices
			nds = new Object[1]; // Children
			nds[0] = n;
			// removeNode also drops the node from its group's list; it returns -1 when the node
			// is not cached, and the event then carries -1.
			idx[0] = tree.removeNode(n);
			// The removed node's own child list is also discarded from the cache.
			tree.childrenByParent.remove(n); // Drop the node's cached children
			final TreeModelEvent evt2 = new TreeModelEvent(this, p, idx, nds);
			if (depth == 0)
    			fireNodesRemoved(evt2);
			else
				pending.add(new PendingEvent(evt2, SortedTreeModel.TYPE_REMOVED));
			break;

		case GraphEvent.PRE_EVENT: // Batch begins
			++depth;
			break;

		case GraphEvent.POST_EVENT: // Batch ends
    		// Only the POST_EVENT that brings depth back to zero flushes the queue. For PRE, PRE,
    		// POST, POST, the first POST leaves depth at 1 and returns.
    		if (--depth != 0)
    		{
    			return;
    		}
    		// Selection is gathered from the graph before listeners rebuild their view, and
    		// applySelection restores it once the queue is flushed.
    		tree.collectSelectable();
    		// Zero or one queued event is dispatched as is; two or more collapse into a single
    		// structure change.
    		if (pending.size() > 1)
    		{
    			// Above 500 queued events the whole tree is refreshed from its root, with no
    			// search for a common group.
    			if (pending.size() > 500)
    			{
    				fireStructureChanged(new TreeModelEvent(this, new Object[] { tree.getRoot() }));
    			}
    			else
    			{
    				// Find the most specific common group node
    				GraphBuilder g = null;
    				// Folds the graphs of all event parents through commonAncestor. A parent that
    				// is not a GraphNode, such as the root group, ends the search at the root
    				// group, and parents without a graph are passed over.
    				for (int i = 0, cnt = pending.size(); i < cnt; ++i)
    				{
    					Object el = ((PendingEvent)pending.get(i)).event.getTreePath().getLastPathComponent();
    					if (el instanceof GraphNode)
    					{
    						GraphBuilder pg = ((GraphNode)el).getGraph();
    						if (g == null)
    						{
    							g = pg;
    						}
    						else if (pg != null)
    						{
        						g = tree.source.commonAncestor(g, pg);
    						}
    					}
    					else
    					{
    						g = tree.source.getRootGroup();
    						break;
    					}
    				}
    				// g stays null only if every parent was a GraphNode without a graph; the
    				// refresh then falls back to the tree root.
    				if (g != null)
    				{
    					fireStructureChanged(new TreeModelEvent(this, new TreePath(tree.source.pathOf(g))));
    				}
    				else
    				{
    					fireStructureChanged(new TreeModelEvent(this, new Object[] { tree.getRoot() }));
    				}
    			}
    		}
    		else
    		{
    			for (int i = 0, cnt = pending.size(); i < cnt; ++i)
    			{
    				((PendingEvent)pending.get(i)).dispatch(tree.treeListeners);
    			}
    		}
    		pending.clear();
    		tree.applySelection();
    		break;

    	case GraphEvent.GROUP_STATE_CHANGED:
    		// Without a comparator a group state change needs no re-sort and is dropped; with one,
    		// it is handled like a node change.
    		if (!tree.hasComparator())
    		{
    			break;
    		}
			// Fall-thru to re-sort the node

    	case GraphEvent.NODE_CHANGED:
    		n = ((GraphNode)pWhat.getPayload());
			p = tree.source.pathOf(n); // Path
			idx = new int[1]; // Child indices
			nds = new Object[1]; // Children

    		// Without a comparator the node keeps its place, so a single change event at its
    		// cached index is enough.
    		if (!tree.hasComparator())
    		{
    			idx[0] = tree.indexInGroup(n);
    			nds[0] = n;
    			final TreeModelEvent evtc = new TreeModelEvent(this, p, idx, nds);
    			if (depth == 0)
        			fireNodesChanged(evtc);
    			else
    				pending.add(new PendingEvent(evtc, SortedTreeModel.TYPE_CHANGED));
    		}
    		else // Sync model
    		{
    			// With a comparator the node's selection is remembered, then the node is removed
    			// and reinserted so its position follows the ordering. With [a, c, d] ordered by
    			// name and c relabelled e, the events report removal at 1 and insertion at 2,
    			// leaving [a, d, e].
    			tree.registerSelectable(n);
	    		idx[0] = tree.removeNode(n);
	    		nds[0] = n;
	    		final TreeModelEvent evt3 = new TreeModelEvent(this, p, idx, nds);
    			if (depth == 0)
	    			fireNodesRemoved(evt3);
    			else
    				pending.add(new PendingEvent(evt3, SortedTreeModel.TYPE_REMOVED));

	    		idx = new int[1]; // Child indices
				nds = new Object[1]; // Children
    			idx[0] = tree.insertSorted(n);
    			nds[0] = n;
    			final TreeModelEvent evtu = new TreeModelEvent(this, p, idx, nds);
    			if (depth == 0)
    			{
	    			fireNodesInserted(evtu);
    				// Outside a batch the selection is restored right away; inside one, POST_EVENT
    				// restores it.
    				tree.applySelection();
    			}
    			else
    				pending.add(new PendingEvent(evtu, SortedTreeModel.TYPE_INSERTED));
    		}
    		break;

    	// Kinds 3 and 8 move a list of nodes. All are removed first, then reinserted under the
    	// list's owner node. Because removeNode drops each cached group, insertSorted looks it up
    	// again and places the node in its current group.
    	case GraphEvent.VALUE_THREE:
    	case GraphEvent.VALUE_EIGHT:
    		final NodeList2 rem = (NodeList2)pWhat.getPayload();
    		// Every removal event in this loop shares the path built from the event's subject.
    		Object[] pnds = tree.source.pathOf(pWhat.getSubject(), true);
    		for (NodeCursor2 c = rem.newCursor(); c.valid();)
    		{
    			final GraphNode un = c.getNode();
    			tree.registerSelectable(un);
	    		idx = new int[] { tree.removeNode(un) };
	    		nds = new Object[] { un };
	    		final TreeModelEvent un_evt = new TreeModelEvent(this, pnds, idx, nds);
    			if (depth == 0)
	    			fireNodesRemoved(un_evt);
    			else
    				pending.add(new PendingEvent(un_evt, SortedTreeModel.TYPE_REMOVED));
    			c.forward();
	    	}
    		p = tree.source.pathOf(rem.getFirst()); // Parent path
    		for (NodeCursor2 c = rem.newCursor(); c.valid();)
    		{
    			final GraphNode nn = c.getNode();
    			idx = new int[] { tree.insertSorted(nn) };
	    		nds = new Object[] { nn };
    			final TreeModelEvent evtin = new TreeModelEvent(this, p, idx, nds);
	    		if (depth == 0)
	    		{
	    			fireNodesInserted(evtin);
	   				tree.applySelection();
	    		}
	    		else
	   				pending.add(new PendingEvent(evtin, SortedTreeModel.TYPE_INSERTED));
	    		// A moved node that has children also reports its whole subtree as inserted.
	    		if (tree.source.hasChildren(nn))
	    		{
	    			collectChildren(nn);
	    		}
    			c.forward();
    		}
    		break;
    	}
    }

    /**
     * Reports each descendant of pParent as inserted, depth first, at the index its cached group
     * list already holds; the cache itself is not changed here.
     */
    private void collectChildren(GraphNode pParent)
    {
		GraphBuilder g = tree.source.subgraphOf(pParent);
		Object[] p = tree.source.pathOf(g);
		final int[] idx = new int[1]; // Child indices
		final Object[] nds = new Object[1]; // Children
		for (NodeCursor2 c = g.nodes(); c.valid();)
		{
			final GraphNode n = c.getNode();
			idx[0] = tree.indexInGroup(n);
			nds[0] = n;
			// The index and node arrays are reused across iterations, so each event gets copies;
			// otherwise a queued event would show the last node's values.
			final TreeModelEvent evt3 = new TreeModelEvent(this, p, idx.clone(), nds.clone());
    		if (depth == 0)
    			fireNodesInserted(evt3);
			else
				pending.add(new PendingEvent(evt3, SortedTreeModel.TYPE_INSERTED));
			if (tree.source.hasChildren(n))
			{
				collectChildren(n);
			}
			c.forward();
		}
    }

    /**
     * Does nothing after the model is disposed or when no one is listening. Listeners are copied
     * to an array first, so a listener that adds or removes listeners while being notified does
     * not disturb this loop.
     */
    private void fireNodesInserted(TreeModelEvent pInEvent)
    {
        if ((tree.treeListeners == null) || tree.treeListeners.isEmpty())
        {
        	return;
        }
        TreeModelListener[] listeners = new TreeModelListener[tree.treeListeners.size()];
        tree.treeListeners.toArray(listeners);
        for (int i = 0; i < listeners.length; ++i)
        {
            listeners[i].treeNodesInserted(pInEvent);
        }
    }

    private void fireNodesChanged(TreeModelEvent pInEvent)
    {
        if ((tree.treeListeners == null) || tree.treeListeners.isEmpty())
        {
        	return;
        }
        TreeModelListener[] listeners = new TreeModelListener[tree.treeListeners.size()];
        tree.treeListeners.toArray(listeners);
        for (int i = 0; i < listeners.length; ++i)
        {
            listeners[i].treeNodesChanged(pInEvent);
        }
    }

    private void fireStructureChanged(TreeModelEvent pInEvent)
    {
        if ((tree.treeListeners == null) || tree.treeListeners.isEmpty())
        {
        	return;
        }
        TreeModelListener[] listeners = new TreeModelListener[tree.treeListeners.size()];
        tree.treeListeners.toArray(listeners);
        for (int i = 0; i < listeners.length; ++i)
        {
            listeners[i].treeStructureChanged(pInEvent);
        }
    }

    private void fireNodesRemoved(TreeModelEvent pInEvent)
    {
        if ((tree.treeListeners == null) || tree.treeListeners.isEmpty())
        {
        	return;
        }
        TreeModelListener[] listeners = new TreeModelListener[tree.treeListeners.size()];
        tree.treeListeners.toArray(listeners);
        for (int i = 0; i < listeners.length; ++i)
        {
            listeners[i].treeNodesRemoved(pInEvent);
        }
    }
}
