/*
 * Holds one Swing tree event with its kind, and later passes it to every listener through the
 * matching TreeModelListener method.
 */
package app.graph.view;

import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

/**
 * A tree event held back until a batch ends, with its type: 0 removed, 1 inserted, 2 changed.
 */
class PendingEvent
{
    final TreeModelEvent event;
    private final byte type;

    PendingEvent(TreeModelEvent event, byte type)
    {
        this.event = event;
        this.type = type;
    }

    void dispatch(List listeners)
    {
        // Looping over a copy lets a listener add or remove listeners without disturbing this
        // loop.
        for (Object listener : listeners.toArray())
        {
            TreeModelListener l = (TreeModelListener) listener;

            switch (type)
            {
            case SortedTreeModel.TYPE_REMOVED:
                l.treeNodesRemoved(event);
                break;
            case SortedTreeModel.TYPE_INSERTED:
                l.treeNodesInserted(event);
                break;
            // Any type other than removed or inserted is sent as a change.
            default:
                l.treeNodesChanged(event);
            }
        }
    }
}
