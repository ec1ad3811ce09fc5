package app.graphview;

import app.lookup.BooleanMap;
import app.lookup.EdgeCursor2;
import app.lookup.GraphEdge;
import java.util.Objects;
import java.util.Set;

/**
 * Shows the focus edges with their ends and, with grouping by id on, the edges that share a focus
 * edge's source and source group id, or its target and target group id, read from the model's data
 * providers. The policy is stored and read back.
 */
public class EdgeGroupDelegate extends AbstractLocalViewDelegate
{
    private boolean groupByIdEnabled;
    private byte groupByPolicy;
    private Object sourceGroupidKey;
    private Object targetGroupidKey;

    public EdgeGroupDelegate(GraphContext model)
    {
        super(model, EDGES);
    }

    /**
     * Adds the edge and both its ends; adding one twice changes nothing in a set.
     */
    static void show(Set<Object> shown, GraphEdge edge)
    {
        shown.add(edge);
        shown.add(edge.getFrom());
        shown.add(edge.getTo());
    }

    protected void collect(Set<Object> shown)
    {
        for (GraphEdge focus : focusEdges)
        {
            show(shown, focus);
            group(shown, focus, true, sourceGroupidKey);
            group(shown, focus, false, targetGroupidKey);
        }
    }

    private void group(Set<Object> shown, GraphEdge focus, boolean atSource, Object key)
    {
        // With grouping off, no key, or no provider under the key, a side adds nothing beyond the
        // focus edge and its ends.
        BooleanMap ids = groupByIdEnabled && key != null ? getModel().getDataProvider(key) : null;

        if (ids == null)
        {
            return;
        }

        // The source side walks the source's out-edges, the target side the target's in-edges; the
        // focus edge itself always matches.
        for (EdgeCursor2 c = atSource ? focus.getFrom().outEdges() : focus.getTo().inEdges(); c.valid(); c.forward())
        {
            // Objects.equals puts edges without an id (null) in the group of a focus edge that has
            // none.
            if (Objects.equals(ids.get(c.getEdge()), ids.get(focus)))
            {
                show(shown, c.getEdge());
            }
        }
    }

    public boolean isGroupByIdEnabled()
    {
        return groupByIdEnabled;
    }

    public void setGroupByIdEnabled(boolean enabled)
    {
        groupByIdEnabled = enabled;
    }

    public byte getGroupByPolicy()
    {
        return groupByPolicy;
    }

    public void setGroupByPolicy(byte policy)
    {
        groupByPolicy = policy;
    }

    public Object getSourceGroupidKey()
    {
        return sourceGroupidKey;
    }

    public void setSourceGroupidKey(Object key)
    {
        sourceGroupidKey = key;
    }

    public Object getTargetGroupidKey()
    {
        return targetGroupidKey;
    }

    public void setTargetGroupidKey(Object key)
    {
        targetGroupidKey = key;
    }
}
