/*
 * Incrementally walks the children of the owner queue's head node. For each child it queues
 * visuals and label tasks on the owner's pending list and runs them at once while owner.items
 * stays empty. Each step call resumes where the iterator stopped.
 */
package app.graphview;

import java.util.ArrayList;
import java.util.Iterator;

import app.lookup.GraphNode;

final class NodeIterationTask implements Steppable {
    private final NodeQueue owner;


    private final Iterator nodeIterator;
    private ArrayList pending;


    NodeIterationTask(NodeQueue owner) {
        this.owner = owner;

        this.nodeIterator = owner.owner.children(NodeQueue.getHead(owner));
        this.pending = new ArrayList();
    }


    /**
     * counter is the number of tasks queued during this call that have not finished. The loop
     * yields as soon as owner.items becomes non-empty or the branch flag is set.
     */
    public boolean step() {
        int counter = 0;
        boolean flag = ConfigurablePainter.branchFlag;

        while (true) {
            if (!this.nodeIterator.hasNext())
                break;

            if (!owner.items.isEmpty())
                break;

            if (flag) {
                break;
            }

            GraphNode node = (GraphNode) this.nodeIterator.next();
            owner.visited.set(node.index());
            this.pending.add(node);

            // A group node closes the current batch. The collected nodes, including the group node
            // itself, go into a ListDrainer, and a fresh list starts.
            if ((owner.owner.isGroupNode(node))
                    && (!this.pending.isEmpty())) {
                ListDrainer group = new ListDrainer(owner, pending);
                owner.pending.add(group);
                counter++;
                this.pending = new ArrayList();
            }

            GroupNodeIterator nodeVisualsTask = new GroupNodeIterator(owner, node);

            // Indexes are taken before each add. The label task sits after the visuals task, so
            // removing it first keeps nodeIndex valid.
            int nodeIndex = owner.pending.size();
            owner.pending.add(nodeVisualsTask);
            counter++;

            NodeLabelTask nodeLabelTask = new NodeLabelTask(owner, node);

            int labelIndex = owner.pending.size();
            owner.pending.add(nodeLabelTask);
            counter++;

            // The label task runs first. The visuals task runs only if the label task finishes and
            // owner.items is still empty.
            if (nodeLabelTask.step()) {
                owner.pending.remove(labelIndex);
                counter--;

                if (owner.items.isEmpty()) {
                    if (nodeVisualsTask.step()) {
                        owner.pending.remove(nodeIndex);

                        if (--counter > 0) {
                            if (owner.items.isEmpty()) {
                                // This retries the most recently queued entry still pending, such
                                // as a drainer added in this round.
                                int i = owner.pending.size() - 1;

                                if (((Steppable) owner.pending.get(i)).step()) {
                                    owner.pending.remove(i);
                                    counter--;
                                }
                            }

                        }

                    }

                }

            }
        }

        // Once the iterator is exhausted, nodes collected since the last group node form a final
        // drainer, which is run once right away.
        if ((!this.nodeIterator.hasNext()) && (!this.pending.isEmpty())) {
            ListDrainer group = new ListDrainer(owner, pending);

            int groupIndex = owner.pending.size();
            owner.pending.add(group);

            counter++;

            if (group.step()) {
                owner.pending.remove(groupIndex);
                counter--;
            }

            this.pending = new ArrayList();
        }

        // For example, if three tasks were queued and two finished, counter is 1 and this returns
        // false even with no children left.
        return (!this.nodeIterator.hasNext()) && (counter == 0);
    }
}
