package app.graphview;

import java.util.HashMap;
import java.util.Map;

/**
 * The node realizer of a view graph (other files call it NodeView or Stream): a NodePainter that
 * also keeps named properties.
 */
public class ConfigurablePainter extends NodePainter
{
    /**
     * Opaque flags, never set; the code that reads them needs them false.
     */
    public static boolean enabled, branchFlag, flowFlag;

    private final Map<Object, Object> properties = new HashMap<>();

    public ConfigurablePainter()
    {
    }

    /**
     * A copy of the other realizer; the properties of a ConfigurablePainter come along.
     */
    public ConfigurablePainter(NodePainter other)
    {
        super(other);

        if (other instanceof ConfigurablePainter)
        {
            properties.putAll(((ConfigurablePainter) other).properties);
        }
    }

    public void setProperty(Object key, Object value)
    {
        properties.put(key, value);
    }

    /**
     * Views are ordered by their layer.
     */
    public double getSortKey()
    {
        return getLayer();
    }

    public ConfigurablePainter createCopy()
    {
        return new ConfigurablePainter(this);
    }

    // Members that the group painters of app.graph use (part HIERARCHY).

    /**
     * The bounds a group painter can expand; a plain painter has none.
     */
    public app.graph.view.ExpandableBounds getExpandableBounds()
    {
        return null;
    }

    /**
     * The minimum and maximum size of the painter; a plain painter gives none.
     */
    public EdgeEndpoints getEdgeEndpoints()
    {
        return null;
    }
}
