package app.graph;

import java.awt.Graphics2D;

import app.graphview.ConfigurablePainter;

/**
 * A node painter that paints through the painter it wraps.
 */
public abstract class AbstractBoundsProxy extends ConfigurablePainter
{
    /**
     * May be null, as after the no-argument constructor; paint then draws nothing.
     */
    private ConfigurablePainter painter;

    protected AbstractBoundsProxy()
    {
    }

    protected AbstractBoundsProxy(ConfigurablePainter painter)
    {
        this.painter = painter;
    }

    public ConfigurablePainter getPainter()
    {
        return painter;
    }

    protected void setPainter(ConfigurablePainter painter)
    {
        this.painter = painter;
    }

    public void paint(Graphics2D g)
    {
        if (painter != null)
        {
            // All painting goes to the wrapped painter; this proxy draws nothing of its own.
            painter.paint(g);
        }
    }

    /**
     * A proxy of the same kind around the given painter.
     */
    public abstract ConfigurablePainter createCopy(ConfigurablePainter painter);
}
