package app.graphview;

/**
 * What a point of a view graph hits: a node, an edge, a bend or a label, or nothing (all null).
 */
public class HitInfoDelegate
{
    private final Object hit;

    /**
     * Each getter returns null unless the hit is of its type, so a null hit answers null from all
     * of them.
     */
    HitInfoDelegate(Object hit)
    {
        this.hit = hit;
    }

    public app.lookup.GraphNode getHitNode()
    {
        return hit instanceof app.lookup.GraphNode ? (app.lookup.GraphNode) hit : null;
    }

    public app.lookup.GraphEdge getHitEdge()
    {
        return hit instanceof app.lookup.GraphEdge ? (app.lookup.GraphEdge) hit : null;
    }

    public PathPoint getHitBend()
    {
        return hit instanceof PathPoint ? (PathPoint) hit : null;
    }

    public TextItem getHitLabel()
    {
        return hit instanceof TextItem ? (TextItem) hit : null;
    }
}
