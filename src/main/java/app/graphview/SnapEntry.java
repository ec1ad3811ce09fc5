package app.graphview;

import java.util.Collection;

/**
 * Nodes that a moved node lines up with.
 */
class SnapEntry
{
    /**
     * Kept as given, not copied, so later changes to the collection show here.
     */
    final Collection nodes;

    SnapEntry(Collection nodes)
    {
        this.nodes = nodes;
    }
}
