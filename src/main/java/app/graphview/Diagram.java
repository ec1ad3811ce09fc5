package app.graphview;

import app.geom.PortPlacement;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.util.List;

/**
 * Configurable edge realizer: its RouteOptions' path calculator lays out the path and its edge
 * painter paints it. A new one has the registry's built-in configuration.
 */
public class Diagram extends ColorAnimator
{
    /**
     * Created on first use by getRegistry.
     */
    private static ConfigRegistry registry;

    /**
     * Runs on every construction, so each realizer starts with the default configuration. The copy
     * constructor then replaces it.
     */
    private RouteOptions options = getRegistry().getDefaultConfig();

    public Diagram()
    {
    }

    public Diagram(ColorAnimator other)
    {
        super(other);

        if (other instanceof Diagram)
        {
            // The copy shares the other's options object; a plain ColorAnimator source leaves the
            // default configuration.
            options = ((Diagram) other).options;
        }
    }

    /**
     * The one registry of edge realizer configurations.
     */
    public static synchronized ConfigRegistry getRegistry()
    {
        // Synchronized, so concurrent first calls create only one registry.
        if (registry == null)
        {
            registry = new ConfigRegistry(new ConfigurationPlaceholder());
        }

        return registry;
    }

    static RouteOptions routeOptionsOf(Diagram diagram)
    {
        return diagram.options;
    }

    static void setRouteOptions(Diagram diagram, RouteOptions options)
    {
        diagram.options = options;
    }

    /**
     * Shows the realizer anew: the views of its graph are updated.
     */
    public void refresh()
    {
        if (graph != null)
        {
            graph.updateViews();
        }
    }

    /**
     * With an edge painter in the configuration, the path calculator makes the path and the
     * painter paints it (and its selection); else the plain polyline is painted.
     */
    public void paint(Graphics2D g)
    {
        // Without an edge painter the bend positioner is not used either.
        if (options.edgePainter == null)
        {
            super.paint(g);
            return;
        }

        List<PortPlacement> points = getPath();
        PortPlacement source = points.get(0), target = points.get(points.size() - 1);
        RenderContext context = new RenderContext(g);
        GeneralPath path = new GeneralPath();
        // Only the absolute ends come from getPath; the positioner reaches everything else through
        // this realizer.
        options.bendPositioner.applyBend(this, context, path, new Point2D.Double(source.x, source.y), new Point2D.Double(target.x, target.y));
        options.edgePainter.paintBody(this, context, path, g, false);

        if (isSelected())
        {
            // The selection is painted after the body, so it lies on top.
            options.edgePainter.paintSelection(this, context, path, g, false);
        }
    }

    public Diagram createCopy()
    {
        return new Diagram(this);
    }
}
