/*
 * Forwards ExpandableBounds and EdgeEndpoints calls to the painter held by AbstractBoundsProxy. It
 * asks that painter for its current delegate on each call instead of keeping a reference. Each
 * method tolerates a missing painter or a missing delegate: setters then do nothing and getters
 * fall back to fixed values. createCopy lets the base class wrap another painter in a new proxy of
 * this same type.
 */
package app.graph.view;

import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import app.geom.DoubleInsets;
import engine.geom.NodeBox;
import app.graph.AbstractBoundsProxy;
import app.graphview.ConfigurablePainter;
import app.graphview.EdgeEndpoints;

public class BoundsProxy extends AbstractBoundsProxy implements ExpandableBounds, EdgeEndpoints
{
    /**
     * The painter is left to the base class, so getPainter may return null, and every method
     * checks for that.
     */
    public BoundsProxy()
    {
    }

    public BoundsProxy(ConfigurablePainter pInWrappee)
    {
        super(pInWrappee);
    }

    @Override
    public ConfigurablePainter createCopy(ConfigurablePainter pInWrappee)
    {
        return new BoundsProxy(pInWrappee);
    }

    public DoubleInsets getMargin()
    {
        ConfigurablePainter wrappee = getPainter();
        if (wrappee != null)
        {
            ExpandableBounds bounds = wrappee.getExpandableBounds();
            if (bounds != null)
                return bounds.getMargin();
        }

        // Each call gets a fresh zero-insets object, so a caller that changes it does not affect
        // later results.
        return new DoubleInsets(0D, 0D, 0D, 0D);
    }

    /**
     * AWT integer insets are converted to DoubleInsets and then take the same path as the other
     * setter.
     */
    public void setMargin(Insets pInInsets)
    {
        setMargin(new DoubleInsets(pInInsets));
    }

    public void setMargin(DoubleInsets pInMargin)
    {
        ConfigurablePainter wrappee = getPainter();
        if (wrappee != null)
        {
            ExpandableBounds bounds = wrappee.getExpandableBounds();
            if (bounds != null)
                bounds.setMargin(pInMargin);
        }
    }

    public boolean isExpanded()
    {
        ConfigurablePainter wrappee = getPainter();
        if (wrappee != null)
        {
            ExpandableBounds bounds = wrappee.getExpandableBounds();
            if (bounds != null)
                return bounds.isExpanded();
        }

        return false;
    }

    public void setExpanded(boolean pInValue)
    {
        ConfigurablePainter wrappee = getPainter();
        if (wrappee != null)
        {
            ExpandableBounds bounds = wrappee.getExpandableBounds();
            if (bounds != null)
                bounds.setExpanded(pInValue);
        }
    }

    public Rectangle2D getBounds()
    {
        ConfigurablePainter wrappee = getPainter();
        if (wrappee != null)
        {
            ExpandableBounds bounds = wrappee.getExpandableBounds();
            if (bounds != null)
                return bounds.getBounds();
        }

        // A width and height of -1 make this Rectangle report isEmpty as true, so callers can test
        // for the fallback that way.
        return new Rectangle(0, 0, -1, -1);
    }

    public NodeBox getSource()
    {
        ConfigurablePainter wrappee = getPainter();
        if (wrappee != null)
        {
            EdgeEndpoints points = wrappee.getEdgeEndpoints();
            if (points != null)
                return points.getSource();
        }

        return new NodeBox(0D, 0D);
    }

    public NodeBox getTarget()
    {
        ConfigurablePainter wrappee = getPainter();
        if (wrappee != null)
        {
            EdgeEndpoints points = wrappee.getEdgeEndpoints();
            if (points != null)
                return points.getTarget();
        }

        // The source fallback is built from two zeros, while the target fallback is built from two
        // Double.MAX_VALUE values.
        return new NodeBox(Double.MAX_VALUE, Double.MAX_VALUE);
    }
}
