package app.graphview;

import java.util.HashMap;
import java.util.Map;

/**
 * The node realizer of a view graph: a NodePainter that
 * also keeps named properties.
 */
public class ConfigurablePainter extends NodePainter
{
    /**
     * Opaque flags, never set; the code that reads them needs them false.
     */
    public static boolean enabled, branchFlag, flowFlag;

    /**
     * Any object can be a key or a value, null included, since this is a HashMap.
     */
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
            // Only the map is copied: the values are shared with the other realizer, and
            // properties set later on either one do not reach the other.
            properties.putAll(((ConfigurablePainter) other).properties);
        }
    }

    public void setProperty(Object key, Object value)
    {
        properties.put(key, value);
    }

    public Object getProperty(Object key)
    {
        // Null both for a missing key and for a key set to null.
        return properties.get(key);
    }

    /**
     * Views are ordered by their layer.
     */
    public double getSortKey()
    {
        // The layer is the sort key, so a realizer's place in the order changes with its layer.
        return getLayer();
    }

    public ConfigurablePainter createCopy()
    {
        return new ConfigurablePainter(this);
    }

    // Members of the view's animations and overlays.

    /**
     * Opaque flags, never set; the view's code that reads them needs them false.
     */
    public static boolean fallback, haltFlag;

    /**
     * The realizer's box.
     */
    public graphlib.geom.BoxRect getBox()
    {
        // A new box on each call, built from the current values; changing it does not move the
        // realizer.
        return new graphlib.geom.BoxRect(getX(), getY(), getWidth(), getHeight());
    }

    /**
     * The second fill colour, of a gradient; null without one. It is kept as a property, so that
     * copies have it too.
     */
    public java.awt.Color getFillColor2()
    {
        // The cast throws ClassCastException when something other than a Color was set under this
        // key.
        return (java.awt.Color) getProperty("fillColor2");
    }

    public void setFillColor2(java.awt.Color fillColor2)
    {
        setProperty("fillColor2", fillColor2);
    }

    public void setX(double x)
    {
        // Each of these setters keeps the other coordinate or dimension; for example, setX(10) on
        // a realizer at (3, 4) moves it to (10, 4).
        setLocation(x, getY());
    }

    public void setY(double y)
    {
        setLocation(getX(), y);
    }

    public void setWidth(double width)
    {
        setSize(width, getHeight());
    }

    public void setHeight(double height)
    {
        setSize(getWidth(), height);
    }

    // Members that the group painters of app.graph use.

    /**
     * The bounds a group painter can expand; a plain painter has none.
     */
    public app.graph.view.ExpandableBounds getExpandableBounds()
    {
        // Callers must allow for null: this class always returns it, and only a subclass can give
        // bounds.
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
