package layout.orthogonal.kind;

import layout.orthogonal.NodeKind;

/**
 * A node kind that wraps another one.
 */
public class KindWrapper implements NodeKind
{
    /**
     * Key of the edge data provider that flags the edges whose ends may be split apart.
     */
    public static final Object MOVABLE = "KindWrapper.MOVABLE";

    /**
     * Stored as given, null included, and returned by inner().
     */
    private final NodeKind inner;

    public KindWrapper(NodeKind inner)
    {
        this.inner = inner;
    }

    public NodeKind inner()
    {
        return inner;
    }
}
