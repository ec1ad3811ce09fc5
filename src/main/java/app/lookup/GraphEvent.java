package app.lookup;

/**
 * A change of a graph: its type, and the node, edge or batch id it concerns.
 */
public class GraphEvent
{
    /**
     * Type codes returned by getType(). Every value is distinct, and EDGE_REMOVAL comes last
     * rather than next to NODE_REMOVAL.
     */
    public static final byte NODE_CREATION = 0;
    public static final byte EDGE_CREATION = 1;
    public static final byte NODE_REMOVAL = 2;
    public static final byte PRE_EVENT = 3;
    public static final byte POST_EVENT = 4;
    public static final byte EDGE_REMOVAL = 5;

    private final GraphBuilder source;
    private final byte type;
    private final Object data;

    /**
     * Source, type and data are only stored here. The data object is kept as given, not copied.
     */
    public GraphEvent(GraphBuilder source, byte type, Object data)
    {
        this.source = source;
        this.type = type;
        this.data = data;
    }

    public GraphBuilder getSource()
    {
        return source;
    }

    public byte getType()
    {
        return type;
    }

    public Object getData()
    {
        return data;
    }
}
