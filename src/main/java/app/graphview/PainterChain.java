package app.graphview;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;

/**
 * Configurable node realizer: runs the roles of its RealizerConfiguration, falling back on the
 * plain realizer for a role the configuration leaves out.
 */
public class PainterChain extends ConfigurablePainter
{
    /**
     * The registry is made lazily; read it only through the synchronized getRegistry.
     */
    private static PainterRegistry registry;

    RealizerConfiguration configuration;

    public PainterChain()
    {
    }

    /**
     * A copy of the other realizer, with its configuration if it is a PainterChain.
     */
    public PainterChain(NodePainter other)
    {
        super(other);

        if (other instanceof PainterChain)
        {
            // The configuration is shared, not copied, so a change to it shows in both chains.
            configuration = ((PainterChain) other).configuration;
        }
    }

    /**
     * The one registry of node realizer configurations.
     */
    public static synchronized PainterRegistry getRegistry()
    {
        if (registry == null)
        {
            registry = new PainterRegistry(new Placeholder());
        }

        return registry;
    }

    /**
     * The painters changed: the views of the graph show them.
     */
    void updatePainters()
    {
        // An unbound realizer has no graph and updates no view.
        if (graph != null)
        {
            graph.updateViews();
        }
    }

    /**
     * The state changed: the configuration's layout handler fits the realizer to it.
     */
    void updateState()
    {
        // Without a configuration or a layout handler, a state change leaves the box as it is.
        if (configuration != null && configuration.nodeLayoutHandler != null)
        {
            configuration.nodeLayoutHandler.updateLayout(this);
        }
    }

    public void paint(Graphics2D g)
    {
        if (configuration == null || configuration.nodeShapePainter == null)
        {
            super.paint(g);
        }
        else
        {
            configuration.nodeShapePainter.paint(this, g);
        }

        // Hot spots are drawn after the shape, so they sit on top, and only for a selected
        // realizer.
        if (isSelected() && configuration != null && configuration.hotSpotPainter != null)
        {
            configuration.hotSpotPainter.paintHotSpots(this, g);
        }
    }

    public boolean contains(double x, double y)
    {
        // Without a hit test the plain box test applies.
        return configuration == null || configuration.hitTest == null ? super.contains(x, y) : configuration.hitTest.test(this, x, y);
    }

    public boolean findIntersection(double x1, double y1, double x2, double y2, Point2D result)
    {
        return configuration == null || configuration.nodeBodyPainter == null
            ? super.findIntersection(x1, y1, x2, y2, result)
            : configuration.nodeBodyPainter.findIntersection(this, x1, y1, x2, y2, result);
    }

    public PainterChain createCopy()
    {
        return new PainterChain(this);
    }

    // Members that the layout boxes of app.graph.view use.

    private app.graph.BasePainter owner;

    /**
     * The leaf painter whose minimum size the chain keeps when it fits itself to its content.
     */
    public app.graph.BasePainter getOwner()
    {
        return owner;
    }

    public void setOwner(app.graph.BasePainter owner)
    {
        this.owner = owner;
    }

    /**
     * The node this realizer is bound to, or null.
     */
    public app.lookup.GraphNode getNode()
    {
        return node;
    }

    public static RealizerConfiguration getDefaultConfiguration()
    {
        return getRegistry().getDefaultConfiguration();
    }

    /**
     * The view strategy of the chain's configuration, or of the default one when it has none.
     */
    public app.graph.view.ViewStrategy getStrategy()
    {
        return (configuration != null ? configuration : getDefaultConfiguration()).strategy;
    }

    /**
     * Without a configuration, this sets the strategy of the shared default configuration, which
     * every chain without a configuration reads.
     */
    public void setStrategy(app.graph.view.ViewStrategy strategy)
    {
        (configuration != null ? configuration : getDefaultConfiguration()).strategy = strategy;
    }

    /**
     * Takes the other chain's configuration, leaf, place and size.
     */
    protected void assign(PainterChain other)
    {
        // Colours, labels and selection are not taken over; the configuration is shared.
        configuration = other.configuration;
        owner = other.owner;
        setLocation(other.x, other.y);
        setSize(other.width, other.height);
    }

    protected void updateLayout(double x, double y, double width, double height)
    {
        setLocation(x, y);
        setSize(width, height);
    }

    public void setBounds(java.awt.geom.Rectangle2D bounds)
    {
        updateLayout(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
    }

    public java.awt.geom.Rectangle2D.Double getBoundsRect()
    {
        return new java.awt.geom.Rectangle2D.Double(x, y, width, height);
    }

    public void fillBounds(java.awt.geom.Rectangle2D.Double rect)
    {
        rect.setRect(getBoundsRect());
    }

    public void refreshView()
    {
        updatePainters();
    }

    /**
     * Only the box is written: x, y, width, height, in that order, which readObject must match.
     */
    public void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException
    {
        out.writeDouble(x);
        out.writeDouble(y);
        out.writeDouble(width);
        out.writeDouble(height);
    }

    public void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException
    {
        // Java evaluates arguments left to right, so the reads follow the write order.
        setLocation(in.readDouble(), in.readDouble());
        setSize(in.readDouble(), in.readDouble());
    }
}
