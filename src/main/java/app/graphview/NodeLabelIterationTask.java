package app.graphview;

import app.lookup.GraphNode;
import app.lookup.NodeCursor;

final class NodeLabelIterationTask
        implements Steppable {
    private final GraphNode node;
    private final LabelTaskQueue owner;


    private final NodeCursor iterator;


    NodeLabelIterationTask(LabelTaskQueue owner, GraphNode node) {
        this.owner = owner;

        this.node = node;

        this.iterator = owner.graph.childCursor(node);
        this.iterator.reset();
    }


    /**
     * Queues a child task and a parent-link task for each child and runs them right away where
     * possible. The counter tracks only the latest child, so an earlier child task left unfinished
     * does not stop the result from being true.
     */
    public boolean step() {
        int counter = 0;
        boolean flag = ConfigurablePainter.branchFlag;

        while (true) {
            if (!this.iterator.ok())
                break;

            if (!owner.stopSignals.isEmpty())
                break;

            if (flag) {
                break;
            }

            GraphNode child = this.iterator.node();
            ChildNodeTask childTask = new ChildNodeTask(owner, child);

            owner.tasks.add(childTask);

            counter = 1;

            ParentLinkTask parentTask = new ParentLinkTask(owner, this.node, child);
            int labelIndex = owner.tasks.size();

            owner.tasks.add(parentTask);

            if (parentTask.step()) {
                owner.tasks.remove(labelIndex);

                if (owner.stopSignals.isEmpty()) {
                    if (childTask.step()) {
                        owner.tasks.remove(owner.tasks.size() - 1);

                        counter = 0;
                    }

                }

            }

            this.iterator.next();
        }

        return (!this.iterator.ok()) && (counter == 0);
    }
}
