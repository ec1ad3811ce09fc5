/*
 * Presents a GraphOwner's nested groups as a Swing TreeModel, answering child queries from lists
 * cached per parent. Once a comparator is set, these lists are kept in comparator order by
 * binary-search insertion. The constructor registers an EventBatcher on the source and then fills
 * the cache from the root group; after that, the batcher keeps the cache current through
 * insertSorted, removeNode and indexInGroup and fires events to treeListeners. groupNodes caches
 * each node's group, and pendingSelection together with the updating flag carries graph selection
 * across tree updates. dispose unregisters the batcher and nulls the caches, so it must be the
 * last call.
 */
package app.graph.view;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import app.graphview.GraphContext;
import app.lookup.GraphBuilder;
import app.lookup.GraphNode;
import app.lookup.NodeCursor2;
import app.lookup.NodeList2;
import app.util.Sorter;

public class SortedTreeModel implements TreeModel
{
    static final byte TYPE_REMOVED = 0;
    static final byte TYPE_INSERTED = 1;
    static final byte TYPE_CHANGED = 2;
    private static final byte TYPE_RESERVED = 3;

    GraphOwner source;
	ArrayList treeListeners;
	Map childrenByParent; // Parent -> Children
	Map groupNodes; // Node -> Group
	/**
	 * Nodes to reselect after tree updates; registerSelectable and collectSelectable fill it, and
	 * applySelection drains it.
	 */
	Set pendingSelection;
    EventBatcher listener;
	Comparator comparator;
	/**
	 * While this is true, collectSelectable and applySelection return at once, so selection
	 * changes made by applySelection cannot re-enter them.
	 */
	boolean updating; // Selection update

	public SortedTreeModel(GraphOwner pInSource)
	{
		source = pInSource;
		listener = new EventBatcher(this);
		treeListeners = new ArrayList();
		childrenByParent = new HashMap();
		groupNodes = new HashMap();
		pendingSelection = new HashSet();
		source.addListener(listener);
		// Fills the cache depth first; no comparator is set yet, so children keep the source's
		// node order.
		loadChildren(source.getRootGroup());
	}

	public void dispose()
	{
		treeListeners = null;
		childrenByParent = null;
		groupNodes = null;
		pendingSelection = null;
		source.removeListener(listener);
		source = null;
		listener = null;
	}

	private void loadChildren(GraphBuilder pInParent)
	{
		for (NodeCursor2 c = pInParent.nodes(); c.valid();)
		{
			GraphNode n = c.getNode();
			insertSorted(n);
			if (source.hasChildren(n))
			{
				loadChildren(source.subgraphOf(n));
			}
			c.forward();
		}
	}

	/**
	 * Re-sorts every cached list from the root. A null comparator leaves the current order as is,
	 * and later inserts then append.
	 */
	public void setComparator(Comparator pInComparator)
	{
		comparator = pInComparator;
		sortChildren(getRoot());
	}

	private void sortChildren(Object pInParent)
	{
		if (hasComparator())
		{
			ArrayList children = childrenOf(pInParent);
			Sorter.sort(children, comparator);
			for (Iterator i = children.iterator(); i.hasNext();)
			{
				sortChildren(i.next());
			}
		}
	}

	public Comparator getComparator()
	{
		return comparator;
	}

	boolean hasComparator()
	{
		return comparator != null;
	}

    /**
     * Given an object, find its parent group.
     */
    private Object groupFor(Object pNode)
    {
        // Read from cache if possible
        Object group = groupNodes.get(pNode);
        // On a cache miss the node must be a GraphNode. A node with no group is filed under the
        // root group, and the result stays cached until removeNode drops it.
        if (group == null)
        {
            GraphNode gn = (GraphNode)pNode;
            // Look up the node's group
            group = source.groupOf(gn);
            if (group == null)
                group = source.getRootGroup();
            groupNodes.put(gn, group);
        }

        return group;
    }

	public void addTreeModelListener(TreeModelListener pL)
	{
		treeListeners.add(pL);
    }

	public void removeTreeModelListener(TreeModelListener pL)
	{
		if (treeListeners != null)
		{
			treeListeners.remove(pL);
		}
    }

	/**
	 * Reads only the cache: an unknown parent gets an empty list, so it has zero children and
	 * getChild on it throws IndexOutOfBoundsException.
	 */
	public Object getChild(Object pParent, int pIndex)
	{
		return childrenOf(pParent).get(pIndex);
    }

	public int getChildCount(Object pParent)
	{
        return childrenOf(pParent).size();
    }

	public int getIndexOfChild(Object pParent, Object pChild)
	{
        return childrenOf(pParent).indexOf(pChild);
    }

	public Object getRoot()
	{
		return source.getRootGroup();
    }

