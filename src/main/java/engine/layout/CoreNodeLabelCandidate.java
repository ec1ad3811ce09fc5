package engine.layout;

import graphlib.geom.BoxRect;

/**
 * A place for a node label.
 */
public class CoreNodeLabelCandidate extends CoreLabelCandidate
{
    public CoreNodeLabelCandidate(BoxRect box, CoreNodeLabelLayout owner, double profit)
    {
        // The owner is the node label's layout, not the node.
        super(box, owner, profit);
    }
}
