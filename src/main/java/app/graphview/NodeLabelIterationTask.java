/*
 * Walks a node's child cursor. For each child it queues an EventDrainer and an EdgeSelector for
 * the parent and child pair on the owner's pending list. The selector runs first, then the
 * drainer, each only while owner.items is empty.
 */
package app.graphview;

import app.lookup.GraphNode;
import app.lookup.NodeCursor2;

final class NodeLabelIterationTask
        implements Steppable {
    private final GraphNode node;
    private final EdgeQueue owner;


    private final NodeCursor2 iterator;


    NodeLabelIterationTask(EdgeQueue owner, GraphNode node) {
        this.owner = owner;

        this.node = node;

        this.iterator = owner.owner.childCursor(node);
        this.iterator.toFirst();
    }


    public boolean step() {
        int counter = 0;
        boolean flag = ConfigurablePainter.branchFlag;

        while (true) {
            if (!this.iterator.valid())
                break;

            if (!owner.items.isEmpty())
                break;

            if (flag) {
                break;
            }

            GraphNode child = this.iterator.getNode();
            EventDrainer childTask = new EventDrainer(owner, child);

            owner.pending.add(childTask);

            // counter is reset for every child, so the final result reflects only the last child
            // handled in this call.
            counter = 1;

            EdgeSelector parentTask = new EdgeSelector(owner, this.node, child);
            int labelIndex = owner.pending.size();

            owner.pending.add(parentTask);

            if (parentTask.step()) {
                owner.pending.remove(labelIndex);

                if (owner.items.isEmpty()) {
                    if (childTask.step()) {
                        // With the selector's slot removed, the drainer is taken off as the last
                        // pending entry.
                        owner.pending.remove(owner.pending.size() - 1);

                        counter = 0;
                    }

                }

            }

            // The cursor always advances, so a child whose tasks stay pending is not queued again
            // on the next step.
            this.iterator.forward();
        }

        return (!this.iterator.valid()) && (counter == 0);
    }
}
