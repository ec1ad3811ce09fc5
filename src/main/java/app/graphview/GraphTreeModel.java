/*
 * Shows a graph's nodes as a two-level Swing tree: one root object whose children are the nodes,
 * each node a leaf. Child count comes from nodeCount. getChild walks a new cursor, and
 * getIndexOfChild uses the node's own index. Listeners are held in a DeferredSet and are told
 * through fireTreeStructureChanged that the whole tree below the root changed. Edits through
 * valueForPathChanged are ignored.
 */
package app.graphview;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import app.lookup.DeferredSet;
import app.lookup.GraphBuilder;
import app.lookup.GraphNode;
import app.lookup.NodeCursor2;

public class GraphTreeModel implements TreeModel {
    private GraphBuilder graphView;
    /**
     * The root is compared by identity, so only this exact instance counts as the root.
     */
    private Object rootNode = "ROOT";
    private DeferredSet treeListeners;


    public GraphTreeModel(GraphBuilder graphView) {
        this.graphView = graphView;
        this.treeListeners = new DeferredSet();
    }


    public Object getChild(Object parent, int index) {
        boolean flag = ConfigurablePainter.branchFlag;
        if (parent == this.rootNode) {
            // getChild is linear in the index. For index 3, the fresh cursor moves forward three
            // times before its node is returned.
            NodeCursor2 cur = this.graphView.nodes();
            int i = 0;
            while (true) {
                // While the shared branch flag is set, the walk stops at once and the cursor's
                // first node is returned.
                if (flag || i >= index) {
                    break;
                }
                cur.forward();
                i++;
            }

            return cur.getNode();
        }

        return null;
    }


    public int getChildCount(Object parent) {
        if (parent == this.rootNode) {
            return this.graphView.nodeCount();

        }

        return 0;
    }


    public int getIndexOfChild(Object parent,
                               Object node) {
        if (parent == this.rootNode) {
            // The child's position comes straight from the node's index. Objects that are not
            // GraphNode instances cause a ClassCastException.
            return ((GraphNode) node).index();
        }

        return 0;
    }


    public Object getRoot() {
        return this.rootNode;
    }


    public boolean isLeaf(Object node) {
        // Every object other than the root is reported as a leaf.
        return node != this.rootNode;
    }


    public void addTreeModelListener(TreeModelListener l) {
        this.treeListeners.add(l);
    }


    public void removeTreeModelListener(TreeModelListener l) {
        this.treeListeners.remove(l);
    }


    public void valueForPathChanged(TreePath path, Object newValue) {
    }


    public void fireTreeStructureChanged() {
        boolean flag = ConfigurablePainter.branchFlag;
        if (!this.treeListeners.isEmpty()) {
            // Listeners are copied into an array first, so a listener that removes itself during
            // notification does not disturb the loop.
            TreeModelListener[] tll = new TreeModelListener[this.treeListeners.size()];
            this.treeListeners.toArray(tll);
            int i = 0;
            while (true) {
                if (i >= tll.length) {
                    break;
                }
                tll[i].treeStructureChanged(new TreeModelEvent(this.rootNode, new TreePath(this.rootNode)));
                ++i;
                // With the branch flag set, only the first listener is notified.
                if (flag) {
                    break;
                }
            }
        }

    }
}
