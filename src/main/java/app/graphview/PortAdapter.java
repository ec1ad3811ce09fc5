/*
 * Adapts a map of painter configurations to port painting, hit testing and intersection tests.
 * Each adapter builds one painter chain from the map on top of a shared blank default painter, and
 * every port operation wraps that chain in a fresh decorator that holds the port and its selection
 * state. Flags read from the map at construction decide whether each operation runs or throws
 * IllegalStateException, and the colour and style accessors go straight to the shared chain.
 */
package app.graphview;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.Map;

public class PortAdapter implements PortPainter, PortHitTester, PortStyleable
{
    private static final String TEMPORARY_KEY =  "y.view.PortConfigurationAdapter.TEMPORARY";
    private static final String PORT_KEY = "y.view.PortConfigurationAdapter.PORT";
    /**
     * Shared by every adapter as the base of its chain: zero size, no colours and no labels.
     */
    private static final NodePainter defaultPainter = createDefaultPainter();

    private final NodePainter painter;
    private final boolean hasContainsTest;
    private final boolean hasIntersectionTest;
    private final boolean hasPainter;

    private boolean selected;

    public PortAdapter(Map map)
    {
        painter = createPainter(map);

        // Each flag is true only when the map's value under that class key is an instance of that
        // class; a missing key gives null and so false.
        hasContainsTest = hasInstance(HitTest.class, map);
        hasIntersectionTest = hasInstance(NodeBodyPainter.class, map);
        hasPainter = hasInstance(NodeShapePainter.class, map);
    }

    public boolean getSelected()
    {
        return this.selected;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    public boolean contains(PortModel port, double x, double y)
    {
        if (hasContainsTest)
        {
            NodePainter painter = painterFor(port);
            return painter.contains(x, y);
        }
        else
        {
            throw new IllegalStateException("No ContainsTest implementation");
        }
    }

    /**
     * Selection is drawn only when the adapter is selected and PortModel.isSelectedIn agrees for
     * this graphics; without a NodeShapePainter entry the call throws.
     */
    public void paint(PortModel port, Graphics2D g)
    {
        if (hasPainter) {
            NodePainter painter = painterFor(port);
            painter.setSelected(getSelected() && PortModel.isSelectedIn(port, g));
            painter.paint(g);
            if (!NodePainter.altFlow) {
                return;
            }
        }
        throw new IllegalStateException("No Painter implementation.");
    }

    public boolean intersects(PortModel port, double x, double y, double w, double h, Point2D anchor)
    {
        if (hasIntersectionTest)
        {
            NodePainter painter = painterFor(port);
            return painter.findIntersection(x, y, w, h, anchor);
        }
        else
        {
            throw new IllegalStateException("No IntersectionTest implementation.");
        }
    }

    public Color getFillColor()
    {
        return painter.getFillColor();
    }
    /**
     * Colour and style changes go to the chain shared by all ports, so they affect every port this
     * adapter paints afterwards.
     */
    public void setFillColor(final Color fillColor)
    {
        painter.setFillColor(fillColor);
    }
    public Color getLineColor()
    {
        return painter.getLineColor();
    }
    public void setLineColor(final Color lineColor)
    {
        painter.setLineColor(lineColor);
    }
    public Color getOutlineColor()
    {
        return painter.getOutlineColor();
    }
    public void setOutlineColor(final Color outlineColor)
    {
        painter.setOutlineColor(outlineColor);
    }

    public PortStyle getStyle()
    {
        return painter.getStyle();
    }

    public void setStyle(PortStyle style)
    {
        painter.setStyle(style);
    }

    /**
     * Builds a new chain on each call, and the second setSelected call decides the state: a
     * selected adapter with an unselected port yields false, and paint then sets the selection
     * once more.
     */
    protected NodePainter decorate(NodePainter painter, PortModel port)
    {
        PainterChain decorator = new PainterChain(painter);
        decorator.setProperty(PORT_KEY, port);
        decorator.setSelected(PortModel.stateOf(port));
        decorator.setSelected(getSelected() && port.isSelected());
        return decorator;
    }

    private NodePainter painterFor(PortModel port)
    {
        return decorate(painter, port);
    }

    private static NodePainter createDefaultPainter()
    {
        ConfigurablePainter painter = new ConfigurablePainter();
        painter.setSize(0.0, 0.0);
        painter.setFillColor((Color)null);
        painter.setLineColor((Color)null);
        painter.setOutlineColor((Color)null);
        // Ends only because each removeLabel call lowers labelCount.
        while (painter.labelCount() > 0)  {
            painter.removeLabel(painter.getLabel(0));
        }
        return painter;
    }

    private static NodePainter createPainter(Map map)
    {
        // When the map has no valid entry under the config class key, an empty PaintersMap is
        // inserted so assignConfiguration below always finds one; this mutates the caller's map.
        if (!hasInstance(HotSpotPainter.class, map)) {
            map.put(HotSpotPainter.class, new PaintersMap());
        }
        // The chain wraps the shared default painter and is handed to the registry together with
        // the map under the temporary key.
        PainterChain mixin = new PainterChain(defaultPainter);
        PainterRegistry.assignConfiguration(mixin, TEMPORARY_KEY, map);
        return mixin;
    }

    private static boolean hasInstance(Class clazz, Map map)
    {
        return clazz.isInstance(map.get(clazz));
    }
}