	public boolean isLeaf(Object pNode)
	{
        // Only GraphNodes can be leaves, so the root group always shows as expandable.
        if (pNode instanceof GraphNode)
        {
            GraphNode node = (GraphNode)pNode;
            if (node.getGraph() == null) // Nodes without content are leaves
                return true;

            if (source.isGroupNode(node))
            {
                return false;
            }

            if (source.hasChildren(node))
            {
                return false;
            }

            return true;
        }
        return false;
	}

	public void valueForPathChanged(TreePath pPath, Object pNewValue)
	{
	    Object o = pPath.getLastPathComponent();
	    if (o instanceof GraphNode)
	    {
	        GraphNode node = (GraphNode)o;
	        // Renaming sets the label in the node's context, then walks up through nodeOf and
	        // updates the views of each enclosing context until no owning node is left.
	        if (node.getGraph() instanceof GraphContext)
	        {
	            GraphContext context = (GraphContext)node.getGraph();
                context.backupRealizers(new NodeList2(node).newCursor());
                context.setLabelText(node, pNewValue.toString());
                context.updateViews();
                GraphOwner owner = GraphOwner.ownerOf(context);
                if (owner != null)
                {
                    GraphNode pn = owner.nodeOf(context);
                    while (pn != null)
                    {
                        ((GraphContext)pn.getGraph()).updateViews();
                        pn = owner.nodeOf(pn.getGraph());
                    }
                }
	        }
	    }
	}

	int indexInGroup(Object pObject)
	{
		return childrenOf(groupFor(pObject)).indexOf(pObject);
	}

	int insertSorted(Object pNode)
	{
		ArrayList children = childrenOf(groupFor(pNode));
		if (hasComparator())
		{
    		// binarySearch returns minus the insertion point minus one when no equal entry exists:
    		// inserting b into [a, c] gives -2, so i is 1. An equal entry yields its own index,
    		// and the node goes in front of it.
    		int i = Collections.binarySearch(children, pNode, comparator);
    		if (i < 0)
    			i = - i - 1;
    		children.add(i, pNode);
    		return i;
		}
		else
		{
			children.add(pNode);
			return children.size() - 1;
		}
	}

	int removeNode(Object pNode)
	{
		List children = childrenOf(groupFor(pNode));
		int idx = children.indexOf(pNode);
		if (idx >= 0)
		{
    		children.remove(idx);
    		// Dropping the cached group makes the next groupFor ask the source again, so a moved
    		// node is reinserted under its new group. A node that is not found leaves both caches
    		// unchanged and returns -1.
    		groupNodes.remove(pNode);
		}
		return idx;
	}

	private ArrayList childrenOf(Object pParent)
	{
	    // Lists are created on first access, so no caller ever sees null children.
	    ArrayList children = (ArrayList)childrenByParent.get(pParent);
        if (children == null)
        {
            children = new ArrayList();
            childrenByParent.put(pParent, children);
        }
	    return children;
	}

	/**
	 * Remembers the node for reselection if its context reports it as selectable.
	 */
	void registerSelectable(GraphNode pInNode)
	{
		GraphContext c = (GraphContext)pInNode.getGraph();
		if (c != null && c.isSelected(pInNode))
		{
			pendingSelection.add(pInNode);
		}
	}

	void collectSelectable()
	{
		if (updating)
			return;
		pendingSelection.clear();
		// Walks the groups iteratively with an explicit stack, casting each to GraphContext, and
		// replaces pendingSelection with every node currently selected.
		List stack = new ArrayList();
		stack.add(getRoot());
		while (!stack.isEmpty())
		{
			GraphContext group = (GraphContext)stack.remove(stack.size() - 1);
			for (NodeCursor2 c = group.nodes(); c.valid();)
			{
				GraphNode n = c.getNode();
				if (group.isSelected(n))
				{
					pendingSelection.add(n);
				}
				if (source.hasChildren(n))
				{
					stack.add(source.subgraphOf(n));
				}
				c.forward();
			}
		}
	}

	void applySelection()
	{
		if (updating)
			return;
		try
		{
			// The flag is reset in finally, so an exception while selecting does not leave
			// collection and application disabled.
			updating = true;
			for (Iterator i = pendingSelection.iterator(); i.hasNext();)
			{
				GraphNode n = (GraphNode)i.next();
				GraphContext c = (GraphContext)n.getGraph();
				if (c == null)
					continue;
				c.setSelected(n, true);
			}
			pendingSelection.clear();
		}
		finally
		{
			updating = false;
		}
	}

	public static Comparator nameComparator()
	{
		return new NameComparator();
	}

	public static Comparator typeComparator()
	{
		return new TypeComparator();
	}

	public static Comparator orderComparator(GraphOwner pInSource)
	{
		return new NodeComparator(pInSource);
	}
}
