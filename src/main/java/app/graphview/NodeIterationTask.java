package app.graphview;

import java.util.ArrayList;
import java.util.Iterator;

import app.lookup.GraphNode;

final class NodeIterationTask implements Steppable {
    private final NodeTaskQueue owner;


    private final Iterator nodeIterator;
    private ArrayList pending;


    NodeIterationTask(NodeTaskQueue owner) {
        this.owner = owner;

        this.nodeIterator = owner.graph.nodeIterator(owner.graph.childrenOf(owner.root));
        this.pending = new ArrayList();
    }


    /**
     * Queues a visuals task and a label task for each child of the root and runs them at once
     * where possible. Non-group nodes gather in pending, and a group node flushes them into a
     * group task. Stops early on stop signals. Returns true only when the iterator is exhausted
     * and no queued task is left pending.
     */
    public boolean step() {
        int counter = 0;
        boolean flag = ConfigurablePainter.branchFlag;

        while (true) {
            if (!this.nodeIterator.hasNext())
                break;

            if (!owner.stopSignals.isEmpty())
                break;

            if (flag) {
                break;
            }

            GraphNode node = (GraphNode) this.nodeIterator.next();
            owner.progress.set(node.index());
            this.pending.add(node);

            if ((owner.graph.isGroupNode(node))
                    && (!this.pending.isEmpty())) {
                NodeGroupTask group = new NodeGroupTask(owner, pending);
                owner.tasks.add(group);
                counter++;
                this.pending = new ArrayList();
            }

            NodeVisualsTask nodeVisualsTask = new NodeVisualsTask(owner, node);

            int nodeIndex = owner.tasks.size();
            owner.tasks.add(nodeVisualsTask);
            counter++;

            NodeLabelTask nodeLabelTask = new NodeLabelTask(owner, node);

            int labelIndex = owner.tasks.size();
            owner.tasks.add(nodeLabelTask);
            counter++;

            // The visuals task runs only after its label task finishes. Removal goes from the
            // highest index down so that indices taken earlier stay valid.
            if (nodeLabelTask.step()) {
                owner.tasks.remove(labelIndex);
                counter--;

                if (owner.stopSignals.isEmpty()) {
                    if (nodeVisualsTask.step()) {
                        owner.tasks.remove(nodeIndex);

                        if (--counter > 0) {
                            if (owner.stopSignals.isEmpty()) {
                                int i = owner.tasks.size() - 1;

                                if (((Steppable) owner.tasks.get(i)).step()) {
                                    owner.tasks.remove(i);
                                    counter--;
                                }
                            }

                        }

                    }

                }

            }
        }

        // Once iteration is done, any leftover pending nodes become a final group task.
        if ((!this.nodeIterator.hasNext()) && (!this.pending.isEmpty())) {
            NodeGroupTask group = new NodeGroupTask(owner, pending);

            int groupIndex = owner.tasks.size();
            owner.tasks.add(group);

            counter++;

            if (group.step()) {
                owner.tasks.remove(groupIndex);
                counter--;
            }

            this.pending = new ArrayList();
        }

        return (!this.nodeIterator.hasNext()) && (counter == 0);
    }
}
